/*
 * Checks the rules of house inspection on a shared Driver, signed in by the Before method after
 * Driver.server(). The first test opens the problem-report screen directly with a hand-built info
 * bean. It presses save again and again and expects the degree, description and photo prompts in
 * that order, then searches the company picker. The second follows a bill from the in-progress tab
 * through an inspection with no problem and a signature, and finds it on the waiting-for-delivery
 * tab.
 */
package com.taldarex.wuye.V2.houseInspection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import com.taldarex.wuye.V2.houseInspection.activity.ReportProblemActivity;
import com.taldarex.wuye.V2.houseInspection.bean.HouseInspectionInfoBean;
import com.taldarex.wuye.host.Driver;
import com.taldarex.wuye.host.Login;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The rules the inspection rests on: what a problem needs, and an inspection without problems. */
@RunWith(RobolectricTestRunner.class)
public class HouseInspectionRulesTest {
    private final Driver driver = new Driver();

    @Before
    public void signIn() {
        Driver.server();
        Login.withPresenter(driver, "13800000001", "123456");
    }

    /** A problem needs a degree, then a description, then a photo; the company list is searched on the server. */
    @Test
    public void problemNeedsDegreeDescriptionAndPhoto() {
        // Only the house, project, room-type and content ids are set, and the bean reaches the
        // screen under the extra name HouseInfo.
        HouseInspectionInfoBean info = new HouseInspectionInfoBean();
        info.setHouseId("408");
        info.setProjectId("201");
        info.setRoomTypeId("r1");
        info.setContentId("c1");
        driver.start(new Intent(RuntimeEnvironment.getApplication(), ReportProblemActivity.class).putExtra("HouseInfo", info));
        // Each save supplies one more requirement, so each toast shows that the earlier check
        // passed and the next one fired. Here no degree has been chosen yet.
        driver.click("btn_save");
        assertEquals("请选择严重程度", ShadowToast.getTextOfLatestToast());
        driver.click("btn_select_degree");
        driver.item("comm_select_list", 1);
        driver.click("btn_save");
        assertEquals("请输入问题描述", ShadowToast.getTextOfLatestToast());
        driver.type("problem_tv", "墙面空鼓");
        driver.click("btn_save");
        assertEquals("请添加图片", ShadowToast.getTextOfLatestToast());

        driver.click("btn_select_company");
        driver.type("comm_select_search_edit", "水电");
        driver.click("comm_select_search_btn");
        // Waiting for a company from the full list to disappear confirms that the server search
        // replaced the list before its first row is picked.
        driver.waitUntil(() -> !driver.dump().contains("示例装修公司"), 5000);
        driver.item("comm_select_list", 0);
        assertEquals("示例水电公司", ((TextView) driver.view("company_name_tv")).getText().toString());
    }

    /** With no problem reported, signing passes the inspection and the bill waits for delivery. */
    @Test
    public void inspectionWithoutProblemsWaitsForDelivery() {
        driver.start("HouseInspectionBillActivity", "projectId=201");
        driver.clickText("验房中");
        driver.waitUntil(() -> driver.dump().contains("YF-2026-008"), 5000);
        driver.clickText("验房");
        driver.waitUntil(() -> driver.dump().contains("橱柜"), 5000);
        driver.click("btn_submit");
        // With no problem reported, the confirm button carries the pass label, which is the case
        // this test rests on.
        assertEquals("通过验房", ((TextView) driver.view("btn_confirm")).getText().toString());
        View pad = driver.view("mSignaturePad");
        long t = SystemClock.uptimeMillis();
        // A down event at (10,10) and an up event at (90,70), 60 ms apart, leave a stroke on the
        // pad so the signature counts as drawn.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 90, 70, 0));
        driver.click("btn_confirm");
        // Returning to the bill list marks the end of the submission, and the toast is read only
        // after that.
        driver.waitUntil(() -> driver.current().getClass().getSimpleName().equals("HouseInspectionBillActivity"), 5000);
        assertEquals("整改通过验房成功", ShadowToast.getTextOfLatestToast());
        driver.clickText("待交付");
        driver.waitUntil(() -> driver.dump().contains("YF-2026-008"), 5000);
        assertTrue(driver.dump(), driver.dump().contains("YF-2026-008"));
    }
}
