/*
 * Hands out one Gson instance, created once when the class loads.
 */
package com.taldarex.wuye.Utils;

import com.google.gson.Gson;

/**
 * 全局共用的Gson
 */
public class GsonUtils {

    private static final Gson gson = new Gson();

    public static Gson getGsson() {
        return gson;
    }
}
