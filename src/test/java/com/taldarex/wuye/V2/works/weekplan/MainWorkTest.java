/*
 * Signs in, opens the plan screen and switches tabs by their labels, checking which plans appear.
 * The first tab shows both of the user's plans; my unfinished work drops one of them;
 * subordinates' plans show the power room plan and not the user's own; and the audit tab shows a
 * pending entry.
 */
package com.taldarex.wuye.V2.works.weekplan;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.taldarex.wuye.host.Driver;
import com.taldarex.wuye.host.Login;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Cycle plans — mine, my unfinished work, my subordinates' and those waiting for my audit. */
@RunWith(RobolectricTestRunner.class)
public class MainWorkTest {
    private final Driver driver = new Driver();

    @Before
    public void signIn() {
        Driver.server();
        Login.withPresenter(driver, "13800000001", "123456");
    }

    @Test
    public void plansByTab() {
        driver.start("MainWorkActivity");
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.dump().contains("整理12月维保报告"), 5000));
        assertTrue(driver.dump(), driver.dump().contains("完成1号楼消防设备巡检"));
        driver.clickText("我的工作");
        // Waiting for a title to disappear confirms that the new tab's list has replaced the
        // previous one.
        assertTrue(driver.dump(), driver.waitUntil(() -> !driver.dump().contains("整理12月维保报告"), 5000));
        assertTrue(driver.dump(), driver.dump().contains("完成1号楼消防设备巡检"));
        driver.clickText("下属计划");
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.dump().contains("配电房月度保养"), 5000));
        // A subordinate's list must not include the user's own plan.
        assertFalse(driver.dump(), driver.dump().contains("完成1号楼消防设备巡检"));
        driver.clickText("待审核");
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.dump().contains("李四 2026-12-22"), 5000));
    }
}
