/*
 * Checks the daily sign-in on the points screen and on the experience screen, reading single
 * `TextView`s by id through `text` and whole screens through `dump` or `screen`. `screen` is
 * shared with the other learning tests: it measures and lays out the current window at a fixed
 * 1080×1920 before dumping, so lists bind more rows than they would without a layout pass. Each
 * test reads a value, signs in, and reads it again; the second test reopens the screen to see the
 * new value.
 */
package com.taldarex.wuye.V2.learn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.taldarex.wuye.host.Driver;
import com.taldarex.wuye.host.Login;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Daily sign-in, my points and their history, my experience. */
@RunWith(RobolectricTestRunner.class)
public class LearnPointsTest {
    private final Driver driver = new Driver();

    /** The current screen after a layout pass, so that lists show every row they hold. */
    static String screen(Driver driver) {
        View root = driver.current().getWindow().getDecorView();
        // `EXACTLY` forces the root to 1080 by 1920 pixels whatever the window would ask for, and
        // `layout` places it at those same bounds.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return driver.dump();
    }

    private String text(String id) {
        // The view with this id must be a `TextView`, or the cast throws `ClassCastException`.
        return ((TextView) driver.view(id)).getText().toString();
    }

    @Test
    public void signInAddsPointsShownInTotalStreakAndHistory() {
        Driver.server();
        Login.withPresenter(driver, "13800000001", "123456");
        driver.start("com.taldarex.wuye.V2.learn.activity.IntegralActivity");
        driver.settle(500);
        assertEquals("100", text("integral_tv"));
        assertEquals("签到", text("sign_in_btn"));
        driver.click("sign_in_btn");
        driver.click("sign_in_sure_btn");
        driver.settle(500);
        assertTrue(driver.dump(), driver.dump().contains("恭喜您获得5积分"));
        // 100 before plus the 5-point reward shown in the dialog gives 105.
        assertEquals("105", text("integral_tv"));
        assertEquals("已签到", text("sign_in_btn"));
        // The streak text keeps tab characters between its parts, so the comparison is exact.
        assertEquals("已连续签到\t1\t天", text("sign_in_num"));
        // Closes the reward dialog before the detail button is clicked.
        driver.click("two_button_dialog_sure");
        driver.click("integral_detail_btn");
        driver.settle(500);
        String screen = screen(driver);
        assertTrue(screen, screen.contains("IntegralDetailActivity") && screen.contains("每日签到") && screen.contains("+5"));
    }

    @Test
    public void experienceShowsRankAndSigningInFromWaysToEarnAddsExperience() {
        Driver.server();
        Login.withPresenter(driver, "13800000002", "123456");
        driver.start("com.taldarex.wuye.V2.learn.activity.EXPActivity");
        driver.settle(500);
        assertEquals("0", text("exp_tv"));
        assertEquals("等级:LV1", text("grade_tv"));
        driver.click("earn_xp_btn");
        // Signs in from the ways-to-earn list instead of the sign-in button, which must reach the
        // same confirm step.
        driver.clickText("去签到");
        driver.click("sign_in_sure_btn");
        driver.settle(500);
        assertTrue(driver.dump(), driver.dump().contains("恭喜您获得5积分"));
        driver.click("two_button_dialog_sure");
        assertTrue(driver.dump(), driver.dump().contains("已签到"));
        // Restarts the screen so the experience is read after a reload.
        driver.start("com.taldarex.wuye.V2.learn.activity.EXPActivity");
        driver.settle(500);
        // One sign-in is expected to raise experience from 0 to 10, although the dialog reports 5
        // points.
        assertEquals("10", text("exp_tv"));
        assertTrue(screen(driver), screen(driver).contains("每日签到"));
    }
}
