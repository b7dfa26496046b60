package com.ralrevel.fpcx.base;

import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.gy.mbaselibrary.net.BaseRequest;
import com.gy.mbaselibrary.utils.ToastUtil;
import com.ralrevel.fpcx.R;
import com.ralrevel.fpcx.net.bean.TaskAddBean;

import java.util.Map;

/** The app's screens: each is the listener of the requests it sends; a task answer shows in tv_result. */
public class ProjectBaseActivity extends FragmentActivity implements BaseRequest.ActivityResponseListener {

    /** true: dark status bar text and icons, for a light page. */
    public void changeStatusBarTextImgColor(boolean dark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    public <T> void success(int code, String url, T bean, String params, Object tag, Map<String, Object> tags, Map<String, String> para, Map<String, String> extra) {
        if (bean instanceof TaskAddBean) {
            ((TextView) findViewById(R.id.tv_result)).setText(((TaskAddBean) bean).toText());
        }
    }

    @Override
    public void fail(int code, String url, Exception e, Object tag, Map<String, Object> tags, Map<String, String> para, Map<String, String> extra) {
        ToastUtil.showToast(this, "网络请求失败");
    }
}
