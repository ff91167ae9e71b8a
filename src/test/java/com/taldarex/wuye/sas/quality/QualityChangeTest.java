/*
 * Checks that an unconfirmed quality rectification can be confirmed. With nothing selected, the
 * confirm action is refused; after the row is selected, confirming succeeds and the row leaves the
 * unconfirmed list. The pending tab must then list it at once, with its deadline and type.
 */
package com.taldarex.wuye.sas.quality;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.taldarex.wuye.host.Driver;
import com.taldarex.wuye.host.Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Confirming a reported rectification moves it from 待确认 to 待处理. */
@RunWith(RobolectricTestRunner.class)
public class QualityChangeTest {
    private final Driver driver = new Driver();

    @Test
    public void confirmAnUnconfirmedRectification() {
        Driver.server();
        Login.withPresenter(driver, "13800000001", "123456");
        driver.start("QualityHomePageActivity");
        driver.click("ll_quality_change");
        // The entry on the quality home page opens QualityChangeActivity directly.
        assertEquals("QualityChangeActivity", driver.current().getClass().getSimpleName());
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.dump().contains("大堂地面有积水"), 5000));

        driver.click("quality_unconfirm_confirm");
        assertEquals("请选择整改单", ShadowToast.getTextOfLatestToast());
        // checked_layout selects the row so the next confirm has a bill.
        driver.click("checked_layout");
        driver.click("quality_unconfirm_confirm");
        assertTrue(driver.dump(), driver.waitUntil(() -> "确认成功".equals(ShadowToast.getTextOfLatestToast())
                && !driver.dump().contains("大堂地面有积水"), 5000));

        driver.clickText("待处理"); // listed at once, without opening 品质整改 again
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.dump().contains("2026-12-25 18:00:00")
                && driver.dump().contains("设施损坏"), 5000));
    }
}
