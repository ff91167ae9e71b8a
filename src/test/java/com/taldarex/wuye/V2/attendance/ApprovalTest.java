/*
 * Tests approval across two accounts. In the first test the applicant submits a leave through
 * LeaveSubmitModel. The approver then signs in, rejects it from the approval list with a reason,
 * and the applicant's records show it as 已拒绝. In the second test, an account that approves its own
 * applications revokes its pending leave from the same list. Rows are read by row(), which lays
 * out the list and joins type, create_time_tv and state.
 */
package com.taldarex.wuye.V2.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.taldarex.wuye.R;
import com.taldarex.wuye.V2.attendance.activity.ApprovalLeaveListActivity;
import com.taldarex.wuye.V2.attendance.activity.PendingApprovalActivity;
import com.taldarex.wuye.V2.attendance.model.LeaveSubmitModel;
import com.taldarex.wuye.host.Driver;
import com.taldarex.wuye.host.Login;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The approver rejects a leave application; it leaves the approval list and the applicant sees 已拒绝; an applicant revokes. */
@RunWith(RobolectricTestRunner.class)
public class ApprovalTest {
    private final Driver driver = new Driver();

    @Test
    public void approverRejectsALeaveAndTheApplicantSeesIt() {
        Driver.server();
        Login.withPresenter(driver, "13800000001", "123456");
        // The leave is sent through the model, not the form. subscribe() starts the request, and
        // settle gives it time to finish before the account is switched.
        new LeaveSubmitModel().submitHoliday("{\"holidayId\":\"601\",\"holidayName\":\"事假\",\"startDt\":\"2026-12-21 09:00\","
                + "\"endDt\":\"2026-12-21 18:00\",\"duration\":\"1\",\"reason\":\"看病\"}").subscribe();
        driver.settle(1000);

        // Signing in as the approver, whose approval list must hold the new leave.
        Login.withPresenter(driver, "13800000002", "123456");
        driver.start("ApprovalLeaveListActivity");
        int before = count();
        // The middle part comes from create_time_tv, which in this list holds the applicant's
        // name.
        assertEquals("请假 张三 待审批", row(0));
        driver.item("mRecyclerView", 0);
        assertTrue(driver.current() instanceof PendingApprovalActivity);
        // For an approver the approve/refuse layout is shown.
        assertEquals(View.VISIBLE, driver.view("approval_layout").getVisibility());
        driver.type("approve_reason_tv", "年底人手不足");
        driver.click("btn_refuse");
        // Refusing returns to the list with one row fewer.
        assertTrue(driver.waitUntil(() -> driver.current() instanceof ApprovalLeaveListActivity && count() == before - 1, 5000));

        Login.withPresenter(driver, "13800000001", "123456");
        driver.start("ApplyRecordActivity");
        driver.settle(500);
        // Only the type and the state are compared, because the middle part varies with the
        // record.
        assertTrue(row(0).startsWith("请假") && row(0).endsWith("已拒绝"));
    }

    /** Revoking: 李四 approves his own applications, so his pending leave offers 撤回, which takes it off the list. */
    @Test
    public void applicantRevokesHisPendingLeave() {
        Driver.server();
        Login.withPresenter(driver, "13800000002", "123456");
        new LeaveSubmitModel().submitHoliday("{\"holidayId\":\"601\",\"holidayName\":\"事假\",\"startDt\":\"2026-12-22 09:00\","
                + "\"endDt\":\"2026-12-22 18:00\",\"duration\":\"1\",\"reason\":\"搬家\"}").subscribe();
        // As in the first test, the request is given time to complete before the list is opened.
        driver.settle(1000);
        driver.start("ApprovalLeaveListActivity");
        int before = count();
        driver.item("mRecyclerView", 0);
        // For a pending leave of one's own, the revoke button is shown.
        assertEquals(View.VISIBLE, driver.view("btn_revoke").getVisibility());
        driver.click("btn_revoke");
        assertTrue(driver.waitUntil(() -> driver.current() instanceof ApprovalLeaveListActivity && count() == before - 1, 5000));
        assertEquals("已撤回", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    private int count() {
        return ((RecyclerView) driver.view("mRecyclerView")).getAdapter().getItemCount();
    }

    /**
     * Measures the list 1080 wide with a height limit of 100000 and lays it out, so the row has a
     * view holder. It then joins type, create_time_tv and state with spaces.
     */
    private String row(int i) {
        RecyclerView list = (RecyclerView) driver.view("mRecyclerView");
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        View v = list.findViewHolderForAdapterPosition(i).itemView;
        return ((TextView) v.findViewById(R.id.business_type_tv)).getText() + " "
                + ((TextView) v.findViewById(R.id.create_time_tv)).getText() + " "
                + ((TextView) v.findViewById(R.id.state_tv)).getText();
    }
}
