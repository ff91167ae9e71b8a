/*
 * Drives the energy-meter reading screens end to end through Driver. Before each test it signs in,
 * opens the meter home screen and syncs the project's bills, then waits until three meters are
 * counted. The first test reads one meter, saves it, submits it and syncs again to see the server
 * count it. The second walks the save-time checks one by one and then looks a meter up by a
 * scanned code. The third narrows the list by category and reading state. takePhoto answers the
 * detail screen's camera request so that a save can get past the picture check.
 */
package com.taldarex.wuye.V3.energymeterreading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.taldarex.wuye.host.Driver;
import com.taldarex.wuye.host.Login;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Energy meter readings — sync the bills, read a meter with a photo, submit; and the reading rules. */
@RunWith(RobolectricTestRunner.class)
public class EnergyMeterTest {
    /**
     * A new Driver per test instance; it holds the screen stack that start, click and waitUntil
     * act on.
     */
    private final Driver driver = new Driver();

    @Before
    public void signInAndSync() {
        // Starts the test server once per JVM and sets wuye.apiBase to it, so it must run before
        // sign-in sends any request.
        Driver.server();
        Login.withPresenter(driver, "13800000001", "123456");
        // Granted before the screen starts, so permission checks in the meter screens find these
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        driver.start("EnergyMeterActivity");
        // The project name in the title shows the home screen has loaded, and only then is the
        // sync tapped.
        assertTrue(driver.dump(), driver.waitUntil(() -> text("title_tv").equals("阳光花园"), 5000));
        // right_title asks for a sync and the dialog's sure button confirms it; the total of 3
        // that follows shows the sync finished.
        driver.click("right_title");
        driver.click("two_button_dialog_sure");
        assertTrue(driver.dump(), driver.waitUntil(() -> text("total_num_tv").equals("3"), 5000));
    }

    private String text(String id) {
        return ((TextView) driver.view(id)).getText().toString();
    }

    @Test
    public void readingIsSavedLocallyThenSubmittedToTheServer() throws Exception {
        // Before any reading, all three synced meters count as unread.
        assertEquals("3", text("no_meter_reading_num_tv"));
        driver.click("no_meter_reading_layout");
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.dump().contains("1-101电表"), 5000));
        driver.item("mRecyclerView", 0);
        assertEquals("阳光花园-1号楼-1单元-1层-1-101", text("meter_location_tv"));
        driver.type("curr_read_num_tv", "1250.5");
        // Current use is derived from the entered reading and the previous one: 1250.5 gives
        // 50.50, which puts the seeded previous reading at 1200, shown with two decimals.
        assertEquals("50.50", text("curr_use_num_tv"));
        takePhoto();
        driver.click("btn_save");
        // Saving returns to the list screen, whose rows then show the entered value.
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.current().getClass().getSimpleName().equals("EnergyMeterListActivity"), 5000));
        assertTrue(driver.dump(), driver.dump().contains("1250.5"));
        driver.back();
        // After going back, one meter counts as read and two as unread.
        assertTrue(driver.dump(), driver.waitUntil(() -> text("meter_reading_num_tv").equals("1"), 5000));
        assertEquals("2", text("no_meter_reading_num_tv"));

        driver.click("btn_submit");
        assertTrue(driver.dump(), driver.waitUntil(() -> "提交成功!".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // A successful submit empties the local total to 0.
        assertEquals("0", text("total_num_tv"));
        // the server now holds the reading: a new sync shows that meter read
        driver.click("right_title");
        driver.click("two_button_dialog_sure");
        assertTrue(driver.dump(), driver.waitUntil(() -> text("meter_reading_num_tv").equals("1"), 5000));
        // After the second sync the total is back to 3, with the submitted meter among the read
        // ones.
        assertEquals("3", text("total_num_tv"));
    }

    @Test
    public void readingRulesAndScanLookup() throws Exception {
        // Each save attempt trips one check in turn: no reading, no picture, a reading above the
        // maximum, and a reading below the last one. The last of these asks in a dialog instead of
        // refusing with a toast.
        driver.click("total_num_layout");
        assertTrue(driver.waitUntil(() -> driver.dump().contains("1-102水表"), 5000));
        driver.item("mRecyclerView", 1);
        assertEquals("1-102水表", text("meter_name_tv"));
        driver.click("btn_save");
        assertEquals("请输入本次读数!", ShadowToast.getTextOfLatestToast());
        driver.type("curr_read_num_tv", "280");
        driver.click("btn_save");
        assertEquals("请添加抄表图片!", ShadowToast.getTextOfLatestToast());
        takePhoto();
        driver.type("curr_read_num_tv", "10000");
        driver.click("btn_save");
        assertEquals("本次读数不能大于最大读数!", ShadowToast.getTextOfLatestToast());
        driver.type("curr_read_num_tv", "280");
        driver.click("btn_save");
        assertTrue(driver.dump(), driver.dump().contains("本次读数小于上次读数,是否保存?"));
        // Starting the home screen again leaves the confirmation unanswered, and the counts come
        // back to 3.
        driver.start("EnergyMeterActivity");
        assertTrue(driver.dump(), driver.waitUntil(() -> text("total_num_tv").equals("3"), 5000));

        // The property is set only around the scan tap and cleared in finally, so no later test
        // sees it.
        System.setProperty("wuye.scan", "SB-1-102");
        try {
            driver.click("scan_btn");
            assertTrue(driver.dump(), driver.waitUntil(() -> driver.current().getClass().getSimpleName().equals("EnergyMeterDetailActivity"), 5000));
        } finally {
            System.clearProperty("wuye.scan");
        }
        assertEquals("1-102水表", text("meter_name_tv"));
    }

    /** The list's title bar shows 筛选; its filter, set to 水表, leaves only the water meter. */
    @Test
    public void theListFiltersByCategory() {
        driver.click("total_num_layout");
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.dump().contains("1-101电表"), 5000));
        assertEquals(android.view.View.VISIBLE, driver.view("custom_title_right").getVisibility());
        driver.click("custom_title_right");
        driver.clickText("水表");
        driver.click("btn_confirm");
        // Waits until the water meter shows and no 电表 row is left.
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.dump().contains("1-102水表") && !driver.dump().contains("电表"), 5000));
        driver.click("custom_title_right");
        // Adding 已抄表 to the filter leaves no water meter, because none was read in this test.
        driver.clickText("已抄表");
        driver.click("btn_confirm");
        assertTrue(driver.dump(), driver.waitUntil(() -> !driver.dump().contains("水表"), 5000));
    }

    /** Taps the meter picture, picks 拍照 and answers the camera with a picture. */
    private void takePhoto() throws Exception {
        // Taken before the tap because the camera result must go back to the screen that asked for
        // it.
        Activity activity = driver.current();
        driver.click("meter_picture_img");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The first item of the picker dialog starts the camera request that the lines below
        // answer.
        shadowOf(dialog).clickOnItem(0);
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        File photo = new File(activity.getFilesDir(), "meter.jpg");
        // The picture is a three-byte file, returned by path in the extra phone_filepath instead
        // of through EXTRA_OUTPUT as Driver.answerCamera does.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().putExtra("phone_filepath", photo.getAbsolutePath()));
        // Runs the looper for 100 ms so the screen handles the result before the next step.
        driver.settle(100);
    }
}
