/*
 * Looks up FirstpageFragment's two RecyclerViews in the inflated layout and assigns them to its
 * fields. unbind() nulls them again.
 */
package com.ralrevel.fpcx.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrevel.fpcx.R;

public class FirstpageFragment_ViewBinding implements Unbinder {
    private FirstpageFragment target;

    public FirstpageFragment_ViewBinding(FirstpageFragment target, View source) {
        this.target = target;

        target.rv_chayan = Utils.findRequiredViewAsType(source, R.id.rv_chayan, "field 'rv_chayan'", RecyclerView.class);
        target.rv_shibie = Utils.findRequiredViewAsType(source, R.id.rv_shibie, "field 'rv_shibie'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FirstpageFragment target = this.target;
        // A second unbind() throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_chayan = null;
        target.rv_shibie = null;
    }
}
