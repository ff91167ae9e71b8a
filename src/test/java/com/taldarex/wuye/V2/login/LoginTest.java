/*
 * Signs in through the app's own presenter with `Login.withPresenter` and checks the session it
 * leaves behind. On success, the stored `LoginInfoBean` holds the user, a token and menus; a wrong
 * password stores nothing. The last test expires tokens through `Driver.server()` and makes a real
 * model request, expecting the token to be refreshed and the request to succeed.
 */
package com.taldarex.wuye.V2.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.taldarex.wuye.Base.HttpResult;
import com.taldarex.wuye.Utils.UserInfoUtil;
import com.taldarex.wuye.V2.login.bean.LoginInfoBean;
import com.taldarex.wuye.V2.sign.model.SignInModel;
import com.taldarex.wuye.host.Driver;
import com.taldarex.wuye.host.Login;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;

/** Signing in through the app's own presenter, and the session it keeps. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private final Driver driver = new Driver();

    @Test
    public void loginStoresTheSessionWithTokenAndMenus() {
        Driver.server();
        assertEquals("signed in: 张三 (示例物业一公司)", Login.withPresenter(driver, "13800000001", "123456"));
        // `LitePal.findLast` reads the most recently saved `LoginInfoBean`, so the session is
        // expected to be in the database and not only in memory.
        LoginInfoBean stored = LitePal.findLast(LoginInfoBean.class);
        assertEquals("张三", stored.getCurrentTenantUser().getName());
        assertFalse(stored.getToken().getToken().isEmpty());
        // At least one module must contain a menu whose path is `app_0078`.
        assertTrue(stored.getModules().stream().anyMatch(m -> m.getMenus().stream()
                .anyMatch(menu -> "app_0078".equals(menu.getPath()))));
        assertTrue(UserInfoUtil.getInstance().hasLogin());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStoresNothing() {
        Driver.server();
        assertEquals("login failed: 账号或密码错误", Login.withPresenter(driver, "13800000001", "wrong"));
        assertFalse(UserInfoUtil.getInstance().hasLogin());
    }

    @Test
    public void expiredTokenIsRefreshedAndTheRequestRetried() {
        Driver.server();
        Login.withPresenter(driver, "13800000002", "123456");
        String before = UserInfoUtil.getInstance().getToken();
        Driver.server().expireTokens();
        // `blockingFirst` waits for the first emission, so the refresh and the retry must both
        // finish inside this call.
        HttpResult<Boolean> status = new SignInModel().getSignStatus(UserInfoUtil.getInstance().getUserId()).blockingFirst();
        assertEquals(200, status.getCode());
        // The request succeeding with code 200 and a different stored token show that the expired
        // token was replaced.
        assertNotEquals(before, UserInfoUtil.getInstance().getToken());
    }
}
