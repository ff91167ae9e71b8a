/*
 * Builds a new ordered map of request headers from the current user's authorization and token plus
 * the client app id. The map is returned, and it is also kept in a static field that is
 * overwritten on each call.
 */
package com.taldarex.wuye.V2.learn.util;

import com.taldarex.wuye.Utils.UserInfoUtil;
import com.taldarex.wuye.net.ApiContant;

import java.util.LinkedHashMap;

public class LearnHeaderMapUtil {
    private static LinkedHashMap<String, String> headers;
    private static final String TAG = "LearnHeaderMapUtil";

        public static LinkedHashMap<String, String> getHeaderMap() {
        LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
        map.put("authorization", UserInfoUtil.getInstance().getAuthorization());
        map.put("token", UserInfoUtil.getInstance().getToken());
        map.put("clientAppId", ApiContant.getClientAppId());

        headers = map;
        return map;
    }

}
