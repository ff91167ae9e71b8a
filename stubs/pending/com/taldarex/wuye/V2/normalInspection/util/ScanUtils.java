/*
 * Placeholder (stubs/pending) for the project's V2/normalInspection/util/ScanUtils.java, which stays
 * in src-excludes.txt until the quality classes it names come in. It holds only
 * jumpToCaptureActivity, copied from that file, which the maintenance point screen calls. The build
 * copies it only while the real file is excluded, so it drops out when that comes in.
 */
package com.taldarex.wuye.V2.normalInspection.util;

import android.app.Activity;
import android.content.Intent;

import com.taldarex.wuye.CameraView.WeChatQRCodeActivity;

public class ScanUtils {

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
}
