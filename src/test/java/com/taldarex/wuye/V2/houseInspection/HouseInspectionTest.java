/*
 * Runs the house hand-over inspection through its stages on a shared Driver: home counts, claiming
 * a house, cancelling a claim, reporting a problem, finishing rectification, failing a re-test and
 * delivering. The Before method calls Driver.server(), signs in and waits for the home screen to
 * load. Most tests then open the bill list through openBills and switch status tabs by their
 * labels. Rows are acted on through rowAction, which climbs from a visible text to its
 * RecyclerView item and clicks a child found by id name or by text. The sign and takePhoto helpers
 * fake the touch and camera input the screens require.
 */
package com.taldarex.wuye.V2.houseInspection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import com.taldarex.wuye.host.Driver;
import com.taldarex.wuye.host.Login;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** House hand-over inspection, from the home screen's project progress to delivery. */
@RunWith(RobolectricTestRunner.class)
public class HouseInspectionTest {
    private final Driver driver = new Driver();

    @Before
    public void signIn() {
        Driver.server();
        Login.withPresenter(driver, "13800000001", "123456");
        driver.start("HouseInspectionHomeActivity");
        // The building row appearing means the home data has loaded, so no test starts its
        // assertions against an empty screen.
        driver.waitUntil(() -> driver.dump().contains("1号楼"), 5000);
    }

    /** Delivered versus total for the project, by building and by house type. */
    @Test
    public void homeShowsDeliveredOfTotalByBuildingAndType() {
        // The dump is passed as the failure message, so a mismatch prints the whole screen text.
        assertEquals(driver.dump(), "8", text("house_count_tv"));
        assertTrue(driver.dump(), driver.dump().contains("1/5"));
        driver.clickText("户型");
        driver.waitUntil(() -> driver.dump().contains("两室一厅"), 5000);
        assertTrue(driver.dump(), driver.dump().contains("三室两厅"));
        assertTrue(driver.dump(), driver.dump().contains("0/4"));
    }

