/*
 * Stand-in for the JPush/JCore SDK cn.jiguang.api.utils.JCollectionAuth: the stand-in collects
 * nothing, so the consent is accepted.
 */
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {

    public static void setAuth(Context context, boolean auth) {
    }
}
