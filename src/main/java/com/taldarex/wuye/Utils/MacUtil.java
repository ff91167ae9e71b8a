/*
 * Reads the Wi-Fi MAC address reported for the device and checks that one was obtained before use.
 */
package com.taldarex.wuye.Utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.taldarex.wuye.widget.CommonToast;

/**
 * 手机 MAC 地址（打卡时随打卡数据提交）
 */
public class MacUtil {

    public static String getMac(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) {
            // With no Wi-Fi service, the result is "" rather than null, so verifyMac can reject
            // it.
            return "";
        }
        WifiInfo info = wifiManager.getConnectionInfo();
        if (info == null || info.getMacAddress() == null) {
            return "";
        }
        return info.getMacAddress();
    }

    /**
     * 未取得 MAC 地址时提示并返回 false
     */
    public static boolean verifyMac(String mac, Context context) {
        // Null and "" both count as missing, show the toast, and fail the check.
        if (TextUtils.isEmpty(mac)) {
            CommonToast.getInstance("未获取到手机MAC地址").show();
            return false;
        }
        return true;
    }
}
