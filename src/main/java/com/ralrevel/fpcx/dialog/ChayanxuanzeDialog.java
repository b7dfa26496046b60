/*
 * A bottom-anchored, full-width dialog with four choices. Each tap passes that view's index in ids
 * to the listener, which decides what to do, including whether to dismiss.
 */
package com.ralrevel.fpcx.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import com.ralrevel.fpcx.R;

/** Chooses how to send a check type: photo 0, album 1, cancel 2, manual entry 3. */
public class ChayanxuanzeDialog extends Dialog {
    private ControlListener listener;

    public ChayanxuanzeDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_xuanze);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The array's order defines the keys, so reordering it changes what each key means.
        int[] ids = {R.id.tv_paizhao, R.id.tv_xiangce, R.id.tv_quxiao, R.id.tv_shoulu};
        for (int i = 0; i < ids.length; i++) {
            final int key = i;
            // setListener must be called before any choice is tapped.
            findViewById(ids[i]).setOnClickListener(v -> listener.controlListener(key));
        }
    }

    public void setListener(ControlListener listener) {
        this.listener = listener;
    }

    public interface ControlListener {
        void controlListener(int key);
    }
}
