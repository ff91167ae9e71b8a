/*
 * Exercises the plan-task screens under Robolectric: organisation statistics on the home screen,
 * this month's task list split into status tabs held by fragments, and progress feedback with a
 * photo. Each test signs in through signIn first. The list tests open MyPlanListActivity through
 * openMonthList and read the tabs with shownTasks, which walks the resumed fragment's adapter
 * rather than the drawn views. takePhoto measures and lays out the picture grid by hand so that
 * its add cell can be clicked.
 */
package com.taldarex.wuye.V2.plan_performance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.taldarex.wuye.R;
import com.taldarex.wuye.V2.plan_performance.activity.FeedBackRecordActivity;
import com.taldarex.wuye.V2.plan_performance.activity.MyPlanDetailActivity;
import com.taldarex.wuye.V2.plan_performance.activity.MyPlanListActivity;
import com.taldarex.wuye.V2.plan_performance.activity.OrganizationTreeActivity;
import com.taldarex.wuye.V2.plan_performance.bean.MyPlanListBean;
import com.taldarex.wuye.V2.plan_performance.bean.PlanTaskInfo;
import com.taldarex.wuye.host.Driver;
import com.taldarex.wuye.host.Login;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Plan tasks: statistics by organisation, the task lists by status and month, progress feedback. */
@RunWith(RobolectricTestRunner.class)
public class PlanTaskTest {
    private Driver driver;

    @Before
    public void signIn() {
        Driver.server();
        driver = new Driver();
        assertTrue(Login.withPresenter(driver, "13800000001", "123456").startsWith("signed in"));
    }

    /** The first organisation's yearly and monthly counts; another organisation picked shows its own. */
    @Test
    public void statisticsByOrganisation() {
        driver.start("com.taldarex.wuye.V2.plan_performance.activity.PlanPerformanceHomeActivity");
        assertEquals("示例物业一公司", text("title_tv"));
        // The two views' texts are joined before comparing; for the first organisation the pair
        // reads 0/1 for the year and 1/2 for the month.
        assertEquals("0/1", text("year_task_count") + text("year_task_total_count"));
        assertEquals("1/2", text("month_task_count") + text("month_task_total_count"));
        assertEquals(View.VISIBLE, driver.view("btn_my_evaluation").getVisibility());

        driver.click("right_title");
        assertTrue(driver.current() instanceof OrganizationTreeActivity);
        // Picking a node in OrganizationTreeActivity brings back the home screen, whose title and
        // counts then belong to that node.
        driver.clickText("工程部");
        assertEquals("工程部", text("title_tv"));
        assertEquals("1/1", text("year_task_count") + text("year_task_total_count"));
        assertEquals("0/0", text("month_task_count") + text("month_task_total_count"));
    }

