/*
 * Stand-in for RecorderManager com.mingyuechunqiu.recordermanager.feature.record.RecorderManagerFactory:
 * startRecordVideo opens the stand-in RecordVideoActivity for a result with the requested file path
 * (the longest duration is accepted; the stand-in camera records nothing itself).
 */
package com.mingyuechunqiu.recordermanager.feature.record;

import android.app.Activity;
import android.content.Intent;

import com.mingyuechunqiu.recordermanager.data.bean.RecordVideoRequestOption;

public class RecorderManagerFactory {

    public static RecordVideoRequest getRecordVideoRequest() {
        return new RecordVideoRequest();
    }

    public static class RecordVideoRequest {

        public void startRecordVideo(Activity activity, int requestCode, RecordVideoRequestOption option) {
            Intent intent = new Intent(activity, RecordVideoActivity.class);
            intent.putExtra(RecordVideoActivity.EXTRA_FILE_PATH, option.getFilePath());
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
