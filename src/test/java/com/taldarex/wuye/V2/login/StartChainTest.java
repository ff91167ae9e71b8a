/*
 * Follows app start from the launcher. On a first run, the splash leads to the guide and then to
 * the login screen, where an empty password and a wrong one are refused before a correct one
 * reaches home. On later starts, `isFirstStart` is written as false, so the splash goes to login,
 * or straight home once a session exists. `splashDelay` advances the main looper's clock so the
 * splash's delayed routing runs.
 */
package com.taldarex.wuye.V2.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import com.taldarex.wuye.Utils.UserInfoUtil;
import com.taldarex.wuye.host.Driver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** From the launcher through the first-run guide and the login screen to the home screen. */
@RunWith(RobolectricTestRunner.class)
public class StartChainTest {
    private final Driver driver = new Driver();

    @Test
    public void firstRunShowsTheGuideThenLoginThenHome() {
        Driver.server();
        driver.launch();
        splashDelay(driver);
        assertEquals("StartActivity", driver.current().getClass().getSimpleName());
        ((ViewPager) driver.view("vp_begin")).setCurrentItem(2);
        driver.settle(100);
        driver.clickText("立即体验");
        assertEquals("NewLoginActivity", driver.current().getClass().getSimpleName());

        driver.type("et_login_phone", "13800000001");
        driver.click("btn_login");
        // An empty password is refused on the click, before any request.
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        driver.type("et_login_password", "wrong");
        driver.click("btn_login");
        assertTrue(driver.waitUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()), 3000));
        assertFalse(UserInfoUtil.getInstance().hasLogin());

        driver.type("et_login_password", "123456");
        driver.click("btn_login");
        assertTrue(driver.waitUntil(() -> driver.current().getClass().getSimpleName().equals("NewMainActivity"), 5000));
        assertEquals("张三", UserInfoUtil.getInstance().getName());
    }

    @Test
    public void laterStartsSkipTheGuideAndGoStraightHomeWhenSignedIn() {
        Driver.server();
        // Marks the guide as already seen so launch skips it.
        com.taldarex.wuye.system.SpUtils.writeBoolConfig("isFirstStart", false,
                org.robolectric.RuntimeEnvironment.getApplication());
        driver.launch();
        splashDelay(driver);
        assertEquals("NewLoginActivity", driver.current().getClass().getSimpleName());

        com.taldarex.wuye.host.Login.withPresenter(driver, "13800000002", "123456");
        // A second `Driver` launches afresh; it lands on the home screen only because the earlier
        // sign-in was stored.
        Driver again = new Driver();
        again.launch();
        splashDelay(again);
        assertEquals("NewMainActivity", again.current().getClass().getSimpleName());
    }

    /** The splash routes after 1 s of the main looper's clock. */
    private static void splashDelay(Driver driver) {
        // Advances the main looper by 1000 ms so the splash's delayed step runs, then settles for
        // the activity it starts.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000));
        driver.settle(100);
    }
}
