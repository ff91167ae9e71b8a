/*
 * Starts a point scan either by opening the QR capture screen or by reading an NFC tag, then
 * matches a scanned code against locally stored quality checkpoints. A QR scan returns its result
 * through the calling activity's onActivityResult with request code 1015. An NFC read returns its
 * result through the ScanResult callback, as a ScanWayNFC that holds the bind code.
 * bindQualityCode looks the code up in QualityDbHelper and does one of three things: it warns when
 * nothing matches, completes a single unfinished point after a distance check and a confirmation,
 * or hands several matches to ScanQualityPointActivity. getLatLng turns string coordinates into a
 * LatLng and treats empty strings as 0.
 */
package com.taldarex.wuye.V2.normalInspection.util;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.taldarex.wuye.CameraView.WeChatQRCodeActivity;
import com.taldarex.wuye.Interface.NfcCallResult;
import com.taldarex.wuye.sas.quality.activity.ScanQualityPointActivity;
import com.taldarex.wuye.sas.quality.bean.QualityCheckpoint;
import com.taldarex.wuye.sas.quality.util.QualityDbHelper;
import com.taldarex.wuye.widget.CommonToast;
import com.taldarex.wuye.widget.TwoButtonDialog;

import java.util.List;

/**
 * 常规巡检相关工具类
 */
public class ScanUtils {

    /**
     * 跳转——扫码选择
     * 扫码方式
     *
     * @param activity   Activity
     * @param scanResult 扫码结果回调接口
     */
    public static void touchScan(final boolean showChoice, final Activity activity, final ScanResult scanResult) {
        // This overload always passes useNfc as false, so when showChoice is true the user picks
        // QR or NFC in a dialog; the three literals are the dialog title and its two button texts.
        touchScan(showChoice, activity, "\u8bf7\u9009\u62e9\u4e0d\u540c\u7684\u626b\u7801\u65b9\u5f0f", "\u626b\u7801", "NFC", false, scanResult);
    }

    /**
     * 根据是否显示选择跳转——扫码选择
     * 扫码方式（扫码，NFC）
     *
     * @param showChoice 是否显示扫码，NFC选择框
     * @param activity   Activity
     * @param scanResult 扫码，NFC 结果回调接口
     */
    public static void touchScan(boolean showChoice, Activity activity, boolean useNfc, ScanResult scanResult) {
        // The null texts only matter when the dialog is shown, which needs showChoice true and
        // useNfc false; with those texts null the dialog gets no title or labels from here.
        touchScan(showChoice, activity, null, null, null, useNfc, scanResult);
    }

    /**
     * 跳转——扫码，NFC 选择框
     *
     * @param activity     Activity
     * @param title        弹出框标题
     * @param sureTxt      弹出框 选择 确定的语
     * @param negativeText 弹出框 选择 取消的语
     * @param scanResult   扫码，NFC 回调接口
     */
    private static void touchScan(final boolean showChoice, final Activity activity, String title,
                                  String sureTxt, String negativeText, final boolean useNfc, final ScanResult scanResult) {
        // The callback is required even when showChoice is false, although that path never calls
        // it, because the QR result comes back through onActivityResult instead.
        if (scanResult == null) {
            throw new NullPointerException("scanResult null");
        }
        // Choice table: showChoice false always opens QR capture, whatever useNfc is; showChoice
        // true with useNfc true reads NFC straight away; showChoice true with useNfc false shows a
        // dialog where the sure button opens QR and the negative button reads NFC.
        if (!showChoice) {
            jumpToCaptureActivity(activity);
        } else if (useNfc) { //执行 NFC
            doNfC(activity, scanResult);
        } else {
            new TwoButtonDialog(activity, title, sureTxt, negativeText, new TwoButtonDialog.DialogClickListener() {
                @Override
                public void sureBtnClick() {
                    jumpToCaptureActivity(activity);
                }

                @Override
                public void negativeClick() {
                    doNfC(activity, scanResult);
                }
            }).showDialog();
        }
    }

    /**
     * 扫码，NFC结果回调接口
     */
    public interface ScanResult {
        /**
         * Only the NFC path calls this, and the argument is always the ScanWayNFC built in doNfC.
         */
        void scanResult(Object object); //扫码，NFC 后续处理
    }

    /**
     * nfc读卡回调后，给出回调给监听着
     *
     * @param scanResult 扫码参数
     */
    private static void doNfC(final Activity activity, final ScanResult scanResult) {
        // A new helper is made for each read, and that same instance goes to the callback on both
        // success and failure.
        final ScanWayNFC mScanWayHelper = new ScanWayNFC();
        mScanWayHelper.setNFCCode(activity, new NfcCallResult() {
            @Override
            public void callSuccessResult(String bindCode) {
                mScanWayHelper.setBindCode(bindCode);
                scanResult.scanResult(mScanWayHelper);
            }

            @Override
            public void callFail(String message) {
                // A failed read still calls the callback, with the bind code set to null and the
                // failure message dropped, so receivers must check the code for null to tell the
                // two cases apart.
                mScanWayHelper.setBindCode(null);
                scanResult.scanResult(mScanWayHelper);
            }
        });
    }

