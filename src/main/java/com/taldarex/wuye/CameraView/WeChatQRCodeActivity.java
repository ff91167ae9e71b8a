package com.taldarex.wuye.CameraView;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * QR scanner screen. The host has no camera: the decoded text is the setting {@code wuye.scan}
 * (given by the start command or a test) and is returned as the result extra {@code sweepJson};
 * with no setting the scan is cancelled.
 */
public class WeChatQRCodeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String text = System.getProperty("wuye.scan");
        if (text == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra("sweepJson", text));
        }
        finish();
    }
}
