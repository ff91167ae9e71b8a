/*
 * Checks two guards of the quality screens. The task-creation screen refuses an end time before a
 * start time is picked. A tenant without a project gets a toast on the check-standard screen. Each
 * test signs in with its own account, so the setup only calls Driver.server().
 */
package com.taldarex.wuye.sas.quality;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import com.taldarex.wuye.host.Driver;
import com.taldarex.wuye.host.Login;
import com.taldarex.wuye.sas.quality.activity.QualityCreateTaskActivity;
import com.taldarex.wuye.sas.quality.bean.Project;
import java.util.ArrayList;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Rules the quality screens rest on: task-creation order of fields, a tenant with no project. */
@RunWith(RobolectricTestRunner.class)
public class QualityRulesTest {
    private final Driver driver = new Driver();

    @Before
    public void server() {
        Driver.server();
    }

    @Test
    public void endTimeNeedsAStartTimeFirst() {
        Login.withPresenter(driver, "13800000001", "123456");
        ArrayList<Project> projects = new ArrayList<>();
        projects.add(new Project("201", "阳光花园"));
        // The screen is started by an explicit Intent that carries a package id and a list holding
        // one project.
        driver.start(new Intent(RuntimeEnvironment.getApplication(), QualityCreateTaskActivity.class)
                .putExtra("packageId", "2901").putExtra("projects", projects));
        driver.click("tv_quality_check_end_time");
        assertEquals("请先选择开始时间", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void standardsOfATenantWithoutProjectsSayNoneMatch() {
        Login.withPresenter(driver, "13800000003", "654321");
        driver.start("QualityCheckStandardActivity");
        // The wait's result is dropped; the assertion below is what fails if the toast never came.
        driver.waitUntil(() -> "没有匹配的项目".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("没有匹配的项目", ShadowToast.getTextOfLatestToast());
    }
}
