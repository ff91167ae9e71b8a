/*
 * Stand-in for the face SDK's capture screen com.mobile.facecustompage.FaceDetectExpActivity (face
 * device stand-in): there is no camera or face engine, so it finishes at once with RESULT_OK when
 * the Java system property wuye.face is "pass", otherwise with RESULT_CANCELED.
 */
package com.mobile.facecustompage;

import android.app.Activity;
import android.os.Bundle;

public class FaceDetectExpActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean pass = "pass".equals(System.getProperty("wuye.face"));
        setResult(pass ? RESULT_OK : RESULT_CANCELED);
        finish();
    }
}
