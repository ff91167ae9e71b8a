/*
 * Parses a whole response body into UserOrgsBean on construction. Any RuntimeException from
 * parsing, which includes a malformed body, leaves userOrgsBean null, so callers must check it
 * before reading Result.
 */
package com.taldarex.wuye.V2.works.warehouse.response;

import com.taldarex.wuye.Utils.GsonUtils;

import java.util.List;

/**
 * 用户所属组织的返回（物业服务器，整个返回体）：{"StateCode":0,"ErrorMsg":"","Result":[{"data":{"name":…}}]}；
 * 不是这个格式时userOrgsBean为null
 */
public class UserOrgsResponse {
    public UserOrgsBean userOrgsBean;

    public UserOrgsResponse(String body) {
        try {
            userOrgsBean = GsonUtils.getGsson().fromJson(body, UserOrgsBean.class);
        } catch (RuntimeException e) {
            userOrgsBean = null;
        }
    }

    public static class UserOrgsBean {
        /**
         * The field names match the JSON keys ErrorMsg and Result exactly. The body's StateCode
         * has no field here, so it is not kept.
         */
        public String ErrorMsg;
        public List<UserOrg> Result;
    }

    public static class UserOrg {
        private OrgData data;

        public OrgData getData() {
            return data;
        }
    }

    public static class OrgData {
        private String name;

        public String getName() {
            return name;
        }
    }
}
