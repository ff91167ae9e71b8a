/*
 * Checks that ForegroundService.startNotificationService issues a start intent for
 * ForegroundService. The test then builds the service from that same intent, runs create and
 * startCommand, and reads the notification it put in the foreground. destroy ends the service
 * after the check.
 */
package com.taldarex.wuye.V2.system.Jpush;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** The push keep-alive service runs in the foreground with its notification. */
@RunWith(RobolectricTestRunner.class)
public class ForegroundServiceTest {

    @Test
    public void runsInTheForeground() {
        Application app = RuntimeEnvironment.getApplication();
        ForegroundService.startNotificationService(app);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ForegroundService.class.getName(), started.getComponent().getClassName());
        // Building from the captured intent keeps any extras startNotificationService set;
        // startCommand(0, 1) passes no flags and start id 1.
        ServiceController<ForegroundService> service = Robolectric.buildService(ForegroundService.class, started).create().startCommand(0, 1);
        Notification shown = shadowOf(service.get()).getLastForegroundNotification();
        // Only the notification's title extra is checked.
        assertEquals("适配接收推送信息", shown.extras.getString(Notification.EXTRA_TITLE));
        service.destroy();
    }
}
