/*
 * Binds HistoryFragment's tab strip, pager and status-bar spacer, and sends clicks on tv_left to
 * daochu and clicks on tv_right to qingchujilu. unbind() clears the fields and removes both click
 * listeners.
 */
package com.ralrevel.fpcx.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrevel.fpcx.R;

public class HistoryFragment_ViewBinding implements Unbinder {
    private HistoryFragment target;

    /**
     * These two views are kept only so unbind() can detach their click listeners.
     */
    private View view7f0801dc;
    private View view7f0801cb;

    public HistoryFragment_ViewBinding(final HistoryFragment target, View source) {
        this.target = target;

        View view;
        target.rv_leixing = Utils.findRequiredViewAsType(source, R.id.rv_leixing, "field 'rv_leixing'", RecyclerView.class);
        target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
        target.vp_history = Utils.findRequiredViewAsType(source, R.id.vp_history, "field 'vp_history'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "method 'qingchujilu'");
        view7f0801dc = view;
        // DebouncingOnClickListener ignores a second click that comes in before the first has been
        // handled. This keeps a double tap from opening the confirmation twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.qingchujilu();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_left, "method 'daochu'");
        view7f0801cb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.daochu();
            }
        });
    }

    @Override
    public void unbind() {
        HistoryFragment target = this.target;
        // Calling unbind() twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_leixing = null;
        target.v_bar = null;
        target.vp_history = null;

        view7f0801dc.setOnClickListener(null);
        view7f0801dc = null;
        view7f0801cb.setOnClickListener(null);
        view7f0801cb = null;
    }
}
