/*
 * Reads and writes flags and strings in one private preferences file named "config"; every method
 * reaches it through getSp, so any Context of the app sees the same values.
 */
package com.taldarex.wuye.system;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences的读写
 */
public class SpUtils {

    private static final String SP_NAME = "config";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void writeBoolConfig(String key, boolean value, Context context) {
        // apply() changes the in-memory values at once and writes the file in the background, so a
        // read straight after already sees the new value.
        getSp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean readBoolConfig(String key, Context context) {
        // A key never written reads as false.
        return getSp(context).getBoolean(key, false);
    }

    public static boolean readBoolConfig(String key, Context context, boolean defValue) {
        return getSp(context).getBoolean(key, defValue);
    }

    public static void writeStrConfig(String key, String value, Context context) {
        getSp(context).edit().putString(key, value).apply();
    }

    public static String readStrConfig(String key, Context context) {
        // A key never written reads as an empty string, not null.
        return getSp(context).getString(key, "");
    }

    public static void RemoveStrConfig(String key, Context context) {
        getSp(context).edit().remove(key).apply();
    }
}
