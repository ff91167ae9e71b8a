/*
 * Covers the alarm flow end to end against the server started in signIn: a report is built through
 * picker dialogs, a dictated description and a camera photo, then found in the site list. The
 * second test opens a stored alarm, sends a debrief with a photo and visits the people, supplies
 * and reserve-plan screens from its detail. choose picks an entry from the latest list dialog, and
 * photo answers the camera request with a small file. Screen text is read through
 * AnnouncementTest.screen, which lays the window out so list rows exist.
 */
package com.taldarex.wuye.V2.earlywarning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.taldarex.wuye.host.Driver;
import com.taldarex.wuye.host.Login;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** Report an alarm; handle it on site (debrief, people, supplies, reserve plan). */
@RunWith(RobolectricTestRunner.class)
public class CallPoliceTest {
    private final Driver d = new Driver();

    /**
     * Runs before each test: server, sign-in, and the storage, camera and audio permissions that
     * the photo and recording steps use.
     */
    @Before
    public void signIn() {
        Driver.server();
        assertTrue(Login.withPresenter(d, "13800000001", "123456").startsWith("signed in"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * Clears the dictation text so it does not carry into another test.
     */
    @After
    public void noVoice() {
        System.clearProperty("wuye.voice");
    }

    /** Type, state, building, urgency, dictated description and a photo; the site list shows the report. */
    @Test
    public void reportedAlarmShowsInSiteList() throws Exception {
        // Confirming with fields missing shows the checks in order: event type, then state, then
        // building, each one filled just before the next confirm.
        d.start("CallPoliceActivity");
        d.click("btn_confirm");
        assertEquals("事件类型不能为空", ShadowToast.getTextOfLatestToast());
        d.click("event_type_btn");
        choose("火灾");
        d.click("btn_confirm");
        assertEquals("事故状态不能为空", ShadowToast.getTextOfLatestToast());
        d.click("event_state_btn");
        choose("中期");
        d.click("btn_confirm");
        assertEquals("楼栋不能为空", ShadowToast.getTextOfLatestToast());
        d.click("event_address_tv");
        // The first tree entry is opened, and the wait lets its buildings load before one is
        // tapped by its text.
        d.item("house_tree_list", 0);
        assertTrue(d.waitUntil(() -> d.dump().contains("2号楼"), 5000));
        d.clickText("2号楼");
        d.view("radio_very_urgent").performClick(); // a RadioButton without a click listener answers false
        // The text set here is what the recording step yields; it is later found on the alarm's
        // detail.
        System.setProperty("wuye.voice", "2号楼电井冒烟");
        d.click("sound_recording");
        photo("pic_list");
        d.click("btn_confirm");
        // A report accepted by the server is confirmed by this toast.
        assertTrue(d.waitUntil(() -> "一键支援成功".equals(ShadowToast.getTextOfLatestToast()), 5000));

        // The list must show the new report's building, urgency and state before its detail is
        // opened.
        d.start("SiteConditionsListActivity");
        assertTrue(d.waitUntil(() -> {
            String s = AnnouncementTest.screen(d);
            return s.contains("2号楼") && s.contains("非常紧急") && s.contains("中期");
        }, 5000));
        // The new report is at position 2; its detail must show the dictated description.
        d.item("mRecyclerView", 2);
        assertTrue(d.waitUntil(() -> AnnouncementTest.screen(d).contains("2号楼电井冒烟"), 5000));
    }

    /** A debrief with a photo shows on the detail; the people, the supplies per building and the plan open. */
    @Test
    public void debriefShowsOnDetail() throws Exception {
        // Waits for the stored pipe-burst alarm, then opens the first row and waits for its detail
        // text.
        d.start("SiteConditionsListActivity");
        assertTrue(d.waitUntil(() -> AnnouncementTest.screen(d).contains("水管爆裂"), 5000));
        d.item("mRecyclerView", 0);
        assertTrue(d.waitUntil(() -> AnnouncementTest.screen(d).contains("1号楼地下车库冒烟"), 5000));
        // An empty debrief is refused with a toast asking for a detailed description.
        d.click("btn_submit");
        assertEquals("请输入详细的情况描述", ShadowToast.getTextOfLatestToast());
        d.type("voice_content", "已疏散住户，火情已控制");
        photo("file_pic");
        d.click("btn_submit");
        assertTrue(d.waitUntil(() -> "情况汇报成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // The detail must show the debrief text and a count of one photo.
        assertTrue(d.waitUntil(() -> {
            String s = AnnouncementTest.screen(d);
            return s.contains("已疏散住户，火情已控制") && s.contains("照片 1 张");
        }, 5000));

        // People, then supplies, each checked by a text they list; picking building 2 in supplies
        // must list its sandbags.
        d.click("btn_people");
        assertTrue(d.waitUntil(() -> AnnouncementTest.screen(d).contains("现场指挥"), 5000));
        d.back();
        d.click("btn_supplies");
        assertTrue(d.waitUntil(() -> AnnouncementTest.screen(d).contains("灭火器"), 5000));
        d.click("btn_check_build");
        choose("2号楼");
        assertTrue(d.waitUntil(() -> AnnouncementTest.screen(d).contains("沙袋"), 5000));
        d.back();
        // The reserve-plan button is checked only by the class of the screen it opens.
        d.click("btn_reserve_plan");
        assertTrue(d.current().getClass().getSimpleName().equals("ReservePlanStatisticsActivity"));
    }

    /** Chooses the item with this text in the open list dialog (picker or choice dialog). */
    private void choose(String text) {
        // Takes the list of the most recent AlertDialog; items are matched by their String.valueOf
        // text.
        android.widget.ListView list = ShadowAlertDialog.getLatestAlertDialog().getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (text.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                // Clicks with the view the adapter makes for that position, then settles so the
                // dialog's handler runs; no match throws IllegalArgumentException.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                d.settle(300);
                return;
            }
        }
        throw new IllegalArgumentException("no choice " + text);
    }

    /** Taps the add cell of a photo grid, chooses 拍照 and answers the camera with a picture. */
    private void photo(String grid) throws Exception {
        // Kept before tapping, because the camera result must be delivered to the screen that
        // asked for it.
        Activity activity = d.current();
        d.item(grid, 0);
        choose("拍照");
        // The request the choice just started, taken so its intent can be answered.
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        File pic = new File(activity.getFilesDir(), "alarm.jpg");
        // Writes a three-byte file in the app's files directory so the returned path points at an
        // existing file.
        Files.write(pic.toPath(), new byte[]{1, 2, 3});
        // Answers with RESULT_OK and the file path in the url extra, then settles so the grid can
        // update.
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().putExtra("url", pic.getAbsolutePath()));
        d.settle(100);
    }
}
