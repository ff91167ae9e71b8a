/*
 * Drives the actions on a work order's detail screen for orders 5004 to 5008: dispatch, refusal,
 * transfer, reinforcement, return, follow-up, delay, suspension, closing, urgency, materials and
 * supervision. Tests switch between two accounts by signing in again partway through. The helpers
 * work together: toast polls the latest toast, on polls the current activity's simple class name,
 * reopen goes back and opens a detail again, and accept takes a pool order. Each step asserts the
 * action label through WorkOrderTests.actionShown before clicking button_one or button_two, so an
 * unexpected state fails there rather than triggering the wrong action. Steps within a test depend
 * on the server state left by the earlier ones.
 */
package com.taldarex.wuye.V2.works.work_order;

import static com.taldarex.wuye.V2.works.work_order.WorkOrderTests.actionShown;
import static com.taldarex.wuye.V2.works.work_order.WorkOrderTests.menu;
import static com.taldarex.wuye.V2.works.work_order.WorkOrderTests.openDetail;
import static com.taldarex.wuye.V2.works.work_order.WorkOrderTests.rows;
import static com.taldarex.wuye.V2.works.work_order.WorkOrderTests.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.taldarex.wuye.V2.works.work_order.activity.FollowUpRecordActivity;
import com.taldarex.wuye.V2.works.work_order.activity.MaterialUpdateActivity;
import com.taldarex.wuye.V2.works.work_order.activity.SuperviseListActivity;
import com.taldarex.wuye.V2.works.work_order.activity.WorkOrderListActivity;
import com.taldarex.wuye.V2.works.work_order.bean.FollowRecordBean;
import com.taldarex.wuye.V2.works.work_order.bean.MaterialRecordBean;
import com.taldarex.wuye.V2.works.work_order.bean.ServicePersonBean;
import com.taldarex.wuye.V2.works.work_order.bean.WorkOrderDetailBean;
import com.taldarex.wuye.V2.works.work_order.bean.WorkOrderPoolBean;
import com.taldarex.wuye.V2.works.work_order.fragment.MyToDoBillFragment;
import com.taldarex.wuye.host.Driver;
import com.taldarex.wuye.host.Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The detail's other actions, 督办 among them. */
@RunWith(RobolectricTestRunner.class)
public class WorkOrderActionsTest {
    private final Driver driver = new Driver();

