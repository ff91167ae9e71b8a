/*
 * Stand-in for the face SDK's capture screen com.mobile.facecustompage.FaceDetectExpActivity (face
 * device stand-in): there is no camera or face engine. The face in front of the camera is the Java
 * system property wuye.face (its text stands for the face). With none the page closes at once with
 * RESULT_CANCELED; otherwise it reports the capture with the local broadcast
 * com.face.collection.completed (extras: isRegister as it was started with, image = the face as
 * Base64) and stays open until the app, having checked the face, closes it with its result.
 */
package com.mobile.facecustompage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.nio.charset.StandardCharsets;

public class FaceDetectExpActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String face = System.getProperty("wuye.face", "");
        if (face.isEmpty()) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        Intent captured = new Intent("com.face.collection.completed");
        captured.putExtra("isRegister", getIntent().getBooleanExtra("isRegister", false));
        captured.putExtra("image", Base64.encodeToString(face.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
        LocalBroadcastManager.getInstance(this).sendBroadcast(captured);
    }
}
