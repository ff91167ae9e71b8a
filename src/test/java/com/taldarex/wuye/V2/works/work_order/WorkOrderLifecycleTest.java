/*
 * Drives work orders through the detail screen's actions after WorkOrderTests.login signs in,
 * using one Driver per test instance. Each step taps an action button, fills the form it opens,
 * waits for the confirming toast, then reopens the detail so the next action label can be checked.
 * The helpers in WorkOrderTests open a detail by id, read texts and list rows, and wait for a
 * given label on button_one. Handling and auditing switch between two accounts through
 * Login.withPresenter. The records screens are then started with a new WorkOrderDetailBean that
 * carries only the order id.
 */
package com.taldarex.wuye.V2.works.work_order;

import static com.taldarex.wuye.V2.works.work_order.WorkOrderTests.actionShown;
import static com.taldarex.wuye.V2.works.work_order.WorkOrderTests.openDetail;
import static com.taldarex.wuye.V2.works.work_order.WorkOrderTests.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.RadioGroup;
import android.widget.RatingBar;

import com.taldarex.wuye.R;
import com.taldarex.wuye.V2.works.work_order.activity.EvaluateRecordActivity;
import com.taldarex.wuye.V2.works.work_order.activity.OrderAduitRecordActivity;
import com.taldarex.wuye.V2.works.work_order.activity.ReturnVisitRecordActivity;
import com.taldarex.wuye.V2.works.work_order.activity.WorkOrderListActivity;
import com.taldarex.wuye.V2.works.work_order.bean.ReturnVisitRecordBean;
import com.taldarex.wuye.V2.works.work_order.bean.TrackRecordBean;
import com.taldarex.wuye.V2.works.work_order.bean.WorkOrderDetailBean;
import com.taldarex.wuye.V2.works.work_order.bean.WorkOrderPoolBean;
import com.taldarex.wuye.host.Driver;
import com.taldarex.wuye.host.Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

/** An order from the pool is accepted, started, completed, audited, evaluated and visited. */
@RunWith(RobolectricTestRunner.class)
public class WorkOrderLifecycleTest {
    /**
     * JUnit makes a new test instance for each test method, so each test gets its own Driver and
     * no screens or waits carry over between tests.
     */
    private final Driver driver = new Driver();

