/*
 * Stand-in for the JPush/JCore SDK cn.jiguang.api.utils.JCollectionAuth: the stand-in collects
 * nothing, so the consent is only recorded.
 */
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {

    private static boolean auth;

    public static void setAuth(Context context, boolean auth) {
        JCollectionAuth.auth = auth;
    }

    public static boolean getAuth(Context context) {
        return auth;
    }
}
