/*
 * Stand-in for RecorderManager's recording screen (camera device stand-in): there is no camera, so
 * the "recording" is the video file named by the Java system property wuye.video, copied to the
 * requested file path; the activity finishes at once with RESULT_OK and a RecordVideoResultInfo in
 * the extra "EXTRA_record_video_result_info", or with RESULT_CANCELED when no such file is set.
 */
package com.mingyuechunqiu.recordermanager.feature.record;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.mingyuechunqiu.recordermanager.data.bean.RecordVideoResultInfo;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class RecordVideoActivity extends Activity {

    static final String EXTRA_FILE_PATH = "filePath";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String source = System.getProperty("wuye.video");
        String target = getIntent().getStringExtra(EXTRA_FILE_PATH);
        if (source == null || !new File(source).isFile()) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        try {
            File out = new File(target != null ? target : source);
            if (target != null) {
                File parent = out.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
                Files.copy(new File(source).toPath(), out.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            setResult(RESULT_OK, new Intent().putExtra("EXTRA_record_video_result_info",
                    new RecordVideoResultInfo(out.getAbsolutePath())));
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
