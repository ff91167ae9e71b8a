/*
 * Covers the account screens around login: registration, password reset, company verification,
 * account change, the agreement pages and confirming a scanned login. Tests that need replies call
 * `Driver.server()` and wait on toasts through `toastIs`, which polls the latest toast text.
 * `registerFormIsCheckedFirst` and `readAgreements` never call it, because their checks happen
 * before any request. SMS codes are read back with `smsCode(phone)` from the object
 * `Driver.server()` returns, so a test can type both a wrong code and the right one.
 */
package com.taldarex.wuye.V2.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.taldarex.wuye.Activity.Setting.MyBusinessActivity;
import com.taldarex.wuye.Base.BaseWebViewActivity;
import com.taldarex.wuye.V2.login.util.ProtocolContentUtil;
import com.taldarex.wuye.host.Driver;
import com.taldarex.wuye.host.Login;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The account screens around login, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private final Driver driver = new Driver();

    private String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private boolean toastIs(String text) {
        // Polls for up to 5000 ms and returns whether the text matched, so a caller's `assertTrue`
        // fails on timeout instead of hanging.
        return driver.waitUntil(() -> text.equals(toast()), 5000);
    }

    /** A new phone gets an SMS code, registers, and can then sign in (still without a company). */
    @Test
    public void registerWithSmsCode() {
        Driver.server();
        // Builds an 11-digit number from the last eight digits of `nanoTime`, zero-padded; for
        // example 12345678 gives 13712345678. Each run registers a number unlikely to have been
        // used.
        String phone = "137" + String.format("%08d", System.nanoTime() % 100000000L);
        driver.start("com.taldarex.wuye.V2.login.activity.NewRegisterActivity");
        driver.type("ed_phone", phone);
        driver.click("get_validate_code");
        assertTrue(toastIs("验证码发送成功"));
        // Types a code certain to differ from the one sent: 111111 if the sent code is 000000,
        // otherwise 000000.
        driver.type("validate_code_edit", "000000".equals(Driver.server().smsCode(phone)) ? "111111" : "000000");
        driver.type("et_init_password", "abc123");
        driver.type("et_input_older_password", "abc123");
        driver.click("btn_verify");
        assertTrue(toastIs("验证码错误"));
        driver.type("validate_code_edit", Driver.server().smsCode(phone));
        driver.click("btn_verify");
        assertTrue(toastIs("注册成功!"));
        // Registration alone gives no company, so signing in with the new account is refused.
        assertEquals("login failed: 未认证企业用户", Login.withPresenter(driver, phone, "abc123"));
    }

    /** Registration rules: the form is checked before any request. */
    @Test
    public void registerFormIsCheckedFirst() {
        driver.start("com.taldarex.wuye.V2.login.activity.NewRegisterActivity");
        // Five digits fail the phone check before any request.
        driver.type("ed_phone", "12345");
        driver.click("btn_verify");
        assertEquals("请输入正确的手机号", toast());
        driver.type("ed_phone", "13911112222");
        driver.type("validate_code_edit", "123456");
        driver.type("et_init_password", "abc123");
        // The two passwords differ only in the last character, which is enough to hit the mismatch
        // check.
        driver.type("et_input_older_password", "abc124");
        driver.click("btn_verify");
        assertEquals("两次输入的密码不一致", toast());
    }

    /** The password is reset with the SMS code and the new one signs in. */
    @Test
    public void resetForgottenPassword() {
        Driver.server();
        Activity screen = driver.start("com.taldarex.wuye.V2.login.activity.ForgetPasswordActivity");
        driver.type("ed_phone", "13900000003");
        driver.click("get_validate_code");
        assertTrue(toastIs("验证码发送成功"));
        driver.type("validate_code_edit", Driver.server().smsCode("13900000003"));
        driver.type("et_init_password", "777777");
        driver.type("et_input_older_password", "777777");
        driver.click("btn_verify");
        // Success is shown by the screen finishing, so the test waits on `isFinishing` rather than
        // on a toast.
        assertTrue(driver.waitUntil(screen::isFinishing, 5000));
        // The old password must fail and the new one must sign in.
        assertEquals("login failed: 账号或密码错误", Login.withPresenter(driver, "13900000003", "123456"));
        assertEquals("signed in: 周八 (示例物业一公司)", Login.withPresenter(driver, "13900000003", "777777"));
    }

    /** Company verification adds the company, which My companies then lists. */
    @Test
    public void verifyAsCompanyUser() {
        Driver.server();
        Login.withPresenter(driver, "13900000002", "123456");
        driver.start("com.taldarex.wuye.V2.login.activity.CompanyUserActivity");
        driver.type("et_user_code", "T009");
        driver.type("et_company_user_name", "13900000002");
        driver.type("et_company_password", "123456");
        driver.click("btn_verify");
        // An unknown company code is tried first, then a valid one with the same credentials.
        assertTrue(toastIs("企业编码不存在"));
        driver.type("et_user_code", "T003");
        driver.click("btn_verify");
        assertTrue(driver.waitUntil(() -> driver.dump().contains("企业认证成功,请重新登录"), 5000));
        driver.start(MyBusinessActivity.class.getName());
        assertTrue(driver.waitUntil(() -> driver.dump().contains("示例物业三公司"), 5000));
    }

    /** The account change is checked by the server; an empty field never leaves the screen. */
    @Test
    public void changeAccount() {
        Driver.server();
        driver.start("com.taldarex.wuye.V2.login.activity.ChangeAccountActivity");
        // With every field empty, the first check reported is the company code.
        driver.click("btn_change_account_verify");
        assertEquals("请输入企业编码", toast());
        driver.type("user_code_edit", "T001");
        driver.type("et_older_user_name", "13800000002");
        driver.type("et_input_older_password", "000000");
        driver.click("btn_change_account_verify");
        assertTrue(toastIs("账号或密码错误"));
    }

    /** The agreement page and the consent text's links. */
    @Test
    public void readAgreements() {
        Activity screen = driver.start("com.taldarex.wuye.V2.login.activity.UserAgreementActivity");
        WebView web = (WebView) driver.view("webview");
        // The agreement page must load a URL ending in the registration agreement file.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("learnRegister.html"));
        // Built from the agreement activity; its privacy link must open `BaseWebViewActivity` with
        // a title and a URL in the intent.
        new ProtocolContentUtil(screen).gotoPrivacy();
        driver.settle(300);
        assertTrue(driver.current() instanceof BaseWebViewActivity);
        assertEquals("隐私政策", driver.current().getIntent().getStringExtra("TitleName"));
        assertNotNull(driver.current().getIntent().getStringExtra("url"));
    }

    /** Confirming a scanned PC login. */
    @Test
    public void confirmQrCodeLogin() {
        Driver.server();
        Login.withPresenter(driver, "13800000002", "123456");
        // The scanned login id is passed as an extra in the start string.
        Activity screen = driver.start("com.taldarex.wuye.V3.qrcodeLogin.activity.QRCodeLoginConfirmActivity", "loginId=pc-42");
        driver.click("btn_login");
        assertTrue(toastIs("确认成功"));
        assertTrue(screen.isFinishing());
    }
}
