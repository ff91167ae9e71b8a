/*
 * Signs in once, then opens six menu-target activities by name in turn, checking that each
 * screen's text holds its title and finishing it before the next opens.
 */
package com.taldarex.wuye.misc;

import static org.junit.Assert.assertTrue;

import com.taldarex.wuye.V3.orderstatistics.StatisticsTest;
import com.taldarex.wuye.host.Driver;
import com.taldarex.wuye.host.Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each name-only menu target opens with its title (查验 with the type its menu passes). */
@RunWith(RobolectricTestRunner.class)
public class NameOnlyScreensTest {

    @Test
    public void menuTargetsOpenWithTheirTitles() {
        Driver d = new Driver();
        Driver.server();
        assertTrue(Login.withPresenter(d, "13800000001", "123456").startsWith("signed in"));
        opens(d, "统计分析", "MainStatisticalAnalysisActivity");
        opens(d, "计划管理", "PlanManagerActivity");
        opens(d, "任务管理", "TaskManagerActivity");
        opens(d, "预算审批", "BudgetAuditActivity");
        opens(d, "进出场管理", "EnterExitActivity");
        // 查验 alone is started with an extra, passed through the varargs as the string type=查验.
        opens(d, "查验", "ExamineListActivity", "type=查验");
    }

    private static void opens(Driver d, String title, String activity, String... extras) {
        d.start(activity, extras);
        String s = StatisticsTest.screen(d);
        assertTrue(s, s.contains(title));
        // Finishes the screen just checked, so the next opens call starts from the same place.
        d.current().finish();
    }
}