    /**
     * Compares only the latest toast, so an earlier toast with the same text also counts. It
     * returns false after 5000 ms instead of throwing, which is why every caller wraps it in
     * assertTrue.
     */
    private boolean toast(String text) {
        return driver.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 5000);
    }

    /** Taps the text part of a TextDeleteView, as a person picks a value. */
    private void tapChooser(String id) {
        // The click goes to the inner text view, not the outer view. The 300 ms settle lets the
        // picker come up before the next step looks for its views.
        driver.view(id).findViewById(R.id.text_delete_text).performClick();
        driver.settle(300);
    }

    /** Leaves the detail (it does not reload after these screens) and opens it again. */
    private void reopen(String id) {
        // Going back first leaves the old detail screen, and openDetail then waits until the new
        // screen shows this id.
        driver.back();
        openDetail(driver, id);
    }

    @Test
    public void orderGoesFromThePoolToDone() {
        WorkOrderTests.login(driver, true);
        // Both location permissions are granted to the application before any order screen is
        // started, so the actions that follow run with them already allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        openDetail(driver, "5002");
        // Order 5002 starts in the pool. Its first action is 接单, and after it the same button_one
        // reads 开始, so button_one is tapped for each next action.
        assertTrue(actionShown(driver, "接单"));
        driver.click("button_one");
        assertTrue(actionShown(driver, "开始"));

        // the order's own type is not a last-level one, so a subcategory must be picked first
        driver.click("button_one");
        // The first save keeps the order's own category and must be refused with a toast. Only
        // then is a subcategory chosen.
        driver.click("button_save");
        assertTrue(toast("当前工单类别不是末级类别,请重新选择子类别"));
        tapChooser("subcategory_type");
        // The category tree lists a single row here. Picking row 0 fills the chooser with the full
        // path that the next line checks.
        assertTrue(driver.waitUntil(() -> rows(driver, "house_tree_list").size() == 1, 5000));
        driver.item("house_tree_list", 0);
        assertEquals("门窗维修/窗户/窗户调整", WorkOrderTests.text(driver, "text_delete_text"));
        driver.click("button_save");
        assertTrue(toast("工单开始处理"));

        // the order was started here, so its start time is known and only the result is asked
        reopen("5002");
        // After reopening, button_one reads 完成. begin_time_layout being GONE shows that the
        // completion form asks for no start time, unlike order 5009 further down, where
        // begin_time_tv must be chosen.
        assertTrue(actionShown(driver, "完成"));
        driver.click("button_one");
        assertEquals(android.view.View.GONE, driver.view("begin_time_layout").getVisibility());
        driver.type("completeInfo_tv", "调整合页，窗户已关严");
        driver.click("btn_save");
        assertTrue(toast("工单完成"));
        reopen("5002");
        // With the order completed, the handler has no actions left on it, so the whole action bar
        // is hidden.
        assertEquals(android.view.View.GONE, driver.view("button_action_layout").getVisibility());

        // another of the staff audits, then evaluates (the handler judges not his own work)
        Login.withPresenter(driver, "13800000002", "123456");
        openDetail(driver, "5002");
        assertTrue(actionShown(driver, "审核"));
        driver.click("button_one");
        driver.type("explain_info", "处理到位");
        driver.click("btn_save");
        assertTrue(toast("审核成功"));
        reopen("5002");
        assertTrue(actionShown(driver, "评价"));
        driver.click("button_one");
        // The first save comes before any rating and must give the 请评分 refusal. The rating is then
        // set directly on the widget instead of by touch.
        driver.click("btn_save");
        assertTrue(toast("请评分"));
        ((RatingBar) driver.view("evaluate_rating")).setRating(5);
        driver.click("btn_save");
        assertTrue(toast("评价成功"));

        // the return visit closes the order and the detail
        reopen("5002");
        assertTrue(actionShown(driver, "回访"));
        driver.click("button_one");
        // 回访 opens a separate screen, so the test waits until OrderReturnVisitActivity is in front
        // before it uses that screen's fields.
        assertTrue(driver.waitUntil(() -> driver.current().getClass().getSimpleName().equals("OrderReturnVisitActivity"), 5000));
        // The first save comes before a visit way is picked and must be refused. Here no visit
        // result is checked, unlike in visit(), and the save still succeeds with only the way and
        // the content.
        driver.click("btn_save");
        assertTrue(toast("请选择回访方式"));
        ((RadioGroup) driver.view("visitWay_group")).check(R.id.phone_way);
        driver.type("visitContent_tv", "业主满意");
        driver.click("btn_save");
        assertTrue(toast("回访成功"));

        // Back as the first account, the list at position 1 must show 5002 with status 已完成.
        // Position 0 is the pool, as WorkOrderListTest uses it.
        WorkOrderTests.login(driver, true);
        driver.start(new Intent(RuntimeEnvironment.getApplication(), WorkOrderListActivity.class).putExtra("position", 1));
        assertTrue(driver.waitUntil(() -> WorkOrderTests.<WorkOrderPoolBean>rows(driver, "mRecyclerView").stream()
                .anyMatch(b -> "5002".equals(b.getId()) && "已完成".equals(b.getStatus())), 5000));

        // the audit, evaluation and visit records: one entry each in the order's records
        for (Class<?> records : List.of(OrderAduitRecordActivity.class, EvaluateRecordActivity.class, ReturnVisitRecordActivity.class)) {
            WorkOrderDetailBean bean = new WorkOrderDetailBean();
            bean.setId("5002");
            bean.setBillDetailId("5002");
            driver.start(new Intent(RuntimeEnvironment.getApplication(), records).putExtra("workOrderDetailBean", bean));
            assertTrue(records.getSimpleName(), driver.waitUntil(() -> rows(driver, "mRecyclerView").size() == 1, 5000));
        }
    }

    /** The audit and the visit whose result the user picks. */
    private void audit(boolean pass, String opinion) {
        // Expects button_one to read 审核. The radio button sets the result, and the opinion becomes
        // the record text: audit(false, "仍不出热水") is read back later as "审核不通过: 仍不出热水".
        driver.click("button_one");
        ((RadioGroup) driver.view("radio_group")).check(pass ? R.id.radio_yes : R.id.radio_no);
        driver.type("explain_info", opinion);
        driver.click("btn_save");
        assertTrue(toast("审核成功"));
    }

    /**
     * Both outcomes use the phone way. A failed visit also needs a fail reason, picked by its text
     * from the chooser. That reason ends the record line, as the first visit record checked in
     * transferAuditAndVisitResultsBranch shows.
     */
    private void visit(boolean success, String content) {
        driver.click("button_one");
        assertTrue(driver.waitUntil(() -> driver.current().getClass().getSimpleName().equals("OrderReturnVisitActivity"), 5000));
        ((RadioGroup) driver.view("visitWay_group")).check(R.id.phone_way);
        ((RadioGroup) driver.view("visitResult_group")).check(success ? R.id.success_result : R.id.fail_result);
        driver.type("visitContent_tv", content);
        if (!success) {
            tapChooser("failReasonName_tv");
            driver.clickText("业主电话无人接听");
        }
        driver.click("btn_save");
        assertTrue(toast("回访成功"));
    }

    /** The contents of an order's audit, evaluation or visit records. */
    private List<String> records(Class<?> screen, String id) {
        // Waits for at least one row, not an exact count, and ignores a timeout. Audit and
        // evaluation rows are TrackRecordBean and visit rows are ReturnVisitRecordBean; any other
        // row type fails the cast.
        WorkOrderDetailBean bean = new WorkOrderDetailBean();
        bean.setId(id);
        bean.setBillDetailId(id);
        driver.start(new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("workOrderDetailBean", bean));
        driver.waitUntil(() -> !rows(driver, "mRecyclerView").isEmpty(), 5000);
        return rows(driver, "mRecyclerView").stream().map(r -> r instanceof TrackRecordBean ? ((TrackRecordBean) r).getContent()
                : ((ReturnVisitRecordBean) r).getContent()).collect(Collectors.toList());
    }

    /** A refused transfer, a failed audit and a failed visit each lead elsewhere than their other answer. */
    @Test
    public void transferAuditAndVisitResultsBranch() {
        WorkOrderTests.login(driver, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // The transfer runs twice, first refused and then accepted. After the refusal the
        // receiver's action bar is gone and the first account signs in again, so the second round
        // transfers from the same state.
        for (boolean accept : new boolean[]{false, true}) {
            openDetail(driver, "5012");
            assertTrue(actionShown(driver, "完成"));
            driver.click("button_two");
            // On an order showing 完成, button_two opens the transfer screen. It lists two handlers,
            // and the second one is chosen with a reason.
            assertTrue(driver.waitUntil(() -> rows(driver, "handler_list").size() == 2, 5000));
            driver.item("handler_list", 1);
            driver.type("reason_et", "需要燃气资质");
            driver.click("custom_title_right");
            assertTrue(toast("转单成功"));
            openDetail(driver, "5012");
            // While the transfer is waiting for an answer, the sender's first action becomes 取消转单.
            assertTrue(actionShown(driver, "取消转单"));
            // only the receiver answers the transfer
            Login.withPresenter(driver, "13800000002", "123456");
            openDetail(driver, "5012");
            assertTrue(actionShown(driver, "转单确认"));
            // button_one accepts the transfer and button_two refuses it. Each answer has its own
            // confirming toast.
            driver.click(accept ? "button_one" : "button_two");
            assertTrue(toast(accept ? "转单确认成功" : "转单拒绝成功"));
            if (!accept) {
                assertTrue(driver.waitUntil(() -> driver.view("button_action_layout").getVisibility() == android.view.View.GONE, 5000));
                WorkOrderTests.login(driver, true);
            }
        }
        // 李四 now handles it, in the state it had
        assertTrue(actionShown(driver, "完成"));
        assertEquals("李四", WorkOrderTests.text(driver, "receiver_name_tv"));
        // The order is completed twice. pass is true only for the second result, so the first
        // audit fails and sends the order back to the receiver with 完成 again, while the second
        // audit passes and leads to 评价.
        for (String result : new String[]{"更换温控阀", "重新接线"}) {
            driver.click("button_one");
            assertEquals(android.view.View.GONE, driver.view("begin_time_layout").getVisibility());
            driver.type("completeInfo_tv", result);
            driver.click("btn_save");
            assertTrue(toast("工单完成"));
            // The first account audits. After a failed audit the receiver signs back in, so the
            // next round can complete the order.
            WorkOrderTests.login(driver, true);
            openDetail(driver, "5012");
            assertTrue(actionShown(driver, "审核"));
            boolean pass = result.equals("重新接线");
            audit(pass, pass ? "复查正常" : "仍不出热水");
            if (!pass) {
                Login.withPresenter(driver, "13800000002", "123456");
            }
            openDetail(driver, "5012");
            assertTrue(actionShown(driver, pass ? "评价" : "完成"));
        }
        // One failed audit shows here as one rework.
        assertEquals("返工1次", WorkOrderTests.text(driver, "rework_tv"));
        driver.click("button_one");
        ((RatingBar) driver.view("evaluate_rating")).setRating(4);
        driver.type("explain_info", "处理及时");
        driver.click("btn_save");
        assertTrue(toast("评价成功"));
        reopen("5012");
        assertTrue(actionShown(driver, "回访"));
        // A failed visit leaves 回访 as the action. Only the successful visit after it hides the
        // action bar.
        visit(false, "业主不在家");
        openDetail(driver, "5012");
        assertTrue(actionShown(driver, "回访"));
        visit(true, "热水正常");
        openDetail(driver, "5012");
        assertTrue(driver.waitUntil(() -> driver.view("button_action_layout").getVisibility() == android.view.View.GONE, 5000));

        // Records are listed in the order they were made, each with its kind as a prefix. The
        // evaluation's rating of 4 is shown as 4.0, followed by its text.
        assertEquals(List.of("审核不通过: 仍不出热水", "审核通过: 复查正常"), records(OrderAduitRecordActivity.class, "5012"));
        assertEquals(List.of("评价: 4.0，处理及时"), records(EvaluateRecordActivity.class, "5012"));
        assertEquals(List.of("回访: 失败，电话，业主不在家，业主电话无人接听", "回访: 成功，电话，热水正常"), records(ReturnVisitRecordActivity.class, "5012"));
    }

    @Test
    public void paidOrderIsCompletedWithItsCosts() {
        // Signed in with onDuty false: completing is not one of the actions that ask for the
        // on-duty sign-in.
        WorkOrderTests.login(driver, false);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        openDetail(driver, "5009");
        assertTrue(actionShown(driver, "完成"));
        driver.click("button_one");
        // This order's completion form does ask for a start time. The time picker is confirmed
        // with 确定 as soon as it opens.
        tapChooser("begin_time_tv");
        driver.clickText("确定");
        driver.type("completeInfo_tv", "更换锁芯");
        driver.click("btn_save");
        // The save is refused for missing cost information, so order 5009 needs costs before it
        // can be completed.
        assertTrue(toast("请填写费用信息"));

        driver.click("btn_add_cost");
        driver.type("labor_cost", "50");
        driver.type("other_cost", "20.5");
        // The total adds the typed parts and is shown with two decimals: 50 + 20.5 = 70.50. The
        // material cost is left empty and shows as 0.00 in the summary.
        assertEquals("70.50", WorkOrderTests.text(driver, "total_cost"));
        // This first btn_save belongs to the cost form and returns to the completion form with the
        // summary in cost_tv. The second btn_save saves the completion.
        driver.click("btn_save");
        assertEquals("共70.50元(其中人工费50.00元,材料费0.00元,其他费用20.50元,收费对象:业主)", WorkOrderTests.text(driver, "cost_tv"));
        driver.click("btn_save");
        assertTrue(toast("工单完成"));
        // The second account being offered 审核 shows that the completion took effect.
        Login.withPresenter(driver, "13800000002", "123456");
        openDetail(driver, "5009");
        assertTrue(actionShown(driver, "审核"));
    }
}
