/*
 * Drives bills through the quality rectification list. One test rectifies "路灯巡查" from the "待处理"
 * tab, where a countdown and a warning show. It then audits the bill from the "待审核" tab, where the
 * earlier description appears and a result must be ticked before submitting; afterwards the bill
 * leaves the list. The other test opens a bill's title menu and follows its first entry to the
 * supervisions stored for that bill.
 */
package com.taldarex.wuye.sas.quality;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.taldarex.wuye.R;

import com.taldarex.wuye.host.Driver;
import com.taldarex.wuye.host.Login;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Rectify a bill waiting to be handled, then audit it; the audit shows the rectification. */
@RunWith(RobolectricTestRunner.class)
public class QualityOnlineRectifyTest {
    private final Driver driver = new Driver();

    @Before
    public void signIn() {
        Driver.server();
        Login.withPresenter(driver, "13800000001", "123456");
    }

    /**
     * Used by both passes of rectifyThenAudit. Picks a tab, waits for the bill there, opens it and
     * checks that the detail screen, class QualityOnLIneRectify, has loaded the bill's
     * description.
     */
    private void openFromTab(String tab) {
        driver.clickText(tab);
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.dump().contains("路灯巡查"), 5000));
        driver.clickText("路灯巡查");
        assertEquals("QualityOnLIneRectify", driver.current().getClass().getSimpleName());
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.dump().contains("北门路灯不亮"), 5000));
    }

    @Test
    public void rectifyThenAudit() {
        driver.start("QualityHomePageActivity");
        driver.click("ll_quality_change");
        openFromTab("待处理");
        assertEquals(View.VISIBLE, driver.view("ll_normal_inspection_detail_countdown_time").getVisibility());
        assertTrue(driver.dump(), driver.dump().contains("将一级超时预警"));
        driver.type("ed_quality_finish_description", "已更换灯泡");
        driver.click("tv_bottom_right");
        assertTrue(driver.dump(), driver.waitUntil(() -> "QualityChangeActivity".equals(
                driver.current().getClass().getSimpleName()), 5000));
        // Going back and clicking ll_quality_change again reopens the list before openFromTab
        // switches to the audit tab.
        driver.back();
        driver.click("ll_quality_change");
        openFromTab("待审核");
        assertTrue(driver.dump(), driver.dump().contains("已更换灯泡"));
        driver.click("tv_bottom_right");
        // Submitting with no audit result ticked is refused with this toast, and the screen stays;
        // the yes radio button is ticked next.
        assertEquals("请勾选审核结果", ShadowToast.getTextOfLatestToast());
        driver.view("rb_quality_change_result_yes").performClick();
        driver.type("ed_quality_finish_description", "灯已亮");
        driver.click("tv_bottom_right");
        assertTrue(driver.dump(), driver.waitUntil(() -> "QualityChangeActivity".equals(
                driver.current().getClass().getSimpleName()), 5000));
        // The audited bill must drop out of the list, which this wait checks by its title
        // vanishing from the dump.
        assertTrue(driver.dump(), driver.waitUntil(() -> !driver.dump().contains("路灯巡查"), 5000));
    }

    /** 督办记录: the detail's menu lists the supervisions stored for that bill. */
    @Test
    public void supervisionRecordsOfABill() {
        driver.start("QualityHomePageActivity");
        driver.click("ll_quality_change");
        driver.clickText("待处理");
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.dump().contains("电梯运行检查"), 5000));
        driver.clickText("电梯运行检查");
        driver.click("taldarex_right_title");
        // The right title button opens a PopupWindow rather than a dialog, so its content is
        // reached through the application shadow and the tv_one_hint entry is clicked directly.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_one_hint).performClick();
        driver.settle(300);
        assertEquals("QualitySuperviseListActivity", driver.current().getClass().getSimpleName());
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.dump().contains("一级 李四：请今日内修复"), 5000));
    }
}
