package com.taldarex.wuye.V2.normalInspection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.taldarex.wuye.V2.normalInspection.bean.NormalInspectionPoint;
import com.taldarex.wuye.V2.normalInspection.helper.NormalInspectionDbHelper;
import com.taldarex.wuye.host.Driver;
import com.taldarex.wuye.host.Login;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** N3: scanning a point of a bill in progress, answering its check items, finishing the bill. */
@RunWith(RobolectricTestRunner.class)
public class NormalInspectionPointTest {
    private final Driver driver = new Driver();

    @After
    public void noScan() {
        System.clearProperty("wuye.scan");
    }

    @Test
    public void scanAPointFillItsItemAndFinishTheBill() {
        Driver.server();
        assertTrue(Login.withPresenter(driver, "13800000001", "123456").startsWith("signed in"));
        int inProgress = NormalInspectionListTest.post("saas/inspection/inspection/taskbill/synchronization")
                .getAsJsonArray().size();
        driver.start("NormalInspectionListActivity");
        driver.click("taldarex_right_icon2");
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.dump().contains("进行中(" + inProgress + ")"), 5000));

        System.setProperty("wuye.scan", "QR-0000");
        driver.click("scan_btn");
        assertTrue(driver.waitUntil(() -> "本地没有对应的巡检点".equals(ShadowToast.getTextOfLatestToast()), 5000));

        System.setProperty("wuye.scan", "QR-7131");
        driver.click("scan_btn");
        assertTrue(driver.dump(), driver.waitUntil(() ->
                "NormalInspectionPointActivity".equals(driver.current().getClass().getSimpleName()), 5000));
        assertTrue(driver.dump(), driver.dump().contains("通道是否畅通"));
        driver.click("tv_point_commit");
        assertEquals("输入框选项不能为空值", ShadowToast.getTextOfLatestToast());

        driver.type("content_input_et", "畅通无阻");
        driver.type("point_input_description", "已巡查");
        driver.click("tv_point_commit");
        assertTrue(driver.dump(), driver.waitUntil(() ->
                "NormalInspectionListActivity".equals(driver.current().getClass().getSimpleName())
                        && driver.dump().contains("已完成(1)") && driver.dump().contains("进行中(" + (inProgress - 1) + ")"), 5000));
        NormalInspectionPoint point = NormalInspectionDbHelper.getInstance().getPointsByCode("QR-7131").get(0);
        assertEquals("已完成", point.getBillstate());
        assertEquals("已巡查", point.getMemo());
    }
}
