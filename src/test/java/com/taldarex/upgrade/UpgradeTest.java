/*
 * Drives the app through a Robolectric host against a stub server, whose appVersion constant
 * decides which update the app sees. The first test serves a higher versionCode and checks that
 * both the home screen's automatic check and the Settings upgrade item offer it. It then serves
 * 169 again and expects a toast saying the app is up to date. The second test serves an update
 * that has a download address and follows the sure button to the system request to allow
 * installing apps. Each test restores versionCode 169 in a finally block, so the baseline is
 * served again even when an assertion fails.
 */
package com.taldarex.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.provider.Settings;

import com.taldarex.stub.StubServer;
import com.taldarex.wuye.Activity.Setting.SettingActivity;
import com.taldarex.wuye.V2.main.activity.NewMainActivity;
import com.taldarex.wuye.host.Driver;
import com.taldarex.wuye.host.Login;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** A newer published version is offered by home's auto check and Settings' 检查更新; the build's own is the latest. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {
    private final Driver driver = new Driver();

    @Test
    public void aNewerVersionIsOffered() {
        StubServer server = Driver.server();
        Login.withPresenter(driver, "13800000002", "123456");
        // versionCode 170 is above the 169 that the last step treats as current, so an update
        // dialog is expected.
        server.setConst("appVersion", "{\"versionCode\":170,\"versionName\":\"1.7.0\",\"description\":\"修复已知问题\",\"downloadUrl\":\"\"}");
        try {
            driver.start(NewMainActivity.class.getName());
            assertTrue(driver.waitUntil(() -> driver.dump().contains("发现新版本 1.7.0"), 5000));
            // The update prompt uses TwoButtonDialog's ids, and it is closed before the next
            // screen is opened.
            driver.click("two_button_dialog_cancel");
            driver.start(SettingActivity.class.getName());
            driver.click("upgrade_lp");
            assertTrue(driver.waitUntil(() -> driver.dump().contains("发现新版本 1.7.0"), 5000));
            driver.click("two_button_dialog_cancel");
        } finally {
            // Restoring here also sets up the last check: with 169 served, the Settings item must
            // report that there is no update.
            server.setConst("appVersion", "{\"versionCode\":169,\"versionName\":\"1.6.9\",\"description\":\"\",\"downloadUrl\":\"\"}");
        }
        // This tap happens on the Settings screen that is still open from the try block.
        driver.click("upgrade_lp");
        // This time there is no dialog; the result is only a toast, read through Robolectric's
        // shadow.
        assertTrue(driver.waitUntil(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()), 5000));
    }

    /** The downloaded version asks once for leave to install apps; back from the settings page without it, it does not ask again. */
    @Test
    public void installWithoutLeaveIsNotAskedAgain() {
        StubServer server = Driver.server();
        Login.withPresenter(driver, "13800000002", "123456");
        // The download address points at a file that the stub server serves, so the sure button
        // has something to download.
        server.setConst("appVersion", "{\"versionCode\":171,\"versionName\":\"1.7.1\",\"description\":\"\",\"downloadUrl\":\""
                + server.baseUrl() + "files/seed/report.pdf\"}");
        try {
            Activity settings = driver.start(SettingActivity.class.getName());
            driver.click("upgrade_lp");
            assertTrue(driver.waitUntil(() -> driver.dump().contains("发现新版本 1.7.1"), 5000));
            driver.click("two_button_dialog_sure");
            // Robolectric records an activity started for result instead of launching it, so the
            // test waits until such a request is recorded.
            assertTrue(driver.waitUntil(() -> shadowOf(settings).peekNextStartedActivityForResult() != null, 5000));
            ShadowActivity.IntentForResult asked = shadowOf(settings).getNextStartedActivityForResult();
            assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, asked.intent.getAction());
            // Answers the request as cancelled, as if the user came back from the settings page
            // without granting leave.
            shadowOf(settings).receiveResult(asked.intent, Activity.RESULT_CANCELED, null);
            driver.settle(100);
            // After a short settle, no second request may be recorded; a repeat prompt would show
            // up here.
            assertNull(shadowOf(settings).peekNextStartedActivityForResult());
        } finally {
            server.setConst("appVersion", "{\"versionCode\":169,\"versionName\":\"1.6.9\",\"description\":\"\",\"downloadUrl\":\"\"}");
        }
    }
}