    /** A building's houses by floor; a free house is claimed and joins the claimed bills, a claimed one is refused. */
    @Test
    public void claimedHouseJoinsTheClaimedBills() {
        driver.clickText("1号楼");
        driver.waitUntil(() -> driver.dump().contains("1-202"), 5000);
        assertEquals("HouseListInspectionActivity", screen());
        // A house already claimed by another user is refused with a toast that names the claimant.
        driver.clickText("1-101");
        assertEquals("该房屋已由张三申领", ShadowToast.getTextOfLatestToast());
        driver.clickText("1-202");
        assertEquals("1-202 待申领", text("unit_name_tv"));
        driver.click("unit_select_btn");
        driver.waitUntil(() -> "申领成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
        // The unclaimed label disappearing shows that the house list reloaded after the claim.
        driver.waitUntil(() -> !driver.dump().contains("待申领"), 5000);
        // Going back home and calling openBills again fetches the bill list anew, so it must now
        // hold the new claim's bill.
        driver.click("custom_title_back");
        openBills();
        driver.waitUntil(() -> driver.dump().contains("YF-2026-007"), 5000);
        assertTrue(driver.dump(), driver.dump().contains("YF-2026-007"));
    }

    /** The claimed bills of the project; cancelling a claim takes the bill off the list for good. */
    @Test
    public void cancelledClaimLeavesTheClaimedList() {
        openBills();
        assertTrue(driver.dump(), driver.dump().contains("YF-2026-002"));
        rowAction("YF-2026-002", "取消申领");
        driver.waitUntil(() -> "取消申领成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
        // Leaving and reopening the list forces a new fetch, so the bill's absence shows the
        // cancel was stored on the server and not just removed from the old list.
        driver.back();
        openBills();
        assertFalse(driver.dump(), driver.dump().contains("YF-2026-002"));
    }

    /** Start the inspection, report a problem with a photo on one item, sign: the bill waits for rectification. */
    @Test
    public void reportedProblemSendsTheBillToRectify() throws Exception {
        openBills();
        rowAction("YF-2026-001", "验房");
        driver.waitUntil(() -> driver.dump().contains("防水"), 5000);
        assertEquals("HouseInspectionStartActivity", screen());
        ExpandableListView items = (ExpandableListView) driver.view("mExpandableListView");
        // Packed position (group 1, child 0) is turned into a flat list position, so the click
        // lands on the first item of the second group. The view passed along is the one the
        // adapter builds for that position.
        int pos = items.getFlatListPosition(ExpandableListView.getPackedPositionForChild(1, 0));
        items.performItemClick(items.getAdapter().getView(pos, null, items), pos, pos);
        // The 300 ms settle lets the started activity come up before screen reads its class name.
        driver.settle(300);
        assertEquals("ReportProblemActivity", screen());
        driver.waitUntil(() -> !driver.current().isFinishing(), 1000);
        driver.click("btn_select_company");
        driver.item("comm_select_list", 0);
        driver.click("btn_select_degree");
        driver.item("comm_select_list", 2);
        driver.type("problem_tv", "卫生间地漏渗水");
        // Save is refused without a picture, as HouseInspectionRulesTest shows, so a photo is
        // attached before saving.
        takePhoto();
        driver.click("btn_save");
        driver.waitUntil(() -> screen().equals("HouseInspectionStartActivity"), 5000);
        // The item must show the problem marker before submitting; with a problem reported, the
        // confirm button carries 上报问题 instead of the pass label.
        assertTrue(driver.dump(), driver.dump().contains("有问题"));
        driver.click("btn_submit");
        assertEquals("上报问题", text("btn_confirm"));
        sign("mSignaturePad");
        driver.click("btn_confirm");
        driver.waitUntil(() -> screen().equals("HouseInspectionBillActivity"), 5000);
        assertEquals("整改上报问题成功", ShadowToast.getTextOfLatestToast());
        driver.clickText("待整改");
        driver.waitUntil(() -> driver.dump().contains("YF-2026-001"), 5000);
        rowAction("YF-2026-001", "整改");
        driver.waitUntil(() -> driver.dump().contains("卫生间地漏渗水"), 5000);
        // The rectify list shows the problem under its room and item names joined by a dash.
        assertTrue(driver.dump(), driver.dump().contains("卫生间-防水"));
    }

    /** Completing the rectification of the bill's last problem sends the bill to re-test. */
    @Test
    public void completedRectifyMovesTheBillToReview() {
        openBills();
        driver.clickText("待整改");
        driver.waitUntil(() -> driver.dump().contains("YF-2026-003"), 5000);
        rowAction("YF-2026-003", "整改");
        driver.waitUntil(() -> driver.dump().contains("卫生间渗水"), 5000);
        driver.clickText("卫生间渗水");
        driver.waitUntil(() -> driver.dump().contains("示例装修公司"), 5000);
        // Opening a problem that already has a rectification shows its title and the reported
        // description.
        assertEquals("已有整改", text("custom_title_text"));
        assertEquals("卫生间渗水", text("problem_tv"));
        driver.click("custom_title_back");
        // Back on the rectify list, completing acts on the bill's only remaining problem. The
        // toast is awaited before its row is checked to be gone.
        driver.click("btn_complete");
        driver.waitUntil(() -> "整改完成".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertFalse(driver.dump(), driver.dump().contains("卫生间渗水"));
        driver.back();
        // The bill is looked for under the re-test tab only after the problem has left the rectify
        // list.
        driver.clickText("待复验");
        driver.waitUntil(() -> driver.dump().contains("YF-2026-003"), 5000);
        assertTrue(driver.dump(), driver.dump().contains("YF-2026-003"));
    }

    /** A failed re-test, signed, sends the bill back to rectification and enters the problem's history. */
    @Test
    public void failedReviewSendsTheBillBackToRectify() {
        openBills();
        driver.clickText("待复验");
        driver.waitUntil(() -> driver.dump().contains("YF-2026-004"), 5000);
        rowAction("YF-2026-004", "复验");
        driver.waitUntil(() -> driver.dump().contains("墙面开裂"), 5000);
        assertEquals("HouseInspectionReviewActivity", screen());
        // Even after the row's 通过 action, the confirm button reads 上报问题, and the bill is expected
        // to go back to rectification.
        rowAction("墙面开裂", "通过");
        driver.click("btn_submit");
        assertEquals("上报问题", text("btn_confirm"));
        // Confirming before drawing must be refused with the signature prompt; the pad is signed
        // only after that.
        driver.click("btn_confirm");
        assertEquals("请先签名!", ShadowToast.getTextOfLatestToast());
        sign("mSignaturePad");
        driver.click("btn_confirm");
        driver.waitUntil(() -> screen().equals("HouseInspectionBillActivity"), 5000);
        assertEquals("复验上报问题成功", ShadowToast.getTextOfLatestToast());
        driver.clickText("待整改");
        driver.waitUntil(() -> driver.dump().contains("YF-2026-004"), 5000);
        // The history screen is started directly with reformId 9302 instead of being reached
        // through the bill screens.
        driver.start(new android.content.Intent(driver.current(),
                com.taldarex.wuye.V2.houseInspection.activity.HouseInspectionReviewHistoryActivity.class).putExtra("reformId", "9302"));
        driver.waitUntil(() -> driver.dump().contains("不通过"), 5000);
        assertTrue(driver.dump(), driver.dump().contains("不通过"));
    }

    /** Delivery items and a meter reading, two signatures: the bill is delivered and the home count grows. */
    @Test
    public void deliveredHouseCountsOnTheHome() {
        openBills();
        driver.clickText("待交付");
        driver.waitUntil(() -> driver.dump().contains("YF-2026-005"), 5000);
        rowAction("YF-2026-005", "交付");
        driver.waitUntil(() -> driver.dump().contains("钥匙"), 5000);
        assertTrue(driver.dump(), driver.dump().contains("水表"));
        // Each delivery item is clicked through its own label. After that, only the meter reading
        // is missing, which the first next press reports.
        rowAction("钥匙", "钥匙");
        rowAction("水表", "水表");
        driver.click("btn_next");
        assertEquals("请填写表读数", ShadowToast.getTextOfLatestToast());
        ((TextView) rowView("水表", "meter_value_edit")).setText("123.5");
        driver.click("btn_next");
        assertEquals("HouseInspectionSignDoubleActivity", screen());
        sign("ownerSignaturePad");
        // Only the owner pad has been signed, so confirm is refused with the handler prompt; both
        // pads are needed to deliver.
        driver.click("btn_confirm");
        assertEquals("请经办人签名!", ShadowToast.getTextOfLatestToast());
        sign("userSignaturePad");
        driver.click("btn_confirm");
        driver.waitUntil(() -> screen().equals("HouseInspectionBillActivity"), 5000);
        assertEquals("交付成功", ShadowToast.getTextOfLatestToast());
        driver.clickText("已交付");
        driver.waitUntil(() -> driver.dump().contains("YF-2026-005"), 5000);
        driver.click("custom_title_back");
        // After going back home, the wait lasts until the delivered count reads 2 following this
        // delivery.
        driver.waitUntil(() -> "2".equals(text("deliver_count_tv")), 5000);
        assertEquals("2", text("deliver_count_tv"));
    }

    /** Clicks the view showing label in the list row that shows key. */
    private void rowAction(String key, String label) {
        // The 300 ms settle after the click lets any started screen or request finish before the
        // caller reads the window.
        View v = rowView(key, label);
        v.performClick();
        driver.settle(300);
    }

    /** The view in key's list row whose text is label or whose id name is label. */
    private View rowView(String key, String label) {
        // The key text is searched for across the whole visible window. The climb stops at the
        // first ancestor whose parent is a RecyclerView, which is the item view. A missing key or
        // a key outside any RecyclerView ends in an exception, not in the AssertionError below.
        View row = find(driver.current().getWindow().getDecorView(), key);
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        // The label is tried first as an id name in Driver.R_PACKAGE, and getIdentifier returns 0
        // when no such id exists. Only then is it matched as visible text, so a label that equals
        // an id name always resolves to that id.
        int id = driver.current().getResources().getIdentifier(label, "id", Driver.R_PACKAGE);
        View v = id != 0 ? row.findViewById(id) : find(row, label);
        if (v == null) {
            throw new AssertionError("no " + label + " in the row of " + key + "\n" + driver.dump());
        }
        return v;
    }

    /**
     * Depth-first search for the first visible TextView whose whole text equals the given text. A
     * view that is not visible hides its entire subtree, and partial matches do not count.
     */
    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View hit = find(g.getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /**
     * The wait accepts any bill number with the shared prefix, so it only proves that the list has
     * some rows.
     */
    private void openBills() {
        driver.click("btn_view");
        driver.waitUntil(() -> driver.dump().contains("YF-2026-0"), 5000);
    }

    private String screen() {
        return driver.current().getClass().getSimpleName();
    }

    /** Draws a stroke on the signature pad. */
    private void sign(String id) {
        // Down, move and up events at rising times draw one stroke from (10,10) through (60,50) to
        // (120,90), which the signature checks accept as signed.
        View pad = driver.view(id);
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_MOVE, 60, 50, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 120, 90, 0));
    }

    /** Taps the add cell, picks 拍照 and answers the camera with a picture at the asked path. */
    private void takePhoto() throws Exception {
        // The activity is captured before the click, so the camera request and its result are both
        // tied to the report screen.
        Activity activity = driver.current();
        driver.click("add_new_picture");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Item 0 of the chooser is the camera choice. The screen must respond by starting an
        // activity for a result with an output Uri.
        shadowOf(dialog).clickOnItem(0);
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        Uri out = asked.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The file is written under the last path segment of that Uri, in the photo external files
        // dir or, if that is null, the internal files dir. The three bytes only need to exist.
        java.io.File dir = activity.getExternalFilesDir("photo") != null ? activity.getExternalFilesDir("photo") : activity.getFilesDir();
        java.nio.file.Files.write(new java.io.File(dir, out.getLastPathSegment()).toPath(), new byte[]{1, 2, 3});
        // The result is sent with RESULT_OK and no data intent, so the screen must use the file it
        // named itself.
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, null);
        driver.settle(100);
    }

    private String text(String id) {
        // The view with that id name must be a TextView, or the cast throws.
        return ((TextView) driver.view(id)).getText().toString();
    }
}
