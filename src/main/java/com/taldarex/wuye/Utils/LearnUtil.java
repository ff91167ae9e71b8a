/*
 * A user counts as a company user only when logged in with a current tenant user in the login
 * info.
 */
package com.taldarex.wuye.Utils;

/**
 * 学习相关功能的判断
 */
public class LearnUtil {

    /**
     * 是否为已认证的企业用户：已登录且有当前租户身份
     */
    public static boolean isCompanyUser() {
        UserInfoUtil userInfoUtil = UserInfoUtil.getInstance();
        return userInfoUtil.hasLogin() && userInfoUtil.getLoginInfoBean() != null
                && userInfoUtil.getLoginInfoBean().getCurrentTenantUser() != null;
    }
}
