/*
 * Takes routine inspection bills through their screens. Each test signs in through the presenter,
 * opens NormalInspectionDetailActivity with a taskBillId and a fragmentFlag tab, clicks its
 * buttons, and then checks the toast and the server's copy of the bill fetched by serverBill,
 * often together with the device copy in NormalInspectionDbHelper. Account 13800000001 shows up on
 * the server as handlerId 101 and 13800000002 as 102, so transfers and dispatches are checked by
 * handlerId. The server keeps its state between sign-ins, which lets the second user see what the
 * first one changed. row walks the view tree to find a task row, and markers counts the overlays
 * drawn on the route map.
 */
package com.taldarex.wuye.V2.normalInspection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.taldarex.wuye.Utils.UserInfoUtil;
import com.taldarex.wuye.V2.normalInspection.activity.InspectionPointBindingActivity;
import com.taldarex.wuye.V2.normalInspection.activity.NormalInspectionDetailActivity;
import com.taldarex.wuye.V2.normalInspection.activity.PointBindingListActivity;
import com.taldarex.wuye.V2.normalInspection.activity.TransferNormalInspectionActivity;
import com.taldarex.wuye.V2.normalInspection.bean.NormalInspectionDetail;
import com.taldarex.wuye.V2.normalInspection.helper.NormalInspectionDbHelper;
import com.taldarex.wuye.host.Driver;
import com.taldarex.wuye.host.Login;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Routine inspection jobs through their screens against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class NormalInspectionTest {
    private final Driver driver = new Driver();

    /**
     * Driver.server() runs before every sign-in, including the second sign-in inside a test. The
     * bill state survives it, because later assertions read the bills the first user changed.
     */
    private void signIn(String account) {
        Driver.server();
        assertTrue(Login.withPresenter(driver, account, "123456").startsWith("signed in"));
    }

    /** The detail screen as a push or a list row opens it. */
    private Activity openDetail(String taskBillId, int fragmentFlag) {
        // Built as an explicit intent so that taskBillId is a string extra and fragmentFlag an int
        // extra. In these tests flag 0 opens a pool bill, 1 a not-started bill, 2 one in progress
        // and 3 a finished one.
        return driver.start(new Intent().setComponent(new ComponentName(RuntimeEnvironment.getApplication(),
                NormalInspectionDetailActivity.class.getName()))
                .putExtra("taskBillId", taskBillId).putExtra("fragmentFlag", fragmentFlag));
    }

    private boolean shown(String idName) {
        // Only VISIBLE counts; INVISIBLE and GONE both read as not shown.
        return driver.view(idName).getVisibility() == View.VISIBLE;
    }

    /** A bill of the pool is grabbed; it becomes the user's not-started bill. */
    @Test
    public void grabABillFromThePool() throws Exception {
        signIn("13800000001");
        Activity detail = openDetail("7001", 0);
        // A pool bill offers both receive and deal_with, and deal_with is the dispatch path used
        // in dispatchAndRefusedTransfer.
        assertTrue(shown("normal_inspection_detail_order_receive"));
        assertTrue(shown("normal_inspection_detail_order_deal_with"));
        driver.click("normal_inspection_detail_order_receive");
        // Receiving finishes the detail screen, so isFinishing is the signal that the toast and
        // the server copy can be read.
        assertTrue(driver.waitUntil(detail::isFinishing, 5000));
        assertEquals("接单成功", ShadowToast.getTextOfLatestToast());
        JsonObject bill = serverBill("7001");
        assertEquals("未开始", bill.get("billstatus").getAsString());
        // 101 is the handlerId of account 13800000001, the user who grabbed the bill.
        assertEquals("101", bill.get("handlerId").getAsString());

        // Reopened on tab 1, the grabbed bill now offers the start button.
        openDetail("7001", 1);
        assertTrue(shown("normal_inspection_detail_order_start"));
    }

    /**
     * Starting stores the bill on the device; ending it with its points missed (漏检结束) and
     * uploading gives the server the finished bill.
     */
    @Test
    public void startEndMissedAndUpload() throws Exception {
        signIn("13800000001");
        openDetail("7003", 1);
        driver.click("normal_inspection_detail_order_start");
        // The device copy is read only after the 开始成功 toast; its first point object is then
        // checked by name.
        assertTrue(driver.waitUntil(() -> "开始成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        NormalInspectionDetail stored = NormalInspectionDbHelper.getInstance().getInspectionDetailByDb("7003");
        assertNotNull(stored);
        assertEquals("车库入口", stored.getTaskbillObj().get(0).getObjName());
        assertEquals("进行中", serverBill("7003").get("billstatus").getAsString());
        assertTrue(shown("normal_inspection_detail_missed_end"));
        // Upload stays GONE while the bill still has an open point, and appears only once 漏检结束 has
        // ended it.
        assertEquals(View.GONE, driver.view("normal_inspection_detail_upload").getVisibility());

        driver.click("normal_inspection_detail_missed_end");
        // Confirming the dialog marks the open point 漏检 in the device copy, which is read back
        // right after.
        driver.click("two_button_dialog_sure");
        assertEquals("漏检", NormalInspectionDbHelper.getInstance().getInspectionDetailByDb("7003")
                .getTaskbillObj().get(0).getBillstate());
        assertTrue(shown("normal_inspection_detail_upload"));

        driver.click("normal_inspection_detail_upload");
        assertTrue(driver.waitUntil(() -> "巡检数据上传成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        JsonObject bill = serverBill("7003");
        assertEquals("已完成", bill.get("billstatus").getAsString());
        // finishPointNum 1 shows the server counting the missed point as finished.
        assertEquals(1, bill.get("finishPointNum").getAsInt());
        assertEquals("漏检", bill.getAsJsonArray("taskbillObj").get(0).getAsJsonObject().get("billstate").getAsString());
        // After the upload the device copy's point is flagged isUploadFinish.
        assertTrue(NormalInspectionDbHelper.getInstance().getInspectionDetailByDb("7003").getTaskbillObj().get(0).isUploadFinish());
    }

    /**
     * 张三 hands a not-started bill to 李四; 李四 sees the request in the transfer list and agrees,
     * and the bill is his.
     */
    @Test
    public void transferABillAndTheReceiverAgrees() throws Exception {
        signIn("13800000001");
        Activity detail = openDetail("7002", 1);
        // On a not-started bill, custom_title_right opens the colleague picker; row 1 is the
        // colleague who later appears as handler 102.
        driver.click("custom_title_right");
        driver.item("recycler_view_inspection_contact", 1);
        driver.click("tv_inspection_contact_con");
        assertTrue(driver.waitUntil(detail::isFinishing, 5000));
        assertEquals("未开始转单成功", ShadowToast.getTextOfLatestToast());
        // ranState 待确认 marks a transfer that is waiting for the receiver's answer.
        assertEquals("待确认", serverBill("7002").get("ranState").getAsString());

        // Signing in as the receiver replaces the stored user, so from here on serverBill sends
        // the second user's token.
        signIn("13800000002");
        driver.start(TransferNormalInspectionActivity.class.getName());
        RecyclerView list = (RecyclerView) driver.view("transfer_inspection_list");
        // The transfer list holds a single request, and its row names the sender.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("转单人：张三", ((TextView) driver.view("transfer_from_tv")).getText().toString());
        driver.item("transfer_inspection_list", 0);
        assertTrue(driver.waitUntil(() -> driver.current() instanceof NormalInspectionDetailActivity, 3000));
        // Opened from the transfer list, the detail offers the receiver's agree button.
        assertTrue(shown("normal_inspection_detail_agree"));
        driver.click("normal_inspection_detail_agree");
        assertTrue(driver.waitUntil(() -> "未开始转单通过".equals(ShadowToast.getTextOfLatestToast()), 5000));
        JsonObject bill = serverBill("7002");
        assertEquals("同意", bill.get("ranState").getAsString());
        assertEquals("102", bill.get("handlerId").getAsString());
        // After agreeing, the detail closes back to the transfer list, which reloads without the
        // answered request.
        assertTrue(driver.waitUntil(() -> driver.current() instanceof TransferNormalInspectionActivity
                && ((RecyclerView) driver.view("transfer_inspection_list")).getAdapter().getItemCount() == 0, 3000));
    }

    /**
     * Rules of the colleague picker and the transfer answer: confirming with nobody chosen is refused;
     * a dispatch gives the pool bill to the chosen colleague; a refused transfer leaves the bill with
     * its sender.
     */
    @Test
    public void dispatchAndRefusedTransfer() throws Exception {
        signIn("13800000001");
        Activity detail = openDetail("7004", 0);
        driver.click("normal_inspection_detail_order_deal_with");
        // Confirming with nobody chosen only toasts 请选择人员; the picker stays open so a row can
        // still be chosen.
        driver.click("tv_inspection_contact_con");
        assertEquals("请选择人员", ShadowToast.getTextOfLatestToast());
        driver.item("recycler_view_inspection_contact", 1);
        driver.click("tv_inspection_contact_con");
        assertTrue(driver.waitUntil(detail::isFinishing, 5000));
        assertEquals("派单成功", ShadowToast.getTextOfLatestToast());
        assertEquals("102", serverBill("7004").get("handlerId").getAsString());
        // A dispatch turns the pool bill into 未开始 for handler 102 in one step, with nothing for
        // the receiver to confirm.
        assertEquals("未开始", serverBill("7004").get("billstatus").getAsString());

        openDetail("7005", 1);
        driver.click("custom_title_right");
        driver.item("recycler_view_inspection_contact", 1);
        driver.click("tv_inspection_contact_con");
        // No toast is checked for this transfer; the test waits until the server's bill carries a
        // ranState field.
        assertTrue(driver.waitUntil(() -> serverBill("7005").has("ranState"), 5000));

        signIn("13800000002");
        openDetail("7005", 1);
        // While a transfer is pending, the receiver's detail hides start and shows the refuse
        // button.
        assertEquals(View.GONE, driver.view("normal_inspection_detail_order_start").getVisibility());
        driver.click("normal_inspection_detail_order_refused");
        assertTrue(driver.waitUntil(() -> "未开始转单拒绝".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals("拒绝", serverBill("7005").get("ranState").getAsString());
        // Refusing leaves the bill with handler 101, the sender.
        assertEquals("101", serverBill("7005").get("handlerId").getAsString());
    }

    /**
     * A point without coordinates is bound to where the user stands; the list then shows its
     * coordinates, and the route map of its task bill marks it with the other bound point.
     */
    @Test
    public void bindAPointToTheCurrentPosition() {
        signIn("13800000001");
        // The position the binding screen fetches is taken from the wuye.lat and wuye.lng
        // properties set here.
        System.setProperty("wuye.lat", "22.5433");
        System.setProperty("wuye.lng", "114.0581");
        driver.start(PointBindingListActivity.class.getName());
        assertEquals("阳光花园", ((TextView) driver.view("custom_title_text")).getText().toString());
        RecyclerView list = (RecyclerView) driver.view("point_binding_list");
        // The community has four points, and the first row shows no coordinates yet.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("未绑定坐标", ((TextView) driver.view("point_binding_location_tv")).getText().toString());
        driver.item("point_binding_list", 0);
        assertTrue(driver.current() instanceof InspectionPointBindingActivity);
        driver.click("btn_point_binding");
        // Binding before a position has been fetched is refused.
        assertEquals("请先获取当前位置", ShadowToast.getTextOfLatestToast());
        driver.click("btn_location_binding");
        // The location button's own text becomes the fetched position, latitude first and then
        // longitude.
        assertEquals("当前位置：22.5433,114.0581", ((TextView) driver.view("btn_location_binding")).getText().toString());
        driver.click("btn_point_binding");
        assertTrue(driver.waitUntil(() -> driver.current() instanceof PointBindingListActivity, 5000));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertTrue(driver.waitUntil(() -> "22.5433,114.0581".equals(
                ((TextView) driver.view("point_binding_location_tv")).getText().toString()), 5000));

        // The map of bill 7001 is polled with markers until it has drawn two overlays.
        driver.start("InspectionLineActivity", "taskBillId=7001");
        com.baidu.mapapi.map.BaiduMap map = ((com.baidu.mapapi.map.MapView) driver.view("taldarex_baidu_map")).getMap();
        assertTrue(driver.waitUntil(() -> markers(map) == 2, 5000));
    }

    /** From the detail: a point of a bill in progress opens for inspection, its menu leads to 异常事件. */
    @Test
    public void inspectAPointFromTheBillDetail() {
        signIn("13800000001");
        openDetail("7007", 2);
        // Tab 2 loads the bill before missed_end appears, so the wait comes before the row click.
        assertTrue(driver.waitUntil(() -> shown("normal_inspection_detail_missed_end"), 5000));
        driver.item("recycler_view_ll_normal_inspection_detail", 0);
        assertEquals("NormalInspectionPointActivity", driver.current().getClass().getSimpleName());
        assertEquals("更多", ((TextView) driver.view("custom_title_right")).getText().toString());
        driver.click("custom_title_right");
        // The 更多 menu is a PopupWindow outside the activity's view tree, so its ListView is taken
        // from the latest popup.
        android.widget.ListView menu = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .getLatestPopupWindow().getContentView().findViewById(com.taldarex.wuye.R.id.drop_down_menu_list);
        // Position 1, the menu's second entry, leads to NormalInspectionAbnormalPointActivity;
        // performItemClick with a null view still calls the list's item listener.
        menu.performItemClick(null, 1, 1);
        driver.settle(300);
        assertEquals("NormalInspectionAbnormalPointActivity", driver.current().getClass().getSimpleName());
    }

    /** From the task list: a bill's 查看路线 maps its points that are bound to coordinates. */
    @Test
    public void routeMapFromTheTaskList() {
        signIn("13800000001");
        driver.start("NormalInspectionListActivity");
        driver.waitUntil(() -> driver.dump().contains("未开始("), 5000);
        // The count on the tab label depends on the shared server store, so the exact 未开始(n) text
        // is read from the dump with a regex and then clicked.
        java.util.regex.Matcher tab = java.util.regex.Pattern.compile("未开始\\(\\d+\\)").matcher(driver.dump());
        assertTrue(driver.dump(), tab.find());
        driver.clickText(tab.group());
        assertTrue(driver.dump(), driver.waitUntil(() -> row("4号楼消防通道巡检") != null, 5000));
        // inspection_task_line_tv inside the matched row opens the route of that bill only.
        row("4号楼消防通道巡检").findViewById(com.taldarex.wuye.R.id.inspection_task_line_tv).performClick();
        driver.settle(300);
        assertEquals("InspectionLineActivity", driver.current().getClass().getSimpleName());
        com.baidu.mapapi.map.BaiduMap map = ((com.baidu.mapapi.map.MapView) driver.view("taldarex_baidu_map")).getMap();
        // The wait ends once markers counts one overlay on the route map of 4号楼消防通道巡检.
        assertTrue(driver.waitUntil(() -> markers(map) == 1, 5000));
    }

    /** The row of a task list tab that names the bill, laid out as on a device. */
    private View row(String name) {
        return row(driver.current().getWindow().getDecorView(), name);
    }

    /**
     * Depth-first search of the view tree. The inspection_recycler is measured at 1080 px wide and
     * laid out before its children are searched, because a RecyclerView that has not been laid out
     * holds no row views.
     */
    private static View row(View v, String name) {
        if (v instanceof RecyclerView && v.getId() == com.taldarex.wuye.R.id.inspection_recycler) {
            v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST));
            v.layout(0, 0, 1080, v.getMeasuredHeight());
        }
        // A match is the task name TextView with exactly this text, and its parent is returned as
        // the row, so the name view must sit directly in the row's layout.
        if (v instanceof TextView && v.getId() == com.taldarex.wuye.R.id.inspection_task_name_tv && name.contentEquals(((TextView) v).getText())) {
            return (View) v.getParent();
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = row(((android.view.ViewGroup) v).getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        // null when no row in the tree carries the name; row(String) passes it on, and the
        // callers' waits poll until it is not null.
        return null;
    }

    /** The overlays the route map drew (the map stand-in keeps them in a package field). */
    private static int markers(com.baidu.mapapi.map.BaiduMap map) {
        try {
            // getDeclaredField looks only at the map's own class; a missing field or a refused
            // access fails the test as an AssertionError.
            java.lang.reflect.Field overlays = map.getClass().getDeclaredField("overlays");
            overlays.setAccessible(true);
            return ((java.util.List<?>) overlays.get(map)).size();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The point filter: by coordinates (无坐标 leaves out bound points) and by name or code. */
    @Test
    public void filterPointsByCoordinatesAndName() {
        signIn("13800000001");
        driver.start(PointBindingListActivity.class.getName());
        driver.click("custom_title_right");
        // Row 1 of type_list is chosen; afterwards fewer than 4 points remain, and every remaining
        // point must have a latitude.
        driver.item("type_list", 1);
        driver.click("btn_confirm");
        RecyclerView list = (RecyclerView) driver.view("point_binding_list");
        assertTrue(driver.waitUntil(() -> list.getAdapter().getItemCount() < 4, 5000));
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            assertTrue(((com.taldarex.wuye.V2.normalInspection.adpter.PointBindingAdapter) list.getAdapter())
                    .getData().get(i).getLatitude() != null);
        }
        driver.click("custom_title_right");
        // Searching by the code QR-7111 leaves one row, whose name is then checked.
        driver.type("search_tv", "QR-7111");
        driver.click("btn_confirm");
        assertTrue(driver.waitUntil(() -> list.getAdapter().getItemCount() == 1, 5000));
        assertEquals("东侧消防通道/2号楼一层", ((TextView) driver.view("point_binding_name_tv")).getText().toString());
    }

    /**
     * Sync, a transfer in progress and the lock check: a bill in progress that is not on the device is
     * downloaded; handed to a colleague it is locked (only the transfer can be withdrawn); once the
     * colleague has agreed, the lock check takes it off the device.
     */
    @Test
    public void syncTransferInProgressAndLockCheck() {
        signIn("13800000001");
        openDetail("7006", 2);
        // Opening an in-progress bill that the device lacks downloads it; the wait ends when the
        // database returns 7006.
        assertTrue(driver.waitUntil(() -> NormalInspectionDbHelper.getInstance().getInspectionDetailByDb("7006") != null, 5000));
        assertTrue(driver.waitUntil(() -> shown("normal_inspection_detail_missed_end"), 3000));
        Activity detail = driver.current();
        driver.click("custom_title_right");
        driver.item("recycler_view_inspection_contact", 1);
        driver.click("tv_inspection_contact_con");
        assertTrue(driver.waitUntil(detail::isFinishing, 5000));
        assertEquals("进行中转单成功", ShadowToast.getTextOfLatestToast());
        // A transfer of a bill in progress keeps the device copy and marks it locked.
        assertTrue(NormalInspectionDbHelper.getInstance().getInspectionDetailByDb("7006").isLock());

        openDetail("7006", 2);
        // The locked bill shows cancel and hides missed_end.
        assertTrue(shown("normal_inspection_detail_cancel"));
        assertEquals(View.GONE, driver.view("normal_inspection_detail_missed_end").getVisibility());
        driver.back();

        signIn("13800000002");
        // The receiver's agreement is posted straight to updateState as the second user, with
        // ranId and taskBillId both 7006, instead of through the screens.
        post("saas/inspection/ransferstaff/updateState", "ranId", "7006", "state", "同意", "taskBillId", "7006");
        signIn("13800000001");
        openDetail("7006", 2);
        // Reopened as the sender, the lock check sees the agreed transfer: the screen toasts
        // 巡检单已转给李四 and closes, so current() becomes null.
        assertTrue(driver.waitUntil(() -> "巡检单已转给李四".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals(null, driver.current());
        // The lock check also deletes the bill's device copy.
        assertEquals(null, NormalInspectionDbHelper.getInstance().getInspectionDetailByDb("7006"));
    }

    /** The bill as the detail endpoint answers it. */
    private static JsonObject serverBill(String id) {
        // The server's copy is fetched by id, so assertions read what the screens sent rather than
        // what they show.
        return post("saas/inspection/inspection/taskbill/detail", "id", id).getAsJsonObject();
    }

    /** A form POST as the signed-in user; the reply's data. */
    private static com.google.gson.JsonElement post(String path, String... form) {
        // The same form POST as NormalInspectionListTest.post: name and value pairs in turn, the
        // stored token as header, and the reply's data element returned, with IO failures raised
        // as AssertionError.
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < form.length; i += 2) {
            body.add(form[i], form[i + 1]);
        }
        Request request = new Request.Builder().url(System.getProperty("wuye.apiBase") + path)
                .header("token", UserInfoUtil.getInstance().getToken()).post(body.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject().get("data");
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
