/*
 * LitePal-persisted row holding the user's organization reply as raw text; write-only here.
 */
package com.taldarex.wuye.net.Bean;

import org.litepal.crud.LitePalSupport;

/**
 * 本地缓存的用户所属组织（原始返回文本）
 */
public class UserOrgsStrBean extends LitePalSupport {
    private String userOrgStr;

    public void setUserOrgStr(String userOrgStr) {
        this.userOrgStr = userOrgStr;
    }
}
