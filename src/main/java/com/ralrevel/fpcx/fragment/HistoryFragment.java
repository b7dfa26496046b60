/*
 * Shows history as a horizontal strip of type tabs above a ViewPager with one HistoryListFragment
 * per type. Both are built from the same types list, so a tab index is also a page index.
 * Selection is kept in sync both ways: a tab tap moves the pager, and a page change scrolls and
 * highlights the tab. The clear button confirms, then sends TaskDeleteRequest for the current
 * page's type. On success the fragment posts TaskDeleteEvent.
 */
package com.ralrevel.fpcx.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrevel.fpcx.ProjectApp;
import com.ralrevel.fpcx.R;
import com.ralrevel.fpcx.activity.ExportActivity;
import com.ralrevel.fpcx.adapter.LeixingxuanzeAdapter;
import com.ralrevel.fpcx.base.ProjectBaseFragment;
import com.ralrevel.fpcx.bean.TypeBean;
import com.ralrevel.fpcx.dialog.QuerenDialog;
import com.ralrevel.fpcx.event.TaskDeleteEvent;
import com.ralrevel.fpcx.net.bean.BaseBean;
import com.ralrevel.fpcx.net.request.TaskDeleteRequest;
import com.gy.mbaselibrary.adapter.FragmentAdapter;
import com.gy.mbaselibrary.inters.OnItemClickListener;
import com.gy.mbaselibrary.utils.ScreenUtil;
import com.gy.mbaselibrary.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 查看全部记录
 */
public class HistoryFragment extends ProjectBaseFragment implements OnItemClickListener
        , View.OnClickListener {

    @BindView(R.id.rv_leixing)
    RecyclerView rv_leixing;
    @BindView(R.id.vp_history)
    ViewPager vp_history;
    @BindView(R.id.v_bar)
    View v_bar;

    private LeixingxuanzeAdapter leixingxuanzeAdapter;
    private FragmentAdapter fragAdapter;
    /**
     * frags and types are kept in matching order: page i shows the history of types.get(i).
     */
    private List<Fragment> frags = new ArrayList<>();
    private List<TypeBean> types = new ArrayList<>();
    private QuerenDialog querenDialog;

    @Override
    protected void mResume() {

    }

    @Override
    protected void mPause() {

    }

    @Override
    public void lazyLoadData() {
        // One page is made per entry of types, which setData fills. If types is empty the pager
        // gets no pages. Each page receives its type id under "type".
        for (int i = 0; i < types.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", types.get(i).getType());
            HistoryListFragment fragment = new HistoryListFragment();
            fragment.setArguments(bundle);
            frags.add(fragment);
        }
        // The child fragment manager is used because the pages live inside this fragment.
        fragAdapter = new FragmentAdapter(frags, getChildFragmentManager());
        vp_history.setAdapter(fragAdapter);
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        // On Lollipop and later, v_bar is given the status-bar height as a spacer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            v_bar.getLayoutParams().height = ScreenUtil.getStatusBarHeight(getCurrentContext());
        }
        rv_leixing.setLayoutManager(new LinearLayoutManager(getCurrentContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    public void setData(Bundle savedInstanceState) {
        // Index 0 is an "all" entry with type -1. The first page and the first tab therefore cover
        // every type.
        types.add(new TypeBean(-1, "所有", -1, "所有", -1));
        types.addAll(ProjectApp.getInstance().getChayans());
        types.addAll(ProjectApp.getInstance().getShibies());
        leixingxuanzeAdapter = new LeixingxuanzeAdapter(getCurrentContext(), types, this, this);
        rv_leixing.setAdapter(leixingxuanzeAdapter);
    }

    @Override
    public void setListeners() {
        vp_history.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // This scrolls the strip to the new page's tab. Redrawing every tab moves the
                // highlight.
                rv_leixing.smoothScrollToPosition(position);
                leixingxuanzeAdapter.setChosePosition(position);
                leixingxuanzeAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void itemClickListener(View v, Class cls, int position, Object tag) {
        if (LeixingxuanzeAdapter.class == cls) {
            // Changing the page fires onPageSelected, which then updates the highlight.
            vp_history.setCurrentItem(position);
        }
    }

    @Override
    protected void otherLogin() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public <T> void success(int code, String url, T resultBean, String params, Object tag, Map<String, Object> tags, Map<String, String> para, Map<String, String> extra) {
        super.success(code, url, resultBean, params, tag, tags, para, extra);
        // Responses are matched by the request code. A statue of 0 shows a toast and posts the
        // event. Any other value shows the server's message.
        if (code == R.id.CODE_TASKDELETE) {
            hideNetDialog();
            // A statue of 0 means success. The tag is the TypeBean set on the request. The event
            // carries the deleted type, or -1 for "all".
            BaseBean bean = (BaseBean) resultBean;
            if (bean.getStatue() == 0) {
                ToastUtil.showToast(getCurrentContext(), "删除成功");
                EventBus.getDefault().post(new TaskDeleteEvent(((TypeBean) tag).getType()));
            } else {
                ToastUtil.showToast(getCurrentContext(), bean.getMessage());
            }
        }
    }

    @Override
    public void fail(int code, String url, Exception e, Object tag, Map<String, Object> tags, Map<String, String> para, Map<String, String> extra) {
        super.fail(code, url, e, tag, tags, para, extra);
        // On failure only the progress dialog is hidden. No event is posted.
        if (code == R.id.CODE_TASKDELETE) {
            hideNetDialog();
        }
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_history;
    }

    @OnClick(R.id.tv_left)
    void daochu() {
        goTo(ExportActivity.class);
    }

    /**
     * The dialog is made once. On each call it is re-tagged with the current page's TypeBean,
     * which comes back in confirmListener. For example, on page 0 the tag is the "all" bean, so
     * the request sends type -1.
     */
    @OnClick(R.id.tv_right)
    void qingchujilu() {
        if (querenDialog == null) {
            querenDialog = new QuerenDialog(getCurrentContext(), R.style.common_dialog_base);
        }
        querenDialog.setTag(types.get(vp_history.getCurrentItem()));
        querenDialog.setTitle("是否确认删除\n\"" + types.get(vp_history.getCurrentItem()).getAbbreviation() + "\"\n历史数据");
        querenDialog.show();
        // The listener is replaced on every call, so each confirmation deletes the type tagged at
        // that moment.
        querenDialog.setXuanzeListener(new QuerenDialog.XuanzeListener() {
            @Override
            public void confirmListener(Object tag) {
                if (tag instanceof TypeBean) {
                    TypeBean type = (TypeBean) tag;
                    showNetDialog();
                    // The fragment is its own callback, so the reply reaches success or fail
                    // above. The request tag carries the TypeBean that success reads.
                    TaskDeleteRequest request = new TaskDeleteRequest(getCurrentContext(), HistoryFragment.this);
                    request.setTag(type);
                    request.taskDelete(ProjectApp.getInstance().getUserBean().getUserid(),
                            ProjectApp.getInstance().getUserBean().getToken(), type.getType());
                }
            }

            @Override
            public void cancleListener(Object tag) {

            }
        });
    }
}
