/*
 * Checks the job screens against the test server. A staff account rates its leader and reads its
 * own position records. A leader account creates a plan, updates a task's progress and rates that
 * task. Each test starts the server, signs in and starts an activity by class name, then waits on
 * the driver's dump for the expected text.
 */
package com.taldarex.wuye.sas.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.taldarex.wuye.host.Driver;
import com.taldarex.wuye.host.Login;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job management (staff) and node jobs (leader). */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    /**
     * JUnit creates a new instance for each test, so each test gets a new Driver.
     */
    private final Driver driver = new Driver();

    /** The shared JobsManager outlives the screens of earlier tests, which are never destroyed. */
    @Before
    public void forgetEarlierScreens() {
        JobsManager.getInstance().deleteObservers();
    }

    /** My job type, its plans and leader; rating the leader hides the button, also after reopening. */
    @Test
    public void rateMyLeader() {
        Driver.server();
        Login.withPresenter(driver, "13800000002", "123456");
        driver.start(JobsManagerActivity.class.getName());
        assertTrue(driver.waitUntil(() -> driver.dump().contains("第50周工程计划"), 5000));
        assertTrue(driver.dump().contains("工程岗"));
        assertTrue(driver.dump().contains("张三"));
        driver.click("tv_evaluation");
        driver.click("evaluation_submit_btn");
        assertEquals("请输入评分", ShadowToast.getTextOfLatestToast());
        driver.type("evaluation_grade_et", "5");
        driver.type("evaluation_memo_et", "指导耐心");
        driver.click("evaluation_submit_btn");
        // After rating, the jobs screen is in front again with the rate action gone.
        assertTrue(driver.waitUntil(() -> driver.current() instanceof JobsManagerActivity, 5000));
        assertEquals(View.GONE, driver.view("tv_evaluation").getVisibility());
        // A newly started screen must still hide the action, so the rated state is not held only
        // by the first screen.
        driver.start(JobsManagerActivity.class.getName());
        assertTrue(driver.waitUntil(() -> driver.dump().contains("第50周工程计划"), 5000));
        assertEquals(View.GONE, driver.view("tv_evaluation").getVisibility());
    }

    /** My position records, not another user's. */
    @Test
    public void positionRecords() {
        Driver.server();
        Login.withPresenter(driver, "13800000002", "123456");
        driver.start(JobsRecordActivity.class.getName());
        // Each record shows date, type and change, separated by two spaces.
        assertTrue(driver.waitUntil(() -> driver.dump().contains("2026-06-01  客服岗  调岗"), 5000));
        assertTrue(driver.dump().contains("工程岗"));
        // Text from another user's records must be absent.
        assertTrue(!driver.dump().contains("项目经理"));
    }

    /** Create a plan from a template, open it, update a node task and rate it. */
    @Test
    public void nodeJobs() {
        Driver.server();
        Login.withPresenter(driver, "13800000001", "123456");
        driver.start(NodeJobsManagerActivity.class.getName());
        assertTrue(driver.waitUntil(() -> driver.dump().contains("第50周工程计划") && driver.dump().contains("工程周模板"), 5000));
        // Saving without a plan name is refused.
        driver.click("node_jobs_save_btn");
        assertEquals("请输入计划名称", ShadowToast.getTextOfLatestToast());
        driver.type("node_jobs_name_et", "第51周工程计划");
        driver.click("node_jobs_save_btn");
        assertTrue(driver.waitUntil(() -> driver.dump().contains("第51周工程计划"), 5000));
        // The plan at index 1 of the list is opened, and its tasks must include 检查配电柜.
        driver.item("node_jobs_list", 1);
        assertTrue(driver.waitUntil(() -> driver.dump().contains("检查配电柜"), 5000));
        driver.item("node_jobs_task_list", 1);
        driver.type("node_jobs_progress_et", "已检查两台");
        driver.click("node_jobs_update_btn");
        assertTrue(driver.waitUntil(() -> driver.dump().contains("检查配电柜  进度：已检查两台"), 5000));
        // The same task at index 1 is opened again, this time for rating, and its row must then
        // show the grade and memo.
        driver.item("node_jobs_task_list", 1);
        driver.type("node_jobs_grade_et", "4");
        driver.type("node_jobs_memo_et", "按时完成");
        driver.click("node_jobs_rate_btn");
        assertTrue(driver.waitUntil(() -> driver.dump().contains("评分：4  按时完成"), 5000));
    }
}
