/*
 * Follows one reinforcement request addressed to the signed-in user, starting from the list button
 * on the maintenance screen. The test opens the request's bill and its records, then its
 * equipment, where maintenance is started, then its people. It goes back to the list, agrees to
 * the request, and finds it under the handled tab. The two backs near the end rely on the info
 * screen and the people screen being stacked above the list.
 */
package com.taldarex.wuye.MaintainWork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.taldarex.wuye.host.Driver;
import com.taldarex.wuye.host.Login;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A reinforcement request to me — its bill's records, equipment (started here) and people — then agreeing to it. */
@RunWith(RobolectricTestRunner.class)
public class ReinforceListTest {
    private final Driver driver = new Driver();

    @Before
    public void signIn() {
        Driver.server();
        Login.withPresenter(driver, "13800000001", "123456");
    }

    @Test
    public void seeAndAgreeToAReinforcementRequest() {
        driver.start("EquipmentMaintainActivity");
        // This wait's result is not asserted. If the button never shows, the click that follows is
        // what fails.
        driver.waitUntil(() -> driver.dump().contains("reinforcement_list_btn"), 5000);
        driver.click("reinforcement_list_btn");
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.dump().contains("配电房月保养"), 5000));

        driver.clickText("配电房月保养");
        // The record line shows the direction of the request, from requester to the signed-in
        // user.
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.dump().contains("李四 → 张三"), 5000));
        driver.clickText("查看设备");
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.dump().contains("PD-001/低压配电柜"), 5000));
        driver.clickText("开始保养");
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.dump().contains("toast: 开始保养"), 5000));
        // Starting maintenance from the equipment list leaves the user on the reinforcement info
        // screen rather than on the equipment list.
        assertEquals("ReinforceInfoActivity", driver.current().getClass().getSimpleName());
        driver.clickText("查看人员");
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.dump().contains("申请人"), 5000));
        // The first back leaves the people screen and the second leaves the info screen, which
        // returns to the list checked below.
        driver.back();
        driver.back();

        assertEquals("ReinforceListActivity", driver.current().getClass().getSimpleName());
        driver.clickText("同意");
        // Agreeing answers with a toast at once, so no wait is needed.
        assertTrue(driver.dump(), driver.dump().contains("toast: 已同意"));
        driver.clickText("已处理");
        // The agreed request must now be listed under the 已处理 tab.
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.dump().contains("配电房月保养"), 5000));
    }
}
