/*
 * Drives HomeActivity through its home and history tabs. Tapping a grid item opens a dialog whose
 * buttons lead to the album, the camera or manual entry. The tests check the permission prompt,
 * the picker intent and the screen started next with its extras. Each test first waits for a
 * logged-in user and then builds the activity. Robolectric records started activities, dialogs and
 * toasts, and the assertions read those records.
 */
package com.ralrevel.fpcx;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.*;
import android.content.*;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.*;

import androidx.recyclerview.widget.*;
import androidx.viewpager.widget.ViewPager;

import com.donkingliang.imageselector.ImageSelectorActivity;
import com.ralrevel.fpcx.activity.*;

import org.junit.*;
import org.robolectric.Robolectric;
import org.robolectric.shadows.*;

import java.util.*;

public class HomeTest extends AppTest {
    private HomeActivity home;

    @Before
    public void launch() throws InterruptedException {
        // The activity is built only once the user bean is present.
        user();
        home = Robolectric.setupActivity(HomeActivity.class);
    }

    /** Taps a grid item and returns the dialog it opens. */
    private Dialog tap(int grid, int position) {
        // Works only for positions already laid out: findViewHolderForAdapterPosition gives null
        // for others, and the click then throws.
        click(((RecyclerView) home.findViewById(grid)).findViewHolderForAdapterPosition(position).itemView);
        // Taken to be the dialog this click opened, as it is the latest one Robolectric recorded.
        return ShadowDialog.getLatestDialog();
    }

    /** Answers the permission prompt the fragment made; what is already held stays granted. */
    private void answer(boolean grant) {
        // The recorded code is passed back unchanged so the activity can route the answer to
        // whoever asked.
        int code = shadowOf(home).getLastRequestedPermission().requestCode;
        String[] perms = shadowOf(home).getLastRequestedPermission().requestedPermissions;
        int[] results = new int[perms.length];
        for (int i = 0; i < perms.length; i++)
            results[i] = grant ? PackageManager.PERMISSION_GRANTED : home.checkSelfPermission(perms[i]);
        // Granting in the shadow application too keeps later checkSelfPermission calls in line
        // with the results sent.
        if (grant) shadowOf(home.getApplication()).grantPermissions(perms);
        home.onRequestPermissionsResult(code, perms, results);
    }

    /** The picker was started; it answers with these paths, and the next screen is returned. */
    private Intent pick(boolean onlyTakePhoto, int max, String... paths) {
        // Throws a NullPointerException if no start for result was recorded.
        Intent picker = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(ImageSelectorActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals(onlyTakePhoto, picker.getBooleanExtra("onlyTakePhoto", false));
        assertEquals(max, picker.getIntExtra("max", 0));
        // Returns the paths as an OK result under the select_result key, the key the picker
        // answers with.
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(paths))));
        // The activity the app started in reaction to that result, or null if it started none.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void startsOnTheHomeTabWithBothGridsAndSwitchesToHistory() {
        View content = home.findViewById(R.id.fl_content);
        // The texts of all shown views in layout order, eight of them, each followed by " | ".
        assertEquals("发票查验 | 增值税专用发票 | 增值税普通发票 | 增值税电子普通发票 | 发票识别 | 发票识别 | 完税证明 | 发票查重 | ", shown(content));
        // The first grid lays out three columns and the second grid four.
        assertEquals(3, ((GridLayoutManager) ((RecyclerView) home.findViewById(R.id.rv_chayan)).getLayoutManager()).getSpanCount());
        assertEquals(4, ((GridLayoutManager) ((RecyclerView) home.findViewById(R.id.rv_shibie)).getLayoutManager()).getSpanCount());
        click(home.findViewById(R.id.tv_tab_history));
        // startsWith leaves out whatever the history pages show after the buttons and the type
        // tabs.
        assertTrue(shown(content).startsWith("导出 | 清空 | 所有 | 专票 | 普票 | 电子普票 | 发票识别 | 完税证明 | 发票查重 | "));
    }

    @Test
    public void checkTypeFromTheAlbumOpensTheResultWithImagesAndType() {
        click(tap(R.id.rv_chayan, 0).findViewById(R.id.tv_xiangce));
        answer(true);
        // The album is asked for (onlyTakePhoto false) with at most 9 images, and the two returned
        // paths must reach the result screen in the same order with type 1.
        Intent next = pick(false, 9, "/a.jpg", "/b.jpg");
        assertEquals(ChoseResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Arrays.asList("/a.jpg", "/b.jpg"), next.getStringArrayListExtra("images"));
        assertEquals(1, next.getIntExtra("type", 0));
    }

    @Test
    public void recognitionPhotoIsRefusedWithAToastThenTakenOnceAllowed() {
        Dialog dialog = tap(R.id.rv_shibie, 0);
        // The dialog from the second grid hides the manual entry button.
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_shoulu).getVisibility());
        // Storage read is held beforehand, so answer(false) still reports it as granted and
        // refuses only the rest.
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(dialog.findViewById(R.id.tv_paizhao));
        answer(false);
        assertEquals("获取摄像头及读写权限失败", ShadowToast.getTextOfLatestToast());
        // The start recorded next has an intent that names no component, so it is not the picker.
        assertNull(shadowOf(home).getNextStartedActivityForResult().intent.getComponent());
        // With all three permissions held, the photo button of the next dialog goes straight to
        // the picker.
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(tap(R.id.rv_shibie, 1).findViewById(R.id.tv_paizhao));
        // The camera picker is asked for a photo only, with a max of Integer.MAX_VALUE, and the
        // second item of this grid passes type 102 on.
        assertEquals(102, pick(true, Integer.MAX_VALUE, "/photo.jpg").getIntExtra("type", 0));
    }

    @Test
    public void manualEntryOpensWithItsTypeAndCancelOnlyCloses() {
        // Manual entry starts the entry screen directly, with no picker; the second item of the
        // first grid gives type 2.
        click(tap(R.id.rv_chayan, 1).findViewById(R.id.tv_shoulu));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(FpcyshouxieActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("type", 0));
        Dialog dialog = tap(R.id.rv_chayan, 0);
        // Cancel closes the dialog and starts nothing.
        click(dialog.findViewById(R.id.tv_quxiao));
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void historyTabsTurnThePagerAndTheButtonsOpenExportAndConfirm() {
        click(home.findViewById(R.id.tv_tab_history));
        RecyclerView tabs = home.findViewById(R.id.rv_leixing);
        ViewPager pager = home.findViewById(R.id.vp_history);
        // Tapping tab 3 must turn the pager to page 3.
        click(tabs.findViewHolderForAdapterPosition(3).itemView);
        assertEquals(3, pager.getCurrentItem());
        // Turning the pager by hand must move the selection in the tab row, and the idle runs the
        // page listener first.
        pager.setCurrentItem(5);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tabs.findViewHolderForAdapterPosition(5).itemView.isSelected());
        assertFalse(tabs.findViewHolderForAdapterPosition(3).itemView.isSelected());
        click(home.findViewById(R.id.tv_left));
        assertEquals(ExportActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // The right button asks for confirmation with the current type's name in quotes. Page 5,
        // counted from 所有 at 0, is 完税证明.
        click(home.findViewById(R.id.tv_right));
        assertTrue(shown(ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).contains("\"完税证明\""));
    }
}
