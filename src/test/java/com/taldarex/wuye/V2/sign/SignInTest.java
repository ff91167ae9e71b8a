/*
 * Signs a user in and out of duty at a position set through the wuye.address system property, with
 * fine location permission granted beforehand. Each click on btn_signIn toggles the state. The
 * test checks the button label, the toast, UserInfoUtil's local flag and the server's own answer
 * from serverSaysSignedIn.
 */
package com.taldarex.wuye.V2.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.TextView;

import com.taldarex.wuye.Utils.UserInfoUtil;
import com.taldarex.wuye.V2.sign.model.SignInModel;
import com.taldarex.wuye.host.Driver;
import com.taldarex.wuye.host.Login;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Duty sign-in and sign-out at the reported position. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private final Driver driver = new Driver();

    /**
     * Asks the server through SignInModel for the current user's status and blocks on the first
     * emission, so it checks what was stored and not what the screen shows.
     */
    private boolean serverSaysSignedIn() {
        return new SignInModel().getSignStatus(UserInfoUtil.getInstance().getUserId()).blockingFirst().getData();
    }

    @Test
    public void signInThenOutAtTheReportedPosition() {
        Driver.server();
        // Set before the screen starts, so the address it reports is this one.
        System.setProperty("wuye.address", "深圳市南山区科技园");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Login.withPresenter(driver, "13900000001", "123456");
        driver.start("com.taldarex.wuye.V2.sign.activity.SignInActivity");
        TextView address = (TextView) driver.view("location_tv");
        // The address arrives asynchronously, so it is polled for up to 5000 ms.
        assertTrue(driver.waitUntil(() -> "深圳市南山区科技园".equals(address.getText().toString()), 5000));
        TextView button = (TextView) driver.view("btn_signIn");
        assertEquals("签到", button.getText().toString());

        driver.click("btn_signIn");
        assertTrue(driver.waitUntil(() -> "签到成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // The same button now offers 签退.
        assertEquals("签退", button.getText().toString());
        // After sign-in, the local flag and the server agree.
        assertTrue(UserInfoUtil.getInstance().getSignInStatus());
        assertTrue(serverSaysSignedIn());

        driver.click("btn_signIn");
        assertTrue(driver.waitUntil(() -> "签退成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals("签到", button.getText().toString());
        assertFalse(serverSaysSignedIn());
        // Cleared so that later tests in the same JVM do not see this address.
        System.clearProperty("wuye.address");
    }
}
