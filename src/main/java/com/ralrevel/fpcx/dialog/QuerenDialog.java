/*
 * A confirmation dialog with confirm and cancel buttons. Either button dismisses the dialog and
 * then passes the stored tag to the listener, so one dialog can serve several subjects by changing
 * the tag before it is shown.
 */
package com.ralrevel.fpcx.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.ralrevel.fpcx.R;

/** Asks to confirm; the listener gets the tag that was set. */
public class QuerenDialog extends Dialog {
    /**
     * Null until setTag is called; passed back unchanged.
     */
    private Object tag;
    private XuanzeListener xuanzeListener;

    public QuerenDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_queren);
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            dismiss();
            // With no listener set, a tap only dismisses.
            if (xuanzeListener != null) xuanzeListener.confirmListener(tag);
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
            if (xuanzeListener != null) xuanzeListener.cancleListener(tag);
        });
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    @Override
    public void setTitle(CharSequence title) {
        ((TextView) findViewById(R.id.tv_title)).setText(title);
    }

    public void setXuanzeListener(XuanzeListener xuanzeListener) {
        this.xuanzeListener = xuanzeListener;
    }

    public interface XuanzeListener {
        void confirmListener(Object tag);

        void cancleListener(Object tag);
    }
}
