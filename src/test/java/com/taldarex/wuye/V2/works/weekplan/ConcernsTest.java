/*
 * Two tests on plan follow-ups. One opens a plan from the main work list, follows it, rates its
 * record as satisfied with a memo, then goes back and reopens it, expecting the evaluation where
 * the follow mark was. The other starts the concerns screen for a plan that was never evaluated
 * and expects no result. Checks read the view dump, which lists views as id followed by their
 * text.
 */
package com.taldarex.wuye.V2.works.weekplan;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import com.taldarex.wuye.host.Driver;
import com.taldarex.wuye.host.Login;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Follow a plan detail and evaluate its record; what was written shows when the plan is opened again. */
@RunWith(RobolectricTestRunner.class)
public class ConcernsTest {
    private final Driver driver = new Driver();

    @Before
    public void signIn() {
        Driver.server();
        Login.withPresenter(driver, "13800000001", "123456");
    }

    @Test
    public void followAndEvaluate() {
        driver.start("MainWorkActivity");
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.dump().contains("完成1号楼消防设备巡检"), 5000));
        driver.clickText("完成1号楼消防设备巡检");
        driver.click("btn_attention");
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.dump().contains("tv_plan_info: 关注"), 5000));
        driver.item("rv_concerns", 0);
        ((ViewGroup) driver.view("rg_satisfaction")).getChildAt(0).performClick(); // 满意 (a RadioButton answers false)
        driver.type("et_evaluate_memo", "按时完成");
        driver.click("btn_evaluate");
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.dump().contains("tv_appraise_result: 满意 按时完成"), 5000));
        driver.back();
        driver.clickText("完成1号楼消防设备巡检");
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.dump().contains("tv_plan_info: 满意 按时完成"), 5000));
        // The follow mark is replaced by the evaluation, not shown next to it.
        assertFalse(driver.dump(), driver.dump().contains("tv_plan_info: 关注"));
    }

    @Test
    public void planNeverEvaluatedShowsNoResult() {
        // The plan detail id and its state are passed as extras, so the screen opens without going
        // through the plan list.
        driver.start("ConcernsActivity", "pk_planreport_d=8102", "planreport_d_state=1");
        driver.clickText("评价结果");
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.dump().contains("tv_appraise_result: 暂无评价"), 5000));
        driver.clickText("跟进记录");
        // On the follow-up tab, a plan with no follow or evaluation shows no plan info view at
        // all.
        assertFalse(driver.dump(), driver.dump().contains("tv_plan_info"));
    }
}
