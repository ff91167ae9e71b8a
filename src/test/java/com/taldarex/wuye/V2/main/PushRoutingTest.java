/*
 * Builds NotificationMessage objects whose notificationExtras hold JSON, hands each to
 * MyJPushReceiver.onNotifyMessageOpened, and reads back the activity intent it started from the
 * application shadow. The signed-in test checks the work order, approval and inspection routes,
 * plus a msgType that starts nothing. The signed-out test never signs in and checks that the login
 * screen receives the parsed payload.
 */
package com.taldarex.wuye.V2.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import cn.jpush.android.api.NotificationMessage;

import com.taldarex.wuye.V2.system.Jpush.MyJPushReceiver;
import com.taldarex.wuye.V2.system.Jpush.PushLearnData;
import com.taldarex.wuye.host.Driver;
import com.taldarex.wuye.host.Login;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A tapped push notification opens the screen its msgType names, or the login screen when signed out. */
@RunWith(RobolectricTestRunner.class)
public class PushRoutingTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * getNextStartedActivity consumes the intent it returns, so each tap is checked against the
     * activity it started; null means the receiver started none.
     */
    private Intent tap(String extrasJson) {
        NotificationMessage message = new NotificationMessage();
        message.notificationExtras = extrasJson;
        new MyJPushReceiver().onNotifyMessageOpened(app, message);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void signedInPushesOpenTheirScreensWithTheirIds() {
        Driver.server();
        // A throwaway Driver is enough here because only the stored sign-in is needed; no screen
        // is driven.
        Login.withPresenter(new Driver(), "13800000001", "123456");

        Intent order = tap("{\"msgType\":\"workbill.dispatch\",\"dataId\":\"55\",\"inPool\":true}");
        assertTrue(order.getComponent().getClassName().endsWith("WorkOrderDetailActivity"));
        assertEquals("55", order.getStringExtra("WorkOrderId"));
        assertTrue(order.getBooleanExtra("WorkOrderPool", false));

        Intent approval = tap("{\"msgType\":\"process-approval\",\"dataId\":\"9\",\"taskId\":\"7\",\"content\":\"考勤审批\"}");
        // The approval url takes dataId as processInstanceId, taskId as taskId, a fixed page=0 and
        // content as topTitle. Only the suffix is compared, so the base address may vary.
        assertTrue(approval.getStringExtra("url").endsWith(
                "h5/approval/attenApproval.html?processInstanceId=9&taskId=7&page=0&topTitle=考勤审批"));

        Intent inspection = tap("{\"msgType\":\"inspection.transferFailed\",\"billId\":\"3\",\"billState\":\"进行中\"}");
        assertTrue(inspection.getComponent().getClassName().endsWith("NormalInspectionDetailActivity"));
        // billState 进行中 gives fragmentFlag 2, the same tab value the detail tests use for bills in
        // progress.
        assertEquals(2, inspection.getIntExtra("fragmentFlag", 0));

        assertNull(tap("{\"msgType\":\"maintain.transferSuccess\"}"));
    }

    @Test
    public void signedOutPushOpensTheLoginScreenWithThePayload() {
        // No Driver.server() or Login call comes first, so the receiver finds no signed-in user.
        Intent login = tap("{\"msgType\":\"workbill.add\",\"title\":\"新工单\"}");
        assertTrue(login.getComponent().getClassName().endsWith("NewLoginActivity"));
        assertEquals("workbill.add", ((PushLearnData) login.getSerializableExtra("sasInfo")).msgType);
        assertEquals("请您先登录", ShadowToast.getTextOfLatestToast());
        assertFalse(login.hasExtra("WorkOrderId"));
    }
}
