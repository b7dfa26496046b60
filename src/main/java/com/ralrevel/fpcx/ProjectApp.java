/*
 * Holds the single application instance, logs this device in at start and keeps the resulting user
 * for every screen's requests. onCreate stores itself in instance, installs the crash handler and
 * sends the login with the device's ANDROID_ID. It names itself as the listener, so the answer
 * comes back to success here. Until a login answer with statue 0 arrives, getUserBean returns
 * null. It also supplies the fixed task type lists and device and build details.
 */
package com.ralrevel.fpcx;

import android.app.Application;
import android.os.Build;
import android.provider.Settings;

import com.gy.mbaselibrary.net.BaseRequest;
import com.ralrevel.fpcx.bean.TypeBean;
import com.ralrevel.fpcx.bean.UserBean;
import com.ralrevel.fpcx.handler.CrashHandler;
import com.ralrevel.fpcx.net.bean.LoginBean;
import com.ralrevel.fpcx.net.request.LoginRequest;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class ProjectApp extends Application implements BaseRequest.ActivityResponseListener {
    /**
     * Set at the start of onCreate; getInstance returns null before that.
     */
    private static ProjectApp instance;
    private UserBean user;

    public static ProjectApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        CrashHandler.getInstance().init(this);
        // The server gives each device one user; every task request is sent as that user.
        new LoginRequest(this, this).login(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    /** Check types: sent as images or entered by hand. */
    public List<TypeBean> getChayans() {
        // Each call builds a new fixed-size list; the arguments are type, name, category 0
        // (check), abbreviation and sort order.
        return Arrays.asList(new TypeBean(1, "增值税专用发票", 0, "专票", 0),
                new TypeBean(2, "增值税普通发票", 0, "普票", 1),
                new TypeBean(3, "增值税电子普通发票", 0, "电子普票", 2));
    }

    /** Recognition types: sent as images. */
    public List<TypeBean> getShibies() {
        return Arrays.asList(new TypeBean(101, "发票识别", 1, "发票识别", 0),
                new TypeBean(102, "完税证明", 1, "完税证明", 1),
                new TypeBean(103, "发票查重", 1, "发票查重", 2));
    }

    public UserBean getUserBean() {
        return user;
    }

    public String getModel() {
        return Build.MODEL;
    }

    public String getBrand() {
        return Build.BRAND;
    }

    public String getSystemv() {
        return Build.VERSION.RELEASE;
    }

    public int getVersionCode() {
        try {
            // Any lookup failure gives 0, as getVersionName below gives null.
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    public String getVersionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public <T> void success(int code, String url, T bean, String params, Object tag, Map<String, Object> tags, Map<String, String> para, Map<String, String> extra) {
        // Only a login answer with statue 0 replaces user; a failed status leaves the previous
        // value, which is null on first start.
        if (code == R.id.CODE_LOGIN && ((LoginBean) bean).getStatue() == 0) {
            user = ((LoginBean) bean).getData();
        }
    }

    @Override
    public void fail(int code, String url, Exception e, Object tag, Map<String, Object> tags, Map<String, String> para, Map<String, String> extra) {
        e.printStackTrace();
    }
}
