/*
 * Gives every page a fixed creation order and a one-time lazy load. onCreateView inflates
 * setLayout, binds views with ButterKnife, then calls initViews, setData and setListeners in that
 * order. loadIfShown is checked on resume, on hide or show and on a visibility hint change, and
 * runs lazyLoadData once per view. onDestroyView clears the flag, so a new view loads again. Each
 * page is also the default listener for its requests, with an empty success and a toast on
 * failure.
 */
package com.ralrevel.fpcx.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gy.mbaselibrary.net.BaseRequest;
import com.gy.mbaselibrary.utils.ToastUtil;

import java.util.Map;

/**
 * The app's pages: the layout is inflated and bound, then initViews, setData and setListeners run.
 * lazyLoadData runs once a view, the first time the page is shown (resumed, not hidden and, in a
 * pager, the current page).
 */
public abstract class ProjectBaseFragment extends Fragment implements BaseRequest.ActivityResponseListener {
    /**
     * Kept from onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;
    /**
     * True once lazyLoadData has run for the current view.
     */
    private boolean loaded;
    private ProgressDialog netDialog;

    public abstract int setLayout();

    public abstract void initViews(View view, @Nullable Bundle savedInstanceState);

    public abstract void setData(Bundle savedInstanceState);

    public abstract void setListeners();

    public abstract void lazyLoadData();

    protected abstract void mResume();

    protected abstract void mPause();

    protected abstract void otherLogin();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(setLayout(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initViews(view, savedInstanceState);
        setData(savedInstanceState);
        setListeners();
        return view;
    }

    private void loadIfShown() {
        // All four must hold; outside a pager the visibility hint stays at its default of true, so
        // only the resumed and hidden states matter.
        if (!loaded && isResumed() && !isHidden() && getUserVisibleHint()) {
            loaded = true;
            lazyLoadData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadIfShown();
        // mResume is sent on resume only while the page is shown, and also when a hidden page is
        // shown again; mPause is sent on every pause, hidden or not.
        if (!isHidden()) mResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        loadIfShown();
        if (!hidden) mResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        loadIfShown();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        loaded = false;
        unbinder.unbind();
    }

    public Context getCurrentContext() {
        return getActivity();
    }

    public void goTo(Class<?> cls) {
        goTo(cls, null);
    }

    public void goTo(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getCurrentContext(), cls);
        if (bundle != null) intent.putExtras(bundle);
        startActivity(intent);
    }

    public void showNetDialog() {
        // Created once on first use and reused afterwards.
        if (netDialog == null) {
            netDialog = new ProgressDialog(getCurrentContext());
            netDialog.setMessage("请稍候…");
        }
        netDialog.show();
    }

    public void hideNetDialog() {
        if (netDialog != null) netDialog.dismiss();
    }

    @Override
    public <T> void success(int code, String url, T bean, String params, Object tag, Map<String, Object> tags, Map<String, String> para, Map<String, String> extra) {
    }

    @Override
    public void fail(int code, String url, Exception e, Object tag, Map<String, Object> tags, Map<String, String> para, Map<String, String> extra) {
        // Skipped once the page is detached, since there is then no context to show a toast.
        if (getActivity() != null) ToastUtil.showToast(getCurrentContext(), "网络请求失败");
    }
}
