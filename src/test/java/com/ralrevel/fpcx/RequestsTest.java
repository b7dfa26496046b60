/*
 * Checks the app's request classes against the StandInServer. Answers collects each reply by
 * request code. Two flows start from HomeActivity: clearing a history page, and a delete the
 * server refuses. A test also hands an exception to the crash handler and checks that the error
 * reaches the server and that a restart of HomeActivity is scheduled. Replies come back on the
 * main looper from worker threads, so every check goes through waitFor.
 */
package com.ralrevel.fpcx;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.view.*;

import androidx.recyclerview.widget.*;
import androidx.viewpager.widget.ViewPager;

import com.gy.mbaselibrary.adapter.FragmentAdapter;
import com.gy.mbaselibrary.net.BaseRequest;
import com.ralrevel.fpcx.activity.*;
import com.ralrevel.fpcx.bean.*;
import com.ralrevel.fpcx.fragment.HistoryFragment;
import com.ralrevel.fpcx.handler.CrashHandler;
import com.ralrevel.fpcx.net.bean.*;
import com.ralrevel.fpcx.net.request.*;

import org.junit.*;
import org.robolectric.Robolectric;
import org.robolectric.shadows.*;

import java.util.*;

public class RequestsTest extends AppTest {

    /** Keeps each answer under its request code, with its tag. */
    static class Answers implements BaseRequest.ActivityResponseListener {
        /**
         * A later answer with the same code overwrites an earlier one. A failure stores its
         * exception in place of a bean, so the entry count counts answers of either kind.
         */
        final Map<Integer, Object> beans = new HashMap<>();
        final Map<Integer, Object> tags = new HashMap<>();

        @Override
        public <T> void success(int code, String url, T bean, String params, Object tag, Map<String, Object> named, Map<String, String> para, Map<String, String> extra) {
            beans.put(code, bean);
            tags.put(code, tag);
        }

        @Override
        public void fail(int code, String url, Exception e, Object tag, Map<String, Object> named, Map<String, String> para, Map<String, String> extra) {
            // Failures record no tag.
            beans.put(code, e);
        }
    }

    @Test
    public void everyRequestReachesTheServerAndItsBeanComesBack() throws InterruptedException {
        UserBean u = user();
        String id = u.getUserid(), token = u.getToken();
        Context app = ProjectApp.getInstance();
        Answers a = new Answers();
        GetVersionRequest version = new GetVersionRequest(app, a);
        // The tag set before sending must come back unchanged in success, as checked below.
        version.setTag("v");
        version.getversion();
        new GetpiaobiRequest(app, a).getpiaobi(id, token);
        new GetStsRequest(app, a).getSts(id, token, 2);
        new GetpricelistRequest(app, a).getpricelist("YOUR_APP_ID", 101);
        new CreateOrderRequest(app, a).createOrder(id, token, "101-10", 101);
        new CallbackRequest(app, a).callback(id, token, "很好用");
        new GetqqquninfoRequest(app, a).getqqquninfo("YOUR_APP_ID");
        AppTaskRequest counters = new AppTaskRequest(app, a);
        // The three calls share one request object. Waiting for eight codes means seven single
        // requests plus one code for these calls.
        counters.newUser();
        counters.upApp();
        counters.liveUser();
        // The liveUser path is waited for as well, since the code count alone can be met before
        // all three calls arrive.
        waitFor(() -> a.beans.size() == 8 && received("/app/liveUser").size() > 0);
        // A null bean, which BaseRequest delivers when no result class was set, is skipped. A
        // failure stores an exception and fails the cast here, and every other bean must report
        // statue 0.
        for (Object bean : a.beans.values()) if (bean != null) assertEquals(0, ((BaseBean) bean).getStatue());
        assertEquals("v", a.tags.get(R.id.CODE_GETVERSION));
        assertEquals("1.0", ((GetVersionBean) a.beans.get(R.id.CODE_GETVERSION)).getData().getVersionName());
        assertEquals(0, ((GetpiaobiBean) a.beans.get(R.id.CODE_GETPIAOBI)).getData());
        assertTrue(((GetStsBean) a.beans.get(R.id.CODE_GETSTS)).getData().getAccessKeyId().startsWith("STS."));
        assertEquals("101-10", ((GetpricelistBean) a.beans.get(R.id.CODE_GETPRICELIST)).getData().get(0).getId());
        assertEquals(0, ((OrderCreateBean) a.beans.get(R.id.CODE_CREATEORDER)).getData().getState());
        assertEquals("100001", ((GetqqquninfoBean) a.beans.get(R.id.CODE_GETQQQUNINFO)).getData().getQqqun());
        // The callback text is read as the server decoded it from the form body.
        assertEquals("很好用", last("/callback/addCallback").get("content"));
    }

