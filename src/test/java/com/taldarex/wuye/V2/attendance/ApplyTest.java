/*
 * Tests the attendance application screens reached from ApplyHomeActivity: leave, overtime, going
 * out, patch card, delay, submitting a pending record, and monthly statistics. Most tests sign in
 * through open() and fill a form with pick() and typed text. They check each validation toast in
 * the order the form raises them, submit, and then read the 记录 list through records(). The time
 * dialogs are set by searching the dialog's view tree for number pickers labelled 日, 时 or 分, so
 * the month stays whatever the dialog shows.
 */
package com.taldarex.wuye.V2.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.taldarex.wuye.V2.attendance.activity.ApplyDetailActivity;
import com.taldarex.wuye.V2.attendance.activity.ApplyHomeActivity;
import com.taldarex.wuye.V2.attendance.activity.ApplyRecordActivity;
import com.taldarex.wuye.V2.attendance.activity.LeaveSubmitActivity;
import com.taldarex.wuye.V2.attendance.activity.PatchCardActivity;
import com.taldarex.wuye.V2.attendance.activity.PunchDataListActivity;
import com.taldarex.wuye.V2.attendance.model.ClockInModel;
import com.taldarex.wuye.host.Driver;
import com.taldarex.wuye.host.Login;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The application screens opened from the application menu (ApplyHomeActivity), against the
 * stand-in server: what a form submits shows up in my application records.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplyTest {
    private final Driver driver = new Driver();

    /**
     * Every test here except the statistics one begins at the application menu, signed in as the
     * same account.
     */
    private void open() {
        Driver.server();
        Login.withPresenter(driver, "13800000001", "123456");
        driver.start("ApplyHomeActivity");
    }

    @Test
    public void leaveOfTwoDaysIsSubmittedAndListedInMyRecords() {
        open();
        driver.click("btn_leave");
        // Opening the first leave type leads to the leave form.
        driver.item("mRecyclerView", 0);
        assertTrue(driver.current() instanceof LeaveSubmitActivity);
        driver.click("btn_submit");
        // Submitting with no times is refused first with the start-time toast, before the reason
        // is checked.
        assertEquals("请选择开始时间", toast());
        pick("start_time_tv", 10, 9, 0);
        pick("end_time_tv", 11, 18, 0);
        // Day 10 at 09:00 to day 11 at 18:00 spans two days, shown as 2天.
        assertTrue(driver.waitUntil(() -> "2天".equals(text("duration_tv")), 5000));
        driver.click("btn_submit");
        assertEquals("请填写请假事由", toast());
        driver.type("reason_et", "家中有事");
        driver.click("btn_submit");
        // A successful submit returns to the menu and leaves the toast checked next.
        assertTrue(driver.waitUntil(() -> driver.current() instanceof ApplyHomeActivity, 5000));
        assertEquals("提交成功", toast());
        driver.clickText("记录");
        // The new leave appears in the records as awaiting approval.
        assertTrue(records().contains("请假 待审批"));
    }

    @Test
    public void overtimeHoursAreComputedAndTheApplicationSent() {
        open();
        driver.click("btn_over_time");
        pick("start_time_tv", 10, 18, 0);
        pick("end_time_tv", 10, 20, 30);
        // From 18:00 to 20:30 on the same day is 2.5 hours, shown as 2.5小时.
        assertTrue(driver.waitUntil(() -> "2.5小时".equals(text("duration_tv")), 5000));
        driver.type("reason_et", "设备抢修");
        driver.click("btn_submit");
        assertTrue(driver.waitUntil(() -> driver.current() instanceof ApplyHomeActivity, 5000));
        assertEquals("加班申请成功，等待审核", toast());
        driver.clickText("记录");
        assertTrue(records().contains("加班 待审批"));
    }

    @Test
    public void goOutNeedsTimesAndIsListedAfterSubmit() {
        open();
        driver.click("btn_go_out_apply");
        driver.click("submit_btn");
        assertEquals("请选择开始时间", toast());
        pick("start_time_tv", 12, 14, 0);
        pick("end_time_tv", 12, 13, 0);
        driver.click("submit_btn");
        // An end at 13:00 before a start at 14:00 is refused with the toast text as the app words
        // it.
        assertEquals("开始时间不能小于等于结束时间", toast());
        // Only the end is picked again, giving 14:00 to 16:00. The reason is typed after this.
        pick("end_time_tv", 12, 16, 0);
        driver.type("reason_content_tv", "拜访业主");
        driver.click("submit_btn");
        assertTrue(driver.waitUntil(() -> driver.current() instanceof ApplyHomeActivity, 5000));
        assertEquals("外出申请成功，等待审核", toast());
        driver.clickText("记录");
        assertTrue(records().contains("外出 待审批"));
    }

    @Test
    public void aMissedPunchOfLastMonthIsPatchedAndLeavesTheList() {
        open();
        driver.click("btn_patch_card");
        assertTrue(driver.current() instanceof PunchDataListActivity);
        // The missed punches of last month are listed. At least one must exist for there to be
        // anything to patch.
        driver.click("last_month_time");
        int before = count();
        assertTrue(before > 0);
        driver.item("mRecyclerView", 0);
        assertTrue(driver.current() instanceof PatchCardActivity);
        driver.click("btn_confirm");
        assertEquals("请填写补卡原因", toast());
        driver.type("reason_tv", "忘记打卡");
        driver.click("btn_confirm");
        // Back on the list, the patched punch must be gone, for example 3 rows becoming 2.
        assertTrue(driver.waitUntil(() -> driver.current() instanceof PunchDataListActivity && count() == before - 1, 5000));
        assertEquals("补卡申请成功，等待审核", toast());
    }

    @Test
    public void delayForALatePunchNeedsAReasonAndIsRecorded() {
        open();
        driver.click("btn_apply_deplay");
        assertTrue(driver.current() instanceof PunchDataListActivity);
        // The delay menu entry is only checked to open the punch list. The delay form is then
        // started directly with a punch record id and time.
        driver.back();
        driver.start("ApplyDelayActivity", "punchRecordId=20261201-1-on", "time=2026-12-01 09:00");
        driver.click("btn_confirm");
        assertEquals("请填写延时原因", toast());
        driver.type("reason_tv", "交通拥堵");
        driver.click("btn_confirm");
        assertTrue(driver.waitUntil(() -> driver.current() instanceof ApplyHomeActivity, 5000));
        driver.clickText("记录");
        assertTrue(records().contains("延时 待审批"));
    }

    @Test
    public void aPendingApplicationIsSubmittedFromItsDetail() {
        open();
        driver.clickText("记录");
        // At least one 待提交 record must exist, so the loop below finds a position.
        assertTrue(records().contains("加班 待提交"));
        RecyclerView list = (RecyclerView) driver.view("mRecyclerView");
        int position = -1;
        // The loop keeps the last row whose text contains 待提交, and that row is opened.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (rowText(list, i).contains("待提交")) {
                position = i;
            }
        }
        driver.item("mRecyclerView", position);
        assertTrue(driver.current() instanceof ApplyDetailActivity);
        assertEquals("待提交", text("leave_state_tv"));
        driver.click("btn_submit");
        assertTrue(driver.waitUntil(() -> driver.current() instanceof ApplyRecordActivity, 5000));
        assertEquals("提交成功", toast());
        // After submitting, no record may remain at 待提交.
        assertTrue(driver.waitUntil(() -> !records().contains("待提交"), 5000));
    }

    @Test
    public void statisticsCountMyPunchesOfTheMonth() {
        Driver.server();
        // A different account is used, so its statistics hold only the punch sent below.
        Login.withPresenter(driver, "13800000003", "654321");
        // One on-duty punch is sent through ClockInModel with workOutside set. subscribe() starts
        // it, and settle gives it time before the statistics screen loads.
        new ClockInModel().sign("{\"punchNum\":1,\"isOnDuty\":true,\"composeId\":1,\"address\":\"深圳市福田区\",\"workOutside\":true}").subscribe();
        driver.settle(1000);
        driver.start("StatisticsActivity");
        // The one punch counts as one attendance day and one outside punch. The next month then
        // shows 0 days.
        assertTrue(driver.waitUntil(() -> "1".equals(text("attendance_days_tv")), 5000));
        assertEquals("1", text("work_outside_count_tv"));
        driver.click("next_month_tv");
        assertTrue(driver.waitUntil(() -> "0".equals(text("attendance_days_tv")), 5000));
    }

    // ---------------------------------------------------------------- helpers

    private String toast() {
        // String.valueOf turns a missing toast into "null", so assertEquals reports a mismatch
        // instead of comparing with a null value.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    private String text(String id) {
        return ((TextView) driver.view(id)).getText().toString();
    }

    /** Opens the time picker of a field and picks day, hour and minute of the month it shows. */
    private void pick(String field, int day, int hour, int minute) {
        driver.click(field);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Each label is looked up afresh from the decor view. A label with no matching picker
        // leaves that value unchanged without error.
        setPicker(dialog.getWindow().getDecorView(), "日", day);
        setPicker(dialog.getWindow().getDecorView(), "时", hour);
        setPicker(dialog.getWindow().getDecorView(), "分", minute);
        // The positive button applies the picked values to the field.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        driver.settle(300);
    }

    /**
     * Walks the view tree depth first and sets the value on every NumberPicker whose content
     * description equals the label.
     */
    private static void setPicker(View root, String label, int value) {
        if (root instanceof NumberPicker && label.contentEquals(root.getContentDescription())) {
            ((NumberPicker) root).setValue(value);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                setPicker(((ViewGroup) root).getChildAt(i), label, value);
            }
        }
    }

    /**
     * The number of rows in the screen's mRecyclerView adapter.
     */
    private int count() {
        return ((RecyclerView) driver.view("mRecyclerView")).getAdapter().getItemCount();
    }

    /** Each record row as "type state". */
    private String records() {
        // The pause lets the list load before its rows are read.
        driver.settle(500);
        RecyclerView list = (RecyclerView) driver.view("mRecyclerView");
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.append(rowText(list, i)).append('\n');
        }
        return out.toString();
    }

    /**
     * Measures the list 1080 wide with a height limit of 100000 and lays it out, so that every row
     * gets a view holder. It then joins the row's type and state with a space, for example 请假 待审批.
     */
    private static String rowText(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        View row = list.findViewHolderForAdapterPosition(i).itemView;
        return ((TextView) row.findViewById(com.taldarex.wuye.R.id.business_type_tv)).getText() + " "
                + ((TextView) row.findViewById(com.taldarex.wuye.R.id.state_tv)).getText();
    }
}
