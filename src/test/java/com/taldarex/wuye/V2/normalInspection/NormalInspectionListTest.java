package com.taldarex.wuye.V2.normalInspection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.taldarex.wuye.host.Driver;
import com.taldarex.wuye.host.Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** N1: the task list of the inspection and cleaning menus — four tabs with counts, sync to the device. */
@RunWith(RobolectricTestRunner.class)
public class NormalInspectionListTest {
    private final Driver driver = new Driver();

    @Test
    public void tabsCountTheStoredBillsAndSyncBringsTheBillInProgress() {
        Driver.server();
        assertTrue(Login.withPresenter(driver, "13800000001", "123456").startsWith("signed in"));
        driver.start("NormalInspectionListActivity");
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.dump().contains("待接单(2)")
                && driver.dump().contains("未开始(3)"), 5000));
        assertTrue(driver.dump(), driver.dump().contains("1号楼公共区域巡检"));
        assertTrue(driver.dump().contains("进行中(0)"));

        driver.click("taldarex_right_icon2");
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.dump().contains("进行中(1)"), 5000));
        assertEquals("同步成功", ShadowToast.getTextOfLatestToast());
    }
}
