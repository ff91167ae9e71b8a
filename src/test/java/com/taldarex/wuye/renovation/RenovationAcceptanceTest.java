/*
 * Drives the renovation acceptance screens against the test server. Each test starts signed in
 * with the bills downloaded. The tests cover accepting a bill through upload and a fresh download,
 * the remark and photo rules for a failed item, and finding a bill by search and by scan. Helpers
 * find views by resource id across the window, read the text of one list page, and answer the
 * camera request made when a picture is added.
 */
package com.taldarex.wuye.renovation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.taldarex.wuye.host.Driver;
import com.taldarex.wuye.host.Login;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Renovation acceptance — download, accept item by item with a photo, upload; and its rules. */
@RunWith(RobolectricTestRunner.class)
public class RenovationAcceptanceTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own driver.
     */
    private final Driver driver = new Driver();

    /**
     * Runs before each test: signs in, opens the list, confirms the download dialog and waits up
     * to 5 s for ZXYS-2026-002, so both bills are listed when a test begins.
     */
    @Before
    public void signIn() {
        Driver.server();
        Login.withPresenter(driver, "13800000001", "123456");
        driver.start("RenovationAcceptanceActivity");
        driver.click("sync_btn");
        driver.click("two_button_dialog_sure");
        driver.waitUntil(() -> driver.dump().contains("ZXYS-2026-002"), 5000);
    }

    @Test
    public void acceptedBillMovesToFinishedAndIsUploaded() throws Exception {
        driver.clickText("ZXYS-2026-001");
        assertEquals("RenovationAcceptanceEditActivity", driver.current().getClass().getSimpleName());
        assertTrue(driver.dump(), driver.dump().contains("共\t2\t个验收项目,已巡检\t0\t个"));
        // Taps every pass_rb found in the window, marking each item passed; the next assertion
        // expects 已巡检 2.
        for (View pass : views("pass_rb")) {
            pass.performClick();
        }
        driver.click("btn_next");
        assertTrue(driver.dump(), driver.dump().contains("已巡检\t2\t个,当前第\t2\t个"));
        // A bill is refused without a picture (图片不能为空, see the failed-item test), so one is added
        // before confirm.
        takePhoto();
        driver.click("btn_confirm");
        driver.waitUntil(() -> driver.current().getClass().getSimpleName().equals("RenovationAcceptanceActivity"), 5000);
        assertEquals(driver.dump(), "保存成功", ShadowToast.getTextOfLatestToast());

        driver.clickText("已完成");
        // page(1) is the 已完成 fragment; the accepted bill must be there before upload and gone from
        // it after.
        assertTrue(driver.dump(), text(page(1)).contains("ZXYS-2026-001"));
        page(1).findViewById(id("upload_btn")).performClick();
        driver.waitUntil(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        assertFalse(text(page(1)).contains("ZXYS-2026-001"));

        // the server now holds the acceptance, so a new download no longer offers that bill
        driver.clickText("未完成");
        driver.click("sync_btn");
        driver.click("two_button_dialog_sure");
        driver.waitUntil(() -> !driver.dump().contains("ZXYS-2026-001"), 5000);
        assertTrue(driver.dump(), driver.dump().contains("ZXYS-2026-002"));
        assertFalse(driver.dump(), driver.dump().contains("ZXYS-2026-001"));
    }

    @Test
    public void failedItemNeedsARemarkAndTheBillAPhoto() {
        driver.clickText("ZXYS-2026-002");
        // Fails only the first item and confirms without a memo, so the remark rule fires first;
        // with a memo the photo rule fires next.
        views("fail_rb").get(0).performClick();
        driver.click("btn_confirm");
        assertEquals("(第1项)验收项目不通过时,需要填写备注", ShadowToast.getTextOfLatestToast());
        driver.type("memo_edit", "墙面开裂");
        driver.click("btn_confirm");
        assertEquals("图片不能为空", ShadowToast.getTextOfLatestToast());
        // Neither refusal leaves the edit screen.
        assertEquals("RenovationAcceptanceEditActivity", driver.current().getClass().getSimpleName());
    }

    @Test
    public void searchAndScanFindTheBillByCode() {
        TextView search = (TextView) driver.view("search_input_edit");
        // A code matching no bill gives a toast; settle lets the search run before the toast is
        // read.
        search.setText("2026-009");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        driver.settle(200);
        assertEquals("未查询到相关的验收单", ShadowToast.getTextOfLatestToast());
        search.setText("2026-002");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        driver.settle(200);
        assertTrue(text(page(0)).contains("ZXYS-2026-002"));
        assertFalse(text(page(0)).contains("ZXYS-2026-001"));

        // The scanned code is handed over in the wuye.scan system property, cleared in finally so
        // it does not carry into later tests in the same JVM.
        System.setProperty("wuye.scan", "ZX3102");
        try {
            page(0).findViewById(id("scan_btn")).performClick();
            driver.waitUntil(() -> driver.current().getClass().getSimpleName().equals("RenovationAcceptanceScanActivity"), 5000);
        } finally {
            System.clearProperty("wuye.scan");
        }
        // The scan screen shows the matching bill, and tapping its code opens the edit screen.
        assertTrue(driver.dump(), driver.dump().contains("阳光花园2-1-202"));
        driver.clickText("ZXYS-2026-002");
        assertEquals("RenovationAcceptanceEditActivity", driver.current().getClass().getSimpleName());
    }

    /** Taps the add cell, picks 拍照 and answers the camera with a picture at the asked path. */
    private void takePhoto() throws Exception {
        Activity activity = driver.current();
        driver.click("add_new_picture");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(0);
        // Takes the camera intent off the started-for-result list; the last segment of its
        // EXTRA_OUTPUT uri names the file the screen will look for.
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        Uri out = asked.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // getExternalFilesDir gives null when there is no external storage, so the internal files
        // folder is used instead. Three placeholder bytes are written there and RESULT_OK is
        // returned with no data.
        java.io.File dir = activity.getExternalFilesDir("photo") != null ? activity.getExternalFilesDir("photo") : activity.getFilesDir();
        java.nio.file.Files.write(new java.io.File(dir, out.getLastPathSegment()).toPath(), new byte[]{1, 2, 3});
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, null);
        driver.settle(100);
    }

    /**
     * Resolves an id name in the app's resource package; getIdentifier answers 0 for an unknown
     * name.
     */
    private static int id(String idName) {
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id", Driver.R_PACKAGE);
    }

    /**
     * Gathers every view with that id in the current window, depth first in child order, so index
     * 0 is the first in layout order.
     */
    private List<View> views(String idName) {
        List<View> found = new ArrayList<>();
        collect(driver.current().getWindow().getDecorView(), id(idName), found);
        return found;
    }

    /** The view of the list page (0 未完成, 1 已完成). */
    private View page(int index) {
        // Assumes the support fragment manager lists the two list fragments in tab order; any
        // other fragment order would shift the index.
        return ((FragmentActivity) driver.current()).getSupportFragmentManager().getFragments().get(index).getView();
    }

    private static void collect(View v, int id, List<View> found) {
        if (v.getId() == id) {
            found.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), id, found);
            }
        }
    }

    /**
     * Joins the text of every TextView under v, one per line, depth first.
     */
    private static String text(View v) {
        StringBuilder out = new StringBuilder();
        appendTexts(v, out);
        return out.toString();
    }

    private static void appendTexts(View v, StringBuilder out) {
        if (v instanceof TextView) {
            out.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                appendTexts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
