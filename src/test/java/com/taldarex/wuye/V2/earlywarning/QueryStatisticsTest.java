/*
 * Checks the three tabs of query statistics: enabled reserve plans, reserve people counted by
 * role, and materials counted by kind. Screen text comes from StatisticsTest.screen.
 */
package com.taldarex.wuye.V2.earlywarning;

import static org.junit.Assert.assertTrue;

import com.taldarex.wuye.V3.orderstatistics.StatisticsTest;
import com.taldarex.wuye.host.Driver;
import com.taldarex.wuye.host.Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Enabled reserve plans, reserve people by role and materials by kind. */
@RunWith(RobolectricTestRunner.class)
public class QueryStatisticsTest {

    @Test
    public void plansPeopleAndMaterials() {
        Driver d = new Driver();
        Driver.server();
        assertTrue(Login.withPresenter(d, "13800000001", "123456").startsWith("signed in"));
        d.start("QueryStatisticsActivity");
        assertTrue(d.waitUntil(() -> StatisticsTest.screen(d).contains("消防应急预案"), 5000));
        assertTrue(!StatisticsTest.screen(d).contains("停水应急预案")); // not enabled
        // The people tab must show a count of 2 people.
        d.clickText("人员");
        assertTrue(d.waitUntil(() -> StatisticsTest.screen(d).contains("2人"), 5000));
        // The materials tab must show the fire-equipment kind and a count of 1 item.
        d.clickText("物资");
        assertTrue(d.waitUntil(() -> StatisticsTest.screen(d).contains("消防器材")
                && StatisticsTest.screen(d).contains("1项"), 5000));
    }
}
