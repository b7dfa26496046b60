/*
 * Installed as the process-wide handler for uncaught exceptions, it turns a crash into an error
 * report and a restart. init stores a Context and registers the single instance; on a crash a new
 * thread renders the stack trace, sends it through AppTaskRequest.errorAdd, schedules HomeActivity
 * to open about 500 ms later with the trace as the "errormess" extra, and then kills the current
 * process.
 */
package com.ralrevel.fpcx.handler;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.ralrevel.fpcx.ProjectApp;
import com.ralrevel.fpcx.activity.HomeActivity;
import com.ralrevel.fpcx.net.request.AppTaskRequest;
import com.gy.mbaselibrary.utils.StringUtil;

import java.io.PrintWriter;
import java.io.StringWriter;

/**异常捕捉器<br/>
 * 配置当应用崩溃时，执行一些操作
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    public static final String TAG = "CrashHandler";

    /**
     * Created eagerly through the private constructor, so getInstance always returns this one
     * object.
     */
    private static CrashHandler INSTANCE = new CrashHandler();
    /**
     * Set only by init and read by the crash thread for the Intent, PendingIntent and
     * AlarmManager, so init must run before any crash reaches this handler.
     */
    private Context mContext;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        mContext = context;
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * 当UncaughtException发生时会转入该重写的方法来处理
     */
    @Override
    public void uncaughtException(Thread thread, final Throwable ex) {
        new Thread() {
            @Override
            public void run() {
                // The report is sent with a null listener, so nothing in the app handles the
                // server's reply.
                String errorMessage = getErrorMessage(ex);
                AppTaskRequest appTaskRequest = new AppTaskRequest(ProjectApp.getInstance(), null);
                appTaskRequest.errorAdd(errorMessage);

                Intent intent = new Intent(mContext, HomeActivity.class);
                intent.putExtra("errormess", StringUtil.getUIStr(errorMessage));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Request code 0 with FLAG_CANCEL_CURRENT replaces an earlier matching pending
                // restart, so the alarm carries the newest trace; the immutability flag is one
                // that newer Android versions require to be stated.
                PendingIntent restartIntent = PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                AlarmManager mgr = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
                mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 500, restartIntent); // 0.5秒后重启应用

                //退出程序
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        }.start();
    }

    /**
     * 获取异常的堆栈信息
     */
    private String getErrorMessage(Throwable ex) {
        // 把错误的堆栈信息获取出来
        StringWriter sw = null;
        // The PrintWriter wraps the StringWriter, so printStackTrace fills sw; closing pw in
        // finally also closes sw, whose text can still be read afterwards.
        PrintWriter pw = null;
        try {
            sw = new StringWriter();
            pw = new PrintWriter(sw);
            ex.printStackTrace(pw);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (pw != null) {
                pw.close();
            }
        }
        return sw.toString();
    }

}
