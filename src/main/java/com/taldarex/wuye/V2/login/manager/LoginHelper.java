/*
 * Input checks for the login and registration forms, reached through one lazily created instance.
 * Each check returns true on success. At the first rule that fails, it shows a toast through fail
 * and returns false. A caller that chains checks with && therefore stops at the first error and
 * shows a single message.
 */
package com.taldarex.wuye.V2.login.manager;

import android.text.TextUtils;

import com.taldarex.wuye.Utils.PatternUtil;
import com.taldarex.wuye.widget.CommonToast;

/**
 * 登录、注册等输入校验
 * 每个judge方法校验不通过时提示原因并返回false
 */
public class LoginHelper {

    /**
     * The bounds are inclusive: lengths 6 and 20 pass, while 5 and 21 fail.
     */
    private static final int PASSWORD_MIN = 6;
    private static final int PASSWORD_MAX = 20;

    /**
     * Holder idiom: the JVM creates the instance once, on first access to LoginHelperHolder, with
     * no explicit locking.
     */
    public static LoginHelper getInstance() {
        return LoginHelperHolder.loginHelper;
    }

    public boolean judgePhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return fail("请输入手机号");
        }
        // The format rule is delegated to PatternUtil. The empty case is caught first, so the
        // pattern only sees non-empty text.
        if (!PatternUtil.isPhone(phone)) {
            return fail("请输入正确的手机号");
        }
        return true;
    }

    public boolean judgePhoneCode(String code) {
        if (TextUtils.isEmpty(code)) {
            return fail("请输入验证码");
        }
        return true;
    }

    /**
     * 注册、找回密码时设置的新密码：6-20位
     */
    public boolean judgeRegisterPassword(String password) {
        if (TextUtils.isEmpty(password)) {
            return fail("请输入密码");
        }
        if (password.length() < PASSWORD_MIN || password.length() > PASSWORD_MAX) {
            return fail("密码长度为6-20位");
        }
        return true;
    }

    public boolean judgeTwoPassword(String password, String confirmPassword) {
        // Exact comparison, so a difference in case or trailing spaces counts as a mismatch. It
        // does not check emptiness, so two empty strings pass.
        if (!password.equals(confirmPassword)) {
            return fail("两次输入的密码不一致");
        }
        return true;
    }

    public boolean judgeUserCode(String userCode) {
        if (TextUtils.isEmpty(userCode)) {
            return fail("请输入企业编码");
        }
        return true;
    }

    public boolean judgeUserName(String userName) {
        if (TextUtils.isEmpty(userName)) {
            return fail("请输入用户名");
        }
        return true;
    }

    /**
     * 已有账号的密码只校验非空
     */
    public boolean judgeNormalPassword(String password) {
        // Unlike judgeRegisterPassword, there is no length rule here, so a one-character password
        // passes.
        if (TextUtils.isEmpty(password)) {
            return fail("请输入密码");
        }
        return true;
    }

    /**
     * Shows the message and returns false, so each check can end with return fail(...).
     */
    private boolean fail(String message) {
        CommonToast.getInstance(message).show();
        return false;
    }

    private static class LoginHelperHolder {
        private final static LoginHelper loginHelper = new LoginHelper();
    }
}
