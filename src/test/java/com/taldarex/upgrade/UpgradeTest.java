package com.taldarex.upgrade;

import static org.junit.Assert.assertTrue;

import com.taldarex.stub.StubServer;
import com.taldarex.wuye.Activity.Setting.SettingActivity;
import com.taldarex.wuye.V2.main.activity.NewMainActivity;
import com.taldarex.wuye.host.Driver;
import com.taldarex.wuye.host.Login;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A newer published version is offered by home's auto check and Settings' 检查更新; the build's own is the latest. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {
    private final Driver driver = new Driver();

    @Test
    public void aNewerVersionIsOffered() {
        StubServer server = Driver.server();
        Login.withPresenter(driver, "13800000002", "123456");
        server.setConst("appVersion", "{\"versionCode\":170,\"versionName\":\"1.7.0\",\"description\":\"修复已知问题\",\"downloadUrl\":\"\"}");
        try {
            driver.start(NewMainActivity.class.getName());
            assertTrue(driver.waitUntil(() -> driver.dump().contains("发现新版本 1.7.0"), 5000));
            driver.click("two_button_dialog_cancel");
            driver.start(SettingActivity.class.getName());
            driver.click("upgrade_lp");
            assertTrue(driver.waitUntil(() -> driver.dump().contains("发现新版本 1.7.0"), 5000));
            driver.click("two_button_dialog_cancel");
        } finally {
            server.setConst("appVersion", "{\"versionCode\":169,\"versionName\":\"1.6.9\",\"description\":\"\",\"downloadUrl\":\"\"}");
        }
        driver.click("upgrade_lp");
        assertTrue(driver.waitUntil(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()), 5000));
    }
}
