/*
 * Collects device facts into one shared instance: app version name and code, phone model, Android
 * release and screen size. The private constructor fills these by calling the getters in a fixed
 * order. getInstance creates that instance on its first call and returns the same object
 * afterwards. toString serializes the instance fields to JSON with Gson, which leaves out static
 * fields such as TAG and sMe by default.
 */
package com.taldarex.wuye.Manager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.taldarex.wuye.V2.app.App;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Random;

public class MobileInformation {
	String ver = "";
	int versionCode = 0;
	String model = Build.MODEL;
	/**
	 * Field initializers run before the constructor body, so release is already stripped of
	 * spaces; for example "4.4 W" becomes "4.4W".
	 */
	String release = setReplace(Build.VERSION.RELEASE);
	String imsi = "none1103";
	String imei = "";
	String sUniquelyCode = "";
	String dpi = "";
	String curhome = "";
	public static final String TAG = "com.taldarex.wuye.Manager.MobileInformation";

	/**
	 * 获取版本名称和版本号码
	 */
	private void getVersionNameAndCode() {
		PackageManager manager = App.mContext.getPackageManager();
		try {
			PackageInfo info = manager.getPackageInfo(App.mContext.getPackageName(), 0);
			// If the package lookup fails, ver stays an empty string and versionCode stays 0.
			ver = info.versionName;
			versionCode = info.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取手机型号主板
	 */
	private void getModel() {
		try {
			// Replaces model with its URL-encoded form, so "Pixel 5" becomes "Pixel+5"; if
			// encoding fails, the raw model is kept.
			model = URLEncoder.encode(model, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取手机的imsi和imei和唯一标志码
	 */
	@SuppressLint("MissingPermission")
	private void getImsiAndImeiAndUniquelyCode() {
		TelephonyManager telephonyManager = (TelephonyManager) App.mContext
				.getSystemService(Context.TELEPHONY_SERVICE);
		try {
			imsi = telephonyManager.getSubscriberId();
			if (imsi == null || imsi.equals("")) {
				imsi = "none1103";
			}
		} catch (SecurityException e) {
			imsi = "none1101";
		} catch (Exception ex) {
			imsi = "none1102";
		}
		imei = telephonyManager.getDeviceId();

		// When no device id is returned, an id is built from the Wi-Fi MAC address plus model and
		// release, prefixed with rmac.
		if (TextUtils.isEmpty(imei)) {
			// 通过MAC地址生成
			sUniquelyCode = ((WifiManager) App.mContext.getSystemService(Context.WIFI_SERVICE))
					.getConnectionInfo().getMacAddress();
			if (!TextUtils.isEmpty(sUniquelyCode)) {
				imei = "rmac" + sUniquelyCode + model + release;
			} else {
				imei = "imei" + "1";
				if (imei.length() <= 2) {
					int num = (int) Math.pow(10, 14);
					imei = "rrand"
							+ new Random().nextInt(num)
							+ num;
				}
			}
		}
	}

	private void getDpi() {
		int width = Resources.getSystem().getDisplayMetrics().widthPixels;
		int high = Resources.getSystem().getDisplayMetrics().heightPixels;
		// Joins width and height in pixels with X, so 1080 and 1920 give "1080X1920".
		dpi = String.valueOf(width) + "X" + String.valueOf(high);
	}

	public static int getWidthPixels() {
		return Resources.getSystem().getDisplayMetrics().widthPixels;
	}

	public static int getHeightPixels() {
		return Resources.getSystem().getDisplayMetrics().heightPixels;
	}

	@Override
	public String toString() {
		return new Gson().toJson(this);
	}

	private static MobileInformation sMe;

	public static MobileInformation getInstance() {
		if (sMe == null) {
			sMe = new MobileInformation();
		}

		return sMe;
	}

	private MobileInformation() {
		getVersionNameAndCode();
		getModel();
		getDpi();
	}
	/**
	 * 去掉字符串中所有空格
	 */
	private String setReplace(String str) {
		return str.replace(" ", "");
	}
}
