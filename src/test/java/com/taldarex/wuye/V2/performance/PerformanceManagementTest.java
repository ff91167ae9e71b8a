/*
 * Signs in, opens PerformanceManagementActivity and checks two views of the appraisal data. The
 * own list shows a 待自评 item and no 92. The 考核评审 tab, after its 2人 round is tapped, lists 李四 as 维修工
 * with 已完成 92.
 */
package com.taldarex.wuye.V2.performance;

import static org.junit.Assert.assertTrue;

import com.taldarex.wuye.V3.orderstatistics.StatisticsTest;
import com.taldarex.wuye.host.Driver;
import com.taldarex.wuye.host.Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My appraisals, the settings, and a review round's people with their scores. */
@RunWith(RobolectricTestRunner.class)
public class PerformanceManagementTest {

    @Test
    public void myAppraisalsSettingsAndReview() {
        Driver d = new Driver();
        Driver.server();
        assertTrue(Login.withPresenter(d, "13800000001", "123456").startsWith("signed in"));
        d.start("PerformanceManagementActivity");
        // only the signed-in user's (张三) appraisal, still to self-evaluate
        assertTrue(d.waitUntil(() -> StatisticsTest.screen(d).contains("待自评"), 5000));
        String s = StatisticsTest.screen(d);
        // Passing the screen text as the message shows what was on screen if 92 does appear.
        assertTrue(s, !s.contains("92"));
        d.clickText("考核评审");
        d.clickText("2人");
        assertTrue(d.waitUntil(() -> StatisticsTest.screen(d).contains("李四 维修工")
                && StatisticsTest.screen(d).contains("已完成 92"), 5000));
    }
}
