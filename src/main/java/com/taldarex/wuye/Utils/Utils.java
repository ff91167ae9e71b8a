package com.taldarex.wuye.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.taldarex.wuye.V2.app.App;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 常用工具：字符串判断、日期格式、尺寸换算、网络状态、拨号、版本号
 */
public class Utils {

    private static final String YMD = "yyyy-MM-dd";
    private static final String YMD_HMS = "yyyy-MM-dd HH:mm:ss";

    public static boolean isStringEmpty(String str) {
        return TextUtils.isEmpty(str);
    }

    public static boolean isStringEquals(String a, String b) {
        return TextUtils.equals(a, b);
    }

    /**
     * 毫秒 -> yyyy-MM-dd
     */
    public static String ymdLongParseString(long time) {
        return new SimpleDateFormat(YMD, Locale.CHINA).format(new Date(time));
    }

    /**
     * 毫秒 -> yyyy-MM-dd HH:mm:ss
     */
    public static String getLongParseString(long time) {
        return new SimpleDateFormat(YMD_HMS, Locale.CHINA).format(new Date(time));
    }

    /**
     * 今天，yyyy-MM-dd
     */
    public static String getCurrentDate() {
        return ymdLongParseString(System.currentTimeMillis());
    }

    /**
     * 现在，yyyy-MM-dd HH:mm:ss
     */
    public static String getCurrentTime() {
        return getLongParseString(System.currentTimeMillis());
    }

    public static int dip2px(float dpValue) {
        float scale = App.mContext.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 是否有可用的网络
     */
    public static boolean isNetConnect(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 打开拨号界面
     */
    public static void telephone(Context context, String phone) {
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 应用的版本名
     */
    public static String getVersion() {
        try {
            return App.mContext.getPackageManager().getPackageInfo(App.mContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