    private boolean toast(String text) {
        return driver.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 5000);
    }

    private boolean on(String screen) {
        // The current activity has to exist while this polls, because its class name is read on
        // every check.
        return driver.waitUntil(() -> driver.current().getClass().getSimpleName().equals(screen), 5000);
    }

    private void reopen(String id) {
        // Leaving the detail first means the reopened one is loaded anew with the changed state.
        driver.back();
        openDetail(driver, id);
    }

    /** Accepts a pool order from its detail. */
    private void accept(String id) {
        openDetail(driver, id);
        // A pool order offers accept; once it is accepted, the next action is start.
        assertTrue(actionShown(driver, "接单"));
        driver.click("button_one");
        assertTrue(actionShown(driver, "开始"));
    }

    @Test
    public void dispatchedToMeThenRefusedGoesBackToThePool() {
        WorkOrderTests.login(driver, true);
        openDetail(driver, "5004");
        assertEquals("电梯按钮失灵", text(driver, "work_order_content_tv"));
        assertTrue(actionShown(driver, "接单"));
        // On a pool order, the second button leads to dispatching.
        driver.click("button_two");
        assertTrue(on("DispatchOrderActivity"));
        driver.click("custom_title_right");
        // Confirming with no handler chosen is refused.
        assertTrue(toast("请选择处理人"));
        // the work type is changed on the spot through SubCategoryActivity
        driver.view("work_type_tv").findViewById(com.taldarex.wuye.R.id.text_delete_text).performClick();
        // After the work type is changed, the test waits for the handler list before picking a
        // handler.
        assertTrue(driver.waitUntil(() -> !rows(driver, "house_tree_list").isEmpty(), 5000));
        driver.item("house_tree_list", 0);
        assertTrue(toast("修改工单类型成功"));
        assertTrue(driver.waitUntil(() -> !rows(driver, "handler_list").isEmpty(), 5000));
        assertEquals("张三", WorkOrderTests.<ServicePersonBean>rows(driver, "handler_list").get(0).getName());
        driver.item("handler_list", 0);
        // The second copy-list entry is the account that later finds the order among its copies.
        driver.item("copy_list", 1);
        driver.click("custom_title_right");
        assertTrue(toast("派单成功"));

        reopen("5004");
        assertTrue(actionShown(driver, "接单"));
        // Once dispatched to this user, the second button reads refuse and the category shows the
        // changed work type.
        assertEquals("拒绝", text(driver, "button_two"));
        assertEquals("水管维修", text(driver, "work_order_category_tv"));
        driver.click("button_two");
        assertTrue(toast("拒绝接单成功"));
        openDetail(driver, "5004");
        assertTrue(actionShown(driver, "接单"));
        // After refusal the order is back in the pool, with dispatch on the second button again.
        assertEquals("派单", text(driver, "button_two"));

        // the copy-to person has the order among the copies
        Login.withPresenter(driver, "13800000002", "123456");
        driver.start(new Intent(RuntimeEnvironment.getApplication(), WorkOrderListActivity.class).putExtra("position", 1));
        // A fixed one-second settle lets the list screen load before the tab is switched.
        driver.settle(1000);
        WorkOrderTests.tab(driver, "抄送我的");
        assertTrue(driver.waitUntil(() -> WorkOrderTests.<WorkOrderPoolBean>rows(driver, "mRecyclerView").stream()
                .anyMatch(b -> "电梯按钮失灵".equals(b.getContent())), 5000));
    }

    @Test
    public void transferIsRecalledReinforcementCalledAndTheOrderReturned() {
        WorkOrderTests.login(driver, true);
        accept("5005");
        driver.click("button_two");
        assertTrue(on("TransferOrderActivity"));
        // Two handlers are offered, and the second one is chosen as the transfer target.
        assertTrue(driver.waitUntil(() -> rows(driver, "handler_list").size() == 2, 5000));
        driver.item("handler_list", 1);
        driver.type("reason_et", "不在我的片区");
        driver.click("custom_title_right");
        assertTrue(toast("转单成功"));
        reopen("5005");
        // While the transfer is pending, the first action is to cancel it; cancelling brings back
        // start.
        assertTrue(actionShown(driver, "取消转单"));
        driver.click("button_one");
        assertTrue(toast("取消转单成功"));
        assertTrue(actionShown(driver, "开始"));

        menu(driver, "呼叫增援");
        assertTrue(on("CallReinforcementsActivity"));
        assertTrue(driver.waitUntil(() -> rows(driver, "mRecyclerView").size() == 2, 5000));
        driver.item("mRecyclerView", 1);
        driver.click("custom_title_right");
        assertTrue(toast("呼叫增援成功"));
        // the called person answers it, then the handler returns the order
        Login.withPresenter(driver, "13800000002", "123456");
        openDetail(driver, "5005");
        // For the account that was called, the first action is to confirm the reinforcement.
        assertTrue(actionShown(driver, "增援确认"));
        driver.click("button_one");
        assertTrue(toast("增援确认成功"));
        assertTrue(actionShown(driver, "开始"));
        WorkOrderTests.login(driver, true);
        openDetail(driver, "5005");
        assertTrue(actionShown(driver, "开始"));
        // Back as the handler, the second button offers to cancel the reinforcement.
        assertEquals("取消增援", text(driver, "button_two"));

        menu(driver, "退单");
        // Returning the order needs confirmation in a two-button dialog; afterwards the order can
        // be accepted again.
        driver.click("two_button_dialog_sure");
        assertTrue(toast("退单成功"));
        openDetail(driver, "5005");
        assertTrue(actionShown(driver, "接单"));
    }

    @Test
    public void followUpDelayAndSuspensionAreRecorded() throws Exception {
        WorkOrderTests.login(driver, true);
        accept("5006");
        menu(driver, "跟进");
        driver.click("btn_save");
        // Saving without content is refused.
        assertTrue(toast("请填写跟进内容"));
        // dictated: the voice stand-in hands over the text of wuye.voice
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // RECORD_AUDIO is granted first, and the property is cleared right after the click so that
        // nothing later reads it.
        System.setProperty("wuye.voice", "已联系业主约定明早上门");
        driver.click("sound_recording_followContent");
        System.clearProperty("wuye.voice");
        assertEquals("已联系业主约定明早上门", text(driver, "followContent_tv"));
        WorkOrderTests.takePhoto(driver);
        ((android.widget.Switch) driver.view("isNeedNext_Switch")).setChecked(true);
        // Turning on the next follow-up and confirming the picker sets a next time, which the
        // server record must hold in the form yyyy-MM-dd HH:mm.
        driver.view("next_time_tv").findViewById(com.taldarex.wuye.R.id.text_delete_text).performClick();
        driver.clickText("确定");
        driver.click("btn_save");
        assertTrue(toast("跟进成功"));
        // The server's follow record list is read directly to check that the photo was attached as
        // one file id.
        com.google.gson.JsonObject follow = WorkOrderTests.post("workbill/bill/getFollowRecordList", "billId=5006").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(1, follow.getAsJsonArray("fileId").size());
        assertTrue(follow.get("nextFollowTime").getAsString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));

        menu(driver, "延期");
        driver.click("btn_confirm");
        // Confirming without a number of hours is refused; 24 hours with a reason then succeeds.
        assertTrue(toast("请填写延期时长（小时）"));
        driver.type("time_tv", "24");
        driver.type("reason_tv", "配件需要订货");
        driver.click("btn_confirm");
        assertTrue(toast("延期成功"));

        menu(driver, "申请挂起");
        driver.click("btn_confirm");
        assertTrue(toast("请填写挂起原因"));
        driver.type("reason_tv", "业主出差");
        WorkOrderTests.takePhoto(driver);
        driver.click("btn_confirm");
        assertTrue(toast("挂起成功"));
        // After the suspension, the order detail on the server holds one file id.
        assertEquals(1, WorkOrderTests.post("workbill/bill/detail", "id=5006").getAsJsonObject().getAsJsonArray("fileId").size());

        WorkOrderDetailBean bean = new WorkOrderDetailBean();
        bean.setId("5006");
        bean.setBillDetailId("5006");
        // The follow-up record screen is opened with a bean that carries only the ids.
        driver.start(new Intent(RuntimeEnvironment.getApplication(), FollowUpRecordActivity.class).putExtra("workOrderDetailBean", bean));
        assertTrue(driver.waitUntil(() -> WorkOrderTests.<FollowRecordBean>rows(driver, "mRecyclerView").stream()
                .anyMatch(r -> "已联系业主约定明早上门".equals(r.getContent())), 5000));
    }

    @Test
    public void closingIsAppliedForRevokedAppliedAgainAndTheOrderClosed() {
        WorkOrderTests.login(driver, false);
        openDetail(driver, "5008");
        // Order 5008 starts with complete as its first action.
        assertTrue(actionShown(driver, "完成"));
        menu(driver, "申请闭单");
        driver.type("reason_tv", "业主取消报修");
        driver.click("btn_confirm");
        assertTrue(toast("闭单成功"));
        reopen("5008");
        assertTrue(actionShown(driver, "撤回申请闭单"));
        driver.click("button_one");
        // Revoking needs confirmation in a two-button dialog; afterwards complete is the first
        // action again.
        driver.click("two_button_dialog_sure");
        assertTrue(toast("撤回申请闭单成功"));
        openDetail(driver, "5008");
        assertTrue(actionShown(driver, "完成"));

        // 加急 from the track tab
        WorkOrderTests.tab(driver, "工单轨迹");
        // The title icon on the track tab requests urgency after the same confirmation dialog.
        driver.click("taldarex_right_icon02");
        driver.click("two_button_dialog_sure");
        assertTrue(toast("加急成功"));

        menu(driver, "申请闭单");
        driver.type("reason_tv", "业主取消报修");
        driver.click("btn_confirm");
        assertTrue(toast("闭单成功"));
        reopen("5008");
        assertTrue(actionShown(driver, "撤回申请闭单"));
        // While a close application is pending, the second button is hidden.
        assertEquals(android.view.View.GONE, driver.view("button_two").getVisibility());
        // another of the staff closes it
        Login.withPresenter(driver, "13800000002", "123456");
        openDetail(driver, "5008");
        // The other account sees the pending application as a close action.
        assertTrue(actionShown(driver, "关闭"));
        driver.click("button_one");
        driver.click("two_button_dialog_sure");
        assertTrue(toast("关闭工单成功"));
        openDetail(driver, "5008");
        // A closed order keeps its urgent tag and shows no action buttons.
        assertTrue(driver.waitUntil(() -> driver.view("urgent_tag").isShown(), 5000));
        assertEquals(android.view.View.GONE, driver.view("button_action_layout").getVisibility());
    }

    private void openMaterials() {
        WorkOrderDetailBean bean = new WorkOrderDetailBean();
        bean.setId("5006");
        bean.setBillDetailId("5006");
        bean.setStatus("待开始");
        // Each call starts the screen again, so it reloads whatever materials are saved on the
        // server.
        driver.start(new Intent(RuntimeEnvironment.getApplication(), MaterialUpdateActivity.class).putExtra("workOrderDetailBean", bean));
    }

    private List<MaterialRecordBean> materials() {
        return rows(driver, "mRecyclerView");
    }

    @Test
    public void materialsAreEditedWithTheirAmountsDeletedAndRequestedFromStock() {
        WorkOrderTests.login(driver, false);
        openMaterials();
        assertTrue(driver.waitUntil(() -> materials().size() == 1, 5000));
        driver.item("mRecyclerView", 0);
        driver.click("quantity_tv");
        // A lone dot is not a number, so the quantity dialog refuses it.
        driver.type("input_alert_edit", ".");
        driver.click("input_alert_sure");
        assertTrue(toast("请输入数量"));
        driver.click("quantity_tv");
        driver.type("input_alert_edit", "3");
        driver.click("input_alert_sure");
        // With quantity 3, the row's amount becomes 90.0 before anything is saved.
        assertTrue(driver.waitUntil(() -> materials().get(0).getAmount() == 90.0, 5000));
        driver.click("button_save");
        assertTrue(toast("修改物料成功"));
        openMaterials();
        // Reopening shows the saved quantity as the string 3.
        assertTrue(driver.waitUntil(() -> materials().size() == 1 && "3".equals(materials().get(0).getQuantity()), 5000));

        driver.click("btn_menu");
        // The first operation in the menu deletes the material.
        driver.item("operation_list", 0);
        assertTrue(toast("删除物料成功"));

        openMaterials();
        // The test waits for the title's right button to read its add label before clicking it.
        assertTrue(driver.waitUntil(() -> "新增".equals(text(driver, "custom_title_right")), 5000));
        driver.click("custom_title_right");
        assertTrue(on("MaterialRequestActivity"));
        assertTrue(driver.waitUntil(() -> rows(driver, "handler_list").size() == 1, 5000));
        // Choosing the only stock entry opens the material selection, where the second item is
        // picked and confirmed back to the request screen.
        driver.item("handler_list", 0);
        assertTrue(on("MaterialListSelectActivity"));
        assertTrue(driver.waitUntil(() -> rows(driver, "handler_list").size() == 2, 5000));
        driver.item("handler_list", 1);
        driver.click("custom_title_right");
        assertTrue(on("MaterialRequestActivity"));
        driver.click("custom_title_right");
        assertTrue(toast("领用成功"));
        openMaterials();
        // After the request, the list again holds exactly one material: the requested one.
        assertTrue(driver.waitUntil(() -> materials().size() == 1 && "生料带".equals(materials().get(0).getInventoryDocName()), 5000));
    }

    @Test
    public void supervisorListsOrdersToSuperviseAndSupervisesOne() {
        WorkOrderTests.login(driver, false);
        // The second account signs in after WorkOrderTests.login, so the supervise list is read as
        // that account.
        Login.withPresenter(driver, "13800000002", "123456");
        driver.start(new Intent(RuntimeEnvironment.getApplication(), SuperviseListActivity.class)
                .putExtra(MyToDoBillFragment.statusKey, "待督办"));
        assertTrue(driver.waitUntil(() -> WorkOrderTests.<WorkOrderPoolBean>rows(driver, "mRecyclerView").stream()
                .anyMatch(b -> "小区大门门禁故障".equals(b.getContent())), 5000));
        // The first row is opened, and its detail must offer supervise.
        driver.item("mRecyclerView", 0);
        assertTrue(actionShown(driver, "督办"));
        driver.click("button_one");
        driver.click("btn_save");
        // Saving without an explanation is refused.
        assertTrue(toast("请填写督办说明"));
        driver.type("explain_info", "请今天内处理");
        driver.click("btn_save");
        assertTrue(toast("督办成功"));
        // supervised, the order goes back to its handler
        reopen("5007");
        // Once supervised, the detail offers the supervisor no actions, while the handler sees
        // complete again.
        assertEquals(android.view.View.GONE, driver.view("button_action_layout").getVisibility());
        WorkOrderTests.login(driver, false);
        openDetail(driver, "5007");
        assertTrue(actionShown(driver, "完成"));
    }
}
