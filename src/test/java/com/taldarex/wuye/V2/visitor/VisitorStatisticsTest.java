/*
 * Queries VisitorListActivity by a typed date. A day with no visits shows neither seeded visitor,
 * the next day shows both, and row 0 opens the detail screen with the visitor's phone.
 */
package com.taldarex.wuye.V2.visitor;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.taldarex.wuye.V3.orderstatistics.StatisticsTest;
import com.taldarex.wuye.host.Driver;
import com.taldarex.wuye.host.Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Visitor records of the day (or month) typed in; a row opens the visitor's detail. */
@RunWith(RobolectricTestRunner.class)
public class VisitorStatisticsTest {

    @Test
    public void visitorsOfTheDayTypedIn() {
        Driver d = new Driver();
        Driver.server();
        assertTrue(Login.withPresenter(d, "13800000001", "123456").startsWith("signed in"));
        d.start("VisitorListActivity");
        d.type("visit_date_et", "2026-12-16");
        d.click("query_btn");
        // An empty day gives nothing to wait for, so a fixed 500 ms settle comes before the
        // absence check.
        d.settle(500);
        assertFalse(StatisticsTest.screen(d).contains("刘洋"));
        d.type("visit_date_et", "2026-12-17");
        d.click("query_btn");
        // Both of that day's visitors must be listed within 5000 ms.
        assertTrue(d.waitUntil(() -> StatisticsTest.screen(d).contains("刘洋")
                && StatisticsTest.screen(d).contains("陈静"), 5000));
        d.item("recyclerView", 0);
        assertTrue(d.waitUntil(() -> StatisticsTest.screen(d).contains("访客详情")
                && StatisticsTest.screen(d).contains("13900001111"), 5000));
    }
}
