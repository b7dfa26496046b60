// Stand-in for the base library's toast helper (the library is not served): the member this app calls.
package com.gy.mbaselibrary.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