    @Test
    public void clearingHistoryDeletesThatTypeAndReloadsItsPage() throws InterruptedException {
        UserBean u = user();
        // Adds one image task of type 2 with no listener, so the history page has a record to
        // list.
        new FpcyTupianXinzenRequest(ProjectApp.getInstance(), null).tupianxinzen("YOUR_APP_ID", u.getUserid(), u.getToken(), 2, "/a.jpg");
        waitFor(() -> received("/ocrtask/addImageCheckTask").size() > 0);
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        click(home.findViewById(R.id.tv_tab_history));
        // Tab 2 of the type row; its page is item 2 of the pager's adapter.
        click(((RecyclerView) home.findViewById(R.id.rv_leixing)).findViewHolderForAdapterPosition(2).itemView);
        View page = ((FragmentAdapter) ((ViewPager) home.findViewById(R.id.vp_history)).getAdapter()).getItem(2).getView();
        // The page loads its list asynchronously, so the test waits for the record text.
        waitFor(() -> shown(page).contains("图片1张"));
        click(home.findViewById(R.id.tv_right));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));
        // Cancelling the confirmation must send no delete request.
        assertEquals(0, received("/ocrtask/deleteTasks").size());
        click(home.findViewById(R.id.tv_right));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // The delete carries the page's type, here 2.
        assertEquals("2", received("/ocrtask/deleteTasks").get(0).get("type"));
        // After the delete, the page reloads and shows its empty text.
        waitFor(() -> shown(page).contains("暂无记录"));
    }

    @Test
    public void aRefusedDeleteShowsTheServersMessage() throws InterruptedException {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        // The fragment at index 1 is the listener, so the answer goes through the screen's own
        // handling.
        TaskDeleteRequest request = new TaskDeleteRequest(home, (HistoryFragment) home.getSupportFragmentManager().getFragments().get(1));
        request.setTag(new TypeBean(1, "增值税专用发票", 0, "专票", 0));
        // The token is wrong, so the server refuses, and its message must appear as a toast.
        request.taskDelete("u0", "wrong", 1);
        waitFor(() -> "用户未登录或登录已失效".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aCrashIsReportedAndRestartsHomeWithTheMessage() throws InterruptedException {
        // Called directly on the test thread rather than from a dying thread.
        CrashHandler.getInstance().uncaughtException(Thread.currentThread(), new IllegalStateException("坏了"));
        AlarmManager alarms = (AlarmManager) ProjectApp.getInstance().getSystemService(Context.ALARM_SERVICE);
        // A one-element array lets the lambda keep the alarm it found.
        ShadowAlarmManager.ScheduledAlarm[] alarm = new ShadowAlarmManager.ScheduledAlarm[1];
        waitFor(() -> (alarm[0] = shadowOf(alarms).getNextScheduledAlarm()) != null);
        // The error text sent to the server contains the exception's class and message.
        assertTrue(received("/error/addError").get(0).get("errorstr").contains("IllegalStateException: 坏了"));
        Intent restart = shadowOf(alarm[0].operation).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), restart.getComponent().getClassName());
        // Exactly NEW_TASK, with no other flags set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, restart.getFlags());
        assertTrue(shadowOf(alarm[0].operation).isImmutable());
        assertTrue(restart.getStringExtra("errormess").contains("坏了"));
    }
}