    /** This month's tasks by status tab; another month picked lists none. */
    @Test
    public void myTasksByStatusAndMonth() {
        // The first tab lists both of this month's tasks.
        openMonthList();
        assertEquals(List.of("设备月度巡检", "月度安全检查"), shownTasks());
        // Switching tabs changes which fragment is resumed, so shownTasks then reads that tab's
        // adapter.
        driver.clickText("已完成");
        assertEquals(List.of("月度安全检查"), shownTasks());

        driver.click("custom_title_right");
        // The month picker is the latest dialog, and its month NumberPicker is found by the
        // content description "月".
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        NumberPicker month = (NumberPicker) find(picker.getWindow().getDecorView(), "月");
        // Picks a different month: one back, or forward to 2 when the current month is 1, so the
        // value stays in range. For example, 12 becomes 11 and 1 becomes 2.
        month.setValue(month.getValue() == 1 ? 2 : month.getValue() - 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Allows 300 ms for the reload; the month picked has no seeded tasks, so none are listed.
        driver.settle(300);
        assertEquals(List.of(), shownTasks());
    }

    /** Progress reported with a photo; the task moves to 已完成 and the record lists it. */
    @Test
    public void reportProgress() throws Exception {
        openMonthList();
        driver.clickText("进行中");
        driver.clickText("设备月度巡检");
        assertTrue(driver.current() instanceof MyPlanDetailActivity);
        assertEquals("每月巡检全部设备并记录", text("workStandard_tv"));
        assertEquals("0%", text("task_progress_tv"));

        driver.click("btn_feedback");
        // Feedback without a chosen status is refused with a toast before anything is sent.
        assertEquals("请选择进度状态", ShadowToast.getTextOfLatestToast());
        driver.click("btn_select_status");
        // Item 0 of the status dialog is 按时完成, which also shows the actual completion time row.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        assertEquals("按时完成", text("progress_status_tv"));
        assertEquals(View.VISIBLE, driver.view("actual_complete_time_layout").getVisibility());
        ((SeekBar) driver.view("seek_bar")).setProgress(100);
        driver.type("depict_tv", "全部设备已巡检");
        // The photo is attached before the second feedback click, which sends it with the rest.
        takePhoto();
        Activity detail = driver.current();
        driver.click("btn_feedback");
        // The detail closes only after the feedback succeeds, so waiting up to 5000 ms keeps the
        // toast check after it.
        assertTrue(driver.waitUntil(detail::isFinishing, 5000));
        assertEquals("进度反馈成功!", ShadowToast.getTextOfLatestToast());

        driver.clickText("已完成");
        // The reported task now sits in the 已完成 tab with the task that was already done.
        assertEquals(List.of("设备月度巡检", "月度安全检查"), shownTasks());
        driver.clickText("设备月度巡检");
        assertEquals("已完成", text("task_status_tv"));
        assertEquals("100%", text("task_progress_tv"));
        // The title's right button opens the feedback record, which must show the text and the
        // 100% just sent.
        driver.click("custom_title_right");
        assertTrue(driver.current() instanceof FeedBackRecordActivity);
        assertTrue(driver.dump().contains("全部设备已巡检"));
        assertTrue(driver.dump().contains("100%"));
    }

    private void openMonthList() {
        Intent intent = new Intent().setComponent(new ComponentName(RuntimeEnvironment.getApplication(),
                MyPlanListActivity.class.getName())).putExtra("info", new PlanTaskInfo("月度", "11", ""));
        driver.start(intent);
    }

    private String text(String id) {
        return ((TextView) driver.view(id)).getText().toString();
    }

    /** Task names of the page on show (the resumed fragment). */
    private List<String> shownTasks() {
        List<String> names = new ArrayList<>();
        // Only fragments in the resumed state are read, so the adapters of hidden tabs are
        // ignored.
        for (Fragment f : ((FragmentActivity) driver.current()).getSupportFragmentManager().getFragments()) {
            if (f.isResumed()) {
                RecyclerView list = f.requireView().findViewById(R.id.mRecyclerView);
                // Reads the adapter's data list, so loaded items count even before they are laid
                // out; each item must be a MyPlanListBean.
                for (Object item : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
                    names.add(((MyPlanListBean) item).getTaskName());
                }
            }
        }
        return names;
    }

    /**
     * Depth-first search from v for the first view whose content description equals description; a
     * missing description is compared as the text "null".
     */
    private static View find(View v, String description) {
        if (description.contentEquals(String.valueOf(v.getContentDescription()))) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), description);
                if (found != null) {
                    return found;
                }
            }
        }
        // Returns null when nothing in the tree matches.
        return null;
    }

    /** Taps the add cell, chooses 拍照 and answers the camera with a picture at the asked path. */
    private void takePhoto() throws Exception {
        View list = driver.view("pic_list");
        // The grid is measured and laid out by hand, 1080 wide and at most 1000 high, which gives
        // it bounds and child views before the add cell is clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        driver.click("add_new_picture");
        // Item 0 picks the camera, and answerCamera must follow so that the pending camera request
        // gets its picture.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        driver.answerCamera();
    }
}
