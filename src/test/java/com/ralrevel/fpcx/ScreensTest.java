/*
 * Checks the screens that send new tasks: ChoseResultActivity with chosen images for each type,
 * and FpcyshouxieActivity with a hand-entered invoice. It also checks the history pages and
 * ExportActivity, which list what was sent. Each test checks both what the screen shows and the
 * parameters that reached the server.
 */
package com.ralrevel.fpcx;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.gy.mbaselibrary.adapter.FragmentAdapter;

import com.ralrevel.fpcx.activity.*;
import com.ralrevel.fpcx.bean.UserBean;
import com.ralrevel.fpcx.net.bean.FpcyLuruXinzenRequestBean;
import com.ralrevel.fpcx.net.request.FpcyLuruXinzenRequest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

public class ScreensTest extends AppTest {

    @Test
    public void chosenImagesAreSentThroughTheRequestTheirTypeNames() throws InterruptedException {
        user();
        // Read in parallel with the paths, so type 1 goes to /ocrtask/addImageCheckTask, 101 to
        // /ocrtask/addOcrTask, 102 to /ocrtask/addDutyPaidProofTask and 103 to
        // /ocrtask/checkRepeatTask.
        int[] types = {1, 101, 102, 103};
        String[] paths = {"/addImageCheckTask", "/addOcrTask", "/addDutyPaidProofTask", "/checkRepeatTask"};
        for (int i = 0; i < types.length; i++) {
            ChoseResultActivity screen = Robolectric.buildActivity(ChoseResultActivity.class, new Intent()
                    .putStringArrayListExtra("images", new ArrayList<>(Arrays.asList("/a.jpg", "/b.jpg")))
                    .putExtra("type", types[i])).setup().get();
            // One child view is expected per image path.
            assertEquals(2, ((ViewGroup) screen.findViewById(R.id.ll_images)).getChildCount());
            click(screen.findViewById(R.id.tv_submit));
            // For type 101, for example, this is 类型101 图片2张 处理中.
            String task = "类型" + types[i] + " 图片2张 处理中";
            waitFor(() -> shown(screen.findViewById(R.id.tv_result)).contains(task));
            // last takes the newest request on the path, so requests from earlier rounds don't
            // interfere.
            assertEquals(types[i] + "", last("/ocrtask" + paths[i]).get("type"));
        }
    }

    @Test
    public void anInvoiceEnteredByHandIsSentOnlyWhenComplete() throws InterruptedException {
        user();
        FpcyshouxieActivity screen = Robolectric.buildActivity(FpcyshouxieActivity.class, new Intent().putExtra("type", 3)).setup().get();
        ((EditText) screen.findViewById(R.id.et_code)).setText("044031900111");
        ((EditText) screen.findViewById(R.id.et_date)).setText("20261201");
        ((EditText) screen.findViewById(R.id.et_additional)).setText("123456");
        // The count before the submit shows that an incomplete form sends nothing.
        int sent = received("/ocrtask/addCheckTask").size();
        click(screen.findViewById(R.id.tv_submit));
        // With the number field empty, the screen only shows a toast.
        assertEquals("请输入发票号码", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, received("/ocrtask/addCheckTask").size());
        ((EditText) screen.findViewById(R.id.et_number)).setText("22223333");
        click(screen.findViewById(R.id.tv_submit));
        // The result lists code, number, date and additional text, in that order.
        waitFor(() -> shown(screen.findViewById(R.id.tv_result)).contains("044031900111 22223333 20261201 123456"));
        assertEquals("22223333", last("/ocrtask/addCheckTask").get("invoiceNo"));
    }

    @Test
    public void historyPagesListTheirTypeAndExportHandsAllOn() throws InterruptedException {
        UserBean u = user();
        // Adds a hand-entered invoice of type 3 directly, so the history has a record.
        new FpcyLuruXinzenRequest(ProjectApp.getInstance(), null).luruxinzen(new FpcyLuruXinzenRequestBean("YOUR_APP_ID",
                u.getUserid(), u.getToken(), 3, new FpcyLuruXinzenRequestBean.Invoice("1", "87654321", "20261212", "9")));
        waitFor(() -> !received("/ocrtask/addCheckTask").isEmpty());
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        click(home.findViewById(R.id.tv_tab_history));
        FragmentAdapter pages = (FragmentAdapter) ((ViewPager) home.findViewById(R.id.vp_history)).getAdapter();
        waitFor(() -> shown(pages.getItem(0).getView()).contains("87654321"));
        click(((RecyclerView) home.findViewById(R.id.rv_leixing)).findViewHolderForAdapterPosition(3).itemView);
        // Page 3 lists the record only after its tab is tapped, and its task request carries type
        // 3.
        waitFor(() -> shown(pages.getItem(3).getView()).contains("87654321"));
        assertEquals("3", last("/ocrtask/getTasks").get("type"));

        ExportActivity export = Robolectric.setupActivity(ExportActivity.class);
        // The export screen loads the records on its own.
        waitFor(() -> shown(export.findViewById(R.id.tv_result)).contains("87654321"));
        click(export.findViewById(R.id.tv_share));
        // Share starts a chooser, and the send intent sits inside it under EXTRA_INTENT.
        Intent send = shadowOf(export).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("87654321"));
    }
}
