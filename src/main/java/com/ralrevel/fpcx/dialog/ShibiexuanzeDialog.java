package com.ralrevel.fpcx.dialog;

import android.content.Context;
import android.view.View;

import com.ralrevel.fpcx.R;

/** Chooses how to send a recognition type: photo 0, album 1, cancel 2 (no manual entry). */
public class ShibiexuanzeDialog extends ChayanxuanzeDialog {

    public ShibiexuanzeDialog(Context context, int themeResId) {
        super(context, themeResId);
        findViewById(R.id.tv_shoulu).setVisibility(View.GONE);
    }

    public interface ControlListener extends ChayanxuanzeDialog.ControlListener {
    }
}
