package com.taldarex.wuye.sas.quality;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.taldarex.wuye.host.Driver;
import com.taldarex.wuye.host.Login;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Q1: downloading project checks from the quality home page; Q6: taking a headquarters check. */
@RunWith(RobolectricTestRunner.class)
public class QualityProjectCheckTest {
    private final Driver driver = new Driver();

    @Before
    public void signIn() {
        Driver.server();
        Login.withPresenter(driver, "13800000001", "123456");
    }

    private void download(String choice) {
        driver.click("taldarex_right2_title");
        driver.clickText(choice);
        driver.click("btn_confirm");
        driver.settle(500);
    }

    @Test
    public void downloadOnlyValidThenAllTasks() {
        driver.start("QualityHomePageActivity");
        driver.click("ll_quality_project_check");
        assertEquals("QualityProjectCheckActivity", driver.current().getClass().getSimpleName());
        assertTrue(driver.dump(), driver.dump().contains("待检查(0)"));

        download("仅下载未过期任务");
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.dump().contains("待检查(2)"), 5000));
        assertTrue(driver.dump().contains("大堂卫生检查"));
        assertFalse(driver.dump().contains("消防通道检查"));

        download("下载全部任务");
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.dump().contains("待检查(3)"), 5000));
        assertTrue(driver.dump().contains("消防通道检查"));
    }

    @Test
    public void takeAHeadquartersCheck() {
        driver.start("QualityHomePageActivity");
        driver.click("ll_headquarters_quality__check");
        assertEquals("HeadquartersQualityCheckActivity", driver.current().getClass().getSimpleName());
        driver.settle(500);
        assertFalse(driver.dump(), driver.dump().contains("十二月品质核查") || driver.dump().contains("季度品质核查"));

        driver.click("hq_tab_receive");
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.dump().contains("季度品质核查"), 5000));
        driver.click("hq_check_receive_btn");
        assertTrue(driver.dump(), driver.waitUntil(() -> !driver.dump().contains("季度品质核查"), 5000));

        driver.click("hq_tab_unfinish");
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.dump().contains("季度品质核查")
                && driver.dump().contains("进行中"), 5000));
    }

    /** Q2 and Q4: check a point by its code, finish the check, then upload it before a new download. */
    @Test
    public void scanAPointFinishTheCheckAndUploadIt() {
        driver.start("QualityHomePageActivity");
        driver.click("ll_quality_project_check");
        download("下载全部任务");
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.dump().contains("待检查(3)"), 5000));
        driver.item("quality_project_recycler", 0);
        assertEquals("QualityProjectDetailActivity", driver.current().getClass().getSimpleName());
        assertTrue(driver.dump(), driver.dump().contains("大堂入口") && driver.dump().contains("大堂电梯厅"));

        System.setProperty("wuye.scan", "QP-3301");
        try {
            driver.click("card_view_scan");
        } finally {
            System.clearProperty("wuye.scan");
        }
        driver.click("two_button_dialog_sure");
        assertTrue(driver.dump(), driver.waitUntil(() -> !driver.dump().contains("大堂入口"), 5000));

        driver.click("quality_detail_finish");
        assertEquals("QualityFinishActivity", driver.current().getClass().getSimpleName());
        driver.type("ed_quality_finish_description", "地面整洁");
        driver.click("tv_bottom_right");
        assertTrue(driver.dump(), driver.waitUntil(() ->
                "QualityProjectCheckActivity".equals(driver.current().getClass().getSimpleName())
                        && driver.dump().contains("待检查(2)") && driver.dump().contains("已完成未提交(1)"), 5000));

        driver.click("taldarex_right2_title");
        driver.click("two_button_dialog_sure");
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.dump().contains("已完成未提交(0)"), 5000));
        download("下载全部任务");
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.dump().contains("待检查(2)")
                && !driver.dump().contains("大堂卫生检查"), 5000));
    }
}
