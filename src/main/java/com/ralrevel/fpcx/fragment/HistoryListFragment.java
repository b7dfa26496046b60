/*
 * One page of the history, showing as text the tasks of the type in its arguments. The first time
 * it is shown, lazyLoadData asks the server for them with this page as listener, and success puts
 * the answer's text into the page's root view. While its view exists, it listens on the EventBus
 * for deletions and reloads when they concern its type.
 */
package com.ralrevel.fpcx.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ralrevel.fpcx.ProjectApp;
import com.ralrevel.fpcx.R;
import com.ralrevel.fpcx.base.ProjectBaseFragment;
import com.ralrevel.fpcx.bean.UserBean;
import com.ralrevel.fpcx.event.TaskDeleteEvent;
import com.ralrevel.fpcx.net.bean.TaskAddBean;
import com.ralrevel.fpcx.net.request.HistoryTaskRequest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Map;

/** One history page: the tasks of the "type" argument (-1: all types). */
public class HistoryListFragment extends ProjectBaseFragment {
    private TextView tv_result;
    private int type;

    @Override
    public int setLayout() {
        return R.layout.fragment_history_list;
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        tv_result = (TextView) view;
    }

    @Override
    public void setData(Bundle savedInstanceState) {
        // Requires arguments with a "type" entry; a missing key reads as 0.
        type = getArguments().getInt("type");
    }

    @Override
    public void setListeners() {
        // setListeners runs once per onCreateView and onDestroyView unregisters, so registration
        // follows the view's lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void lazyLoadData() {
        UserBean user = ProjectApp.getInstance().getUserBean();
        new HistoryTaskRequest(getCurrentContext(), this).getTasks(user.getUserid(), user.getToken(), type);
    }

    /** Tasks of this page's type are gone: the "all" page reloads for any type, every page for -1. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaskDelete(TaskDeleteEvent event) {
        // E.g. deleting type 2 reloads the type 2 page and the all (-1) page; deleting -1 reloads
        // every page.
        if (type == -1 || event.getType() == -1 || event.getType() == type) {
            // A reload here bypasses the once-only flag, so it also happens for hidden pages.
            lazyLoadData();
        }
    }

    @Override
    public <T> void success(int code, String url, T bean, String params, Object tag, Map<String, Object> tags, Map<String, String> para, Map<String, String> extra) {
        if (tv_result != null) tv_result.setText(((TaskAddBean) bean).toText());
    }

    @Override
    protected void mResume() {
    }

    @Override
    protected void mPause() {
    }

    @Override
    protected void otherLogin() {
    }
}
