/*
 * Drives the legacy MainActivity under Robolectric after Driver.server() and a presenter sign-in.
 * One test checks that the work tab with poolList is shown first, that the message and works tabs
 * swap which list is visible, and that the add item of the more menu opens
 * EmployeeRecordOrderActivity carrying the signed-in user's name. The other raises the server's
 * legacyVersion constant above the seeded one, waits for the update prompt, confirms it and
 * inspects the service intent that was started. That constant is server state shared with the
 * other tests, so a finally block puts it back even when the wait for the prompt fails.
 */
package com.taldarex.wuye.V2.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.taldarex.stub.StubServer;
import com.taldarex.wuye.R;
import com.taldarex.wuye.V2.main.activity.MainActivity;
import com.taldarex.wuye.V2.works.work_order.activity.EmployeeRecordOrderActivity;
import com.taldarex.wuye.V2.works.work_order.bean.RecordOrderInfo;
import com.taldarex.wuye.host.Driver;
import com.taldarex.wuye.host.Login;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Legacy main screen: work tab first, tab switching, 开工 -> 报修; legacy update rule: a server version above 169 forces the update. */
@RunWith(RobolectricTestRunner.class)
public class LegacyMainTest {
    private final Driver driver = new Driver();

    @Test
    public void workTabTabsAndStartWorkRepair() {
        Driver.server();
        Login.withPresenter(driver, "13800000001", "123456");
        driver.start(MainActivity.class.getName());
        // The wait bounds only the first check, at 3000 ms; each tab switch below is asserted
        // straight after its click.
        assertTrue(driver.waitUntil(() -> driver.view("poolList").isShown(), 3000));
        assertNull(ShadowDialog.getLatestDialog());              // the seeded version is the build's 169
        driver.click("main_message_layout");
        assertTrue(driver.view("message_list").isShown());
        assertFalse(driver.view("poolList").isShown());
        driver.click("main_works_layout");
        assertTrue(driver.view("poolList").isShown());

        driver.click("main_more_imageview");
        // The menu opened by main_more_imageview is a PopupWindow outside the activity's view
        // tree, so its add item is found through the application shadow's latest popup and clicked
        // directly.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.main_work_pop_menu_add).performClick();
        // settle(300) lets the activity start triggered by the click run before current() is
        // checked.
        driver.settle(300);
        assertTrue(driver.current() instanceof EmployeeRecordOrderActivity);
        RecordOrderInfo info = (RecordOrderInfo) driver.current().getIntent().getSerializableExtra("RecordOrderInfo");
        assertEquals("张三", info.getName());
    }

    @Test
    public void aNewerForcedVersionStartsTheDownload() {
        StubServer server = Driver.server();
        Login.withPresenter(driver, "13800000002", "123456");
        // Set after sign-in and before the activity starts, so the version check the screen makes
        // on start sees 170 with isUpgrade Y instead of 169.
        server.setConst("legacyVersion", "{\"versioncode\":\"170\",\"isUpgrade\":\"Y\",\"url\":\"http://127.0.0.1:1/app.apk\"}");
        try {
            driver.start(MainActivity.class.getName());
            assertTrue(driver.waitUntil(() -> driver.dump().contains("强制版本升级"), 5000));
        } finally {
            server.setConst("legacyVersion", "{\"versioncode\":\"169\",\"isUpgrade\":\"N\",\"url\":\"\"}");
        }
        driver.clickText("确定");
        Intent download;
        // Started services are popped one at a time until one whose class name ends in
        // DownLoadService; any other service started meanwhile is skipped.
        do {
            download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (download != null && !download.getComponent().getClassName().endsWith("DownLoadService"));
        assertEquals("http://127.0.0.1:1/app.apk", download.getStringExtra("downloadurl"));
        assertEquals("Y", download.getStringExtra("isForceUpdate"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());  // forced: the prompt stays up
    }
}