    /**
     * 跳转微信二维码扫码
     *
     * @param activity Activity
     */
    public static void jumpToCaptureActivity(Activity activity) {
        Intent intent = new Intent(activity, WeChatQRCodeActivity.class);
        // The "from" extra tells WeChatQRCodeActivity who called it; the calling activity must
        // check request code 1015 in onActivityResult to receive the scan.
        intent.putExtra("from", "common_inspection_activity_detail");
        activity.startActivityForResult(intent, 1015);
    }

    /**
     * 巡检绑定码
     *
     * @param bindCode 绑定码
     *                 mLatitude mLongitude 经纬度
     */
    public static void bindQualityCode(String bindCode, Activity activity, String mLatitude, String mLongitude) {

        // Three outcomes depend on the number of matches: none shows a toast, exactly one enters
        // the completion flow, and two or more open the selection screen.
        List<QualityCheckpoint> points = QualityDbHelper.Companion.getInstance().queryPointsByScanCode(bindCode);
        if (points == null || points.isEmpty()) {
            CommonToast.getInstance("\u6ca1\u6709\u5339\u914d\u7684\u70b9\u4f4d").show();
        } else if (points.size() == 1) {
            if (!TextUtils.isEmpty(points.get(0).getFinishTime())) {
                CommonToast.getInstance("\u8be5\u70b9\u5468\u671f\u5185\u5df2\u5b8c\u6210\u68c0\u67e5").show(); //如果完成时间有值的话：已经完成检查
                return;
            }

            // DistanceUtil gives the distance in meters; a missing device or point coordinate
            // becomes 0 through getLatLng, so it is measured from (0, 0).
            double distance = DistanceUtil.getDistance(
                    getLatLng(points.get(0).getLatitude(), points.get(0).getLongitude()),
                    getLatLng(mLatitude, mLongitude));

            // A null realLocation is treated as false, and false skips the 20 m limit altogether.
            Boolean realLocation = points.get(0).getRealLocation() == null ? false : points.get(0).getRealLocation();
            // Example: a distance of 35 with realLocation true falls to the toast; the same 35
            // with realLocation false or null shows the dialog; a distance of 12 shows the dialog
            // either way.
            if (distance <= 20 || !realLocation) {  //小于20m 或者 realLocation 标记为false
                new TwoButtonDialog(activity, "\u5f53\u524d\u70b9\u4f4d\u786e\u5b9a\u68c0\u67e5\u5b8c\u6210\u5417\uff1f\u5982\u679c\u70b9\u662f\uff0c\u5219\u68c0\u67e5\u5b8c\u6210\uff0c" +
                        "\u5982\u679c\u70b9\u51fb\u5426\uff0c\u5c31\u662f\u68c0\u67e5\u4e0d\u5b8c\u6210",
                        new TwoButtonDialog.DialogClickListener() {
                            @Override
                            public void sureBtnClick() {
                                // The point is finished only on confirmation, using the device
                                // coordinates passed in; the negative button leaves it unfinished.
                                QualityDbHelper.Companion.getInstance().finishPoint(points.get(0), mLatitude, mLongitude);
                            }

                            @Override
                            public void negativeClick() {
                            }
                        }).showDialog();
            } else { //点位超过20m
                CommonToast.getInstance("\u5f53\u524d\u4f4d\u7f6e\u8ddd\u8be5\u5de1\u68c0\u70b9\u8ddd\u79bb\u8d85\u8fc720m\uff0c\u53ef\u4ee5\u5c1d\u8bd5\u5f00\u542fGPS\uff0c\u6216\u8c03\u6574\u4f4d\u7f6e\u540e\u91cd\u65b0\u70b9\u51fb\u626b\u7801\uff01", Toast.LENGTH_LONG).show();
            }
        } else {
            //会有多个点位匹配，跳转到下一页
            String listString = IntentDataHelper.putData(points, "quality");
            Intent intent = new Intent(activity, ScanQualityPointActivity.class);
            intent.putExtra("points_key", listString);
            intent.putExtra("latLng", getLatLng(mLatitude, mLongitude));
            activity.startActivity(intent);
        }
    }

    /**
     * 获取LatLng 对象
     *
     * @param latitudeString  String
     * @param longitudeString String
     * @return LatLng
     */
    public static LatLng getLatLng(String latitudeString, String longitudeString) {

        // TextUtils.isEmpty is also true for null, so both null and "" become "0". Example: ("",
        // "116.4") gives LatLng(0.0, 116.4); text that is not a number makes parseDouble throw
        // NumberFormatException.
        if (TextUtils.isEmpty(latitudeString)) {
            latitudeString = "0";
        }

        if (TextUtils.isEmpty(longitudeString)) {
            longitudeString = "0";
        }

        double latitude = Double.parseDouble(latitudeString);
        double longitude = Double.parseDouble(longitudeString);
        return new LatLng(latitude, longitude);
    }

}
