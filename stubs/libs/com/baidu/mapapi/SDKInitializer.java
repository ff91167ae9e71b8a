/*
 * Stand-in for the Baidu map SDK com.baidu.mapapi.SDKInitializer: the stand-in map needs no
 * initialising, so consent and initialisation are accepted; the coordinate type is kept.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static CoordType coordType = CoordType.BD09LL;

    public static void setAgreePrivacy(Context context, boolean agree) {
    }

    public static void initialize(Context context) {
    }

    public static void setCoordType(CoordType type) {
        coordType = type;
    }

    public static CoordType getCoordType() {
        return coordType;
    }
}
