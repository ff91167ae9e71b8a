package com.taldarex.wuye.V2.normalInspection.util;

import android.app.Activity;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;

import com.taldarex.wuye.Interface.NfcCallResult;

/**
 * Reads the code of an NFC tag for a scan: setNFCCode puts the screen in reader mode, and each tag
 * held to it hands its id (hex) to the callback as the bind code, on the main thread. onPause
 * leaves reader mode and onResume enters it again; onNewIntent takes a tag delivered by intent.
 */
public class ScanWayNFC {

    private static final int READER_FLAGS = NfcAdapter.FLAG_READER_NFC_A | NfcAdapter.FLAG_READER_NFC_B
            | NfcAdapter.FLAG_READER_NFC_F | NfcAdapter.FLAG_READER_NFC_V | NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK;

    private String bindCode;
    private Activity activity;
    private NfcCallResult callResult;
    private NfcAdapter nfcAdapter;

    public void setNFCCode(Activity activity, NfcCallResult callResult) {
        this.activity = activity;
        this.callResult = callResult;
        nfcAdapter = NfcAdapter.getDefaultAdapter(activity);
        if (nfcAdapter == null) {
            callResult.callFail("设备不支持NFC");
        } else if (!nfcAdapter.isEnabled()) {
            callResult.callFail("请先开启NFC");
        } else {
            onResume();
        }
    }

    public String getBindCode() {
        return bindCode;
    }

    public void setBindCode(String bindCode) {
        this.bindCode = bindCode;
    }

    public void onNewIntent(Intent intent) {
        if (intent != null) {
            onTag(intent.getByteArrayExtra(NfcAdapter.EXTRA_ID));
        }
    }

    private void onTag(byte[] id) {
        if (callResult == null) {
            return;
        }
        if (id == null) {
            callResult.callFail("未读取到NFC标签");
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : id) {
            sb.append(String.format("%02X", b));
        }
        callResult.callSuccessResult(sb.toString());
    }

    public void onResume() {
        if (nfcAdapter != null && activity != null) {
            nfcAdapter.enableReaderMode(activity, (Tag tag) ->
                    activity.runOnUiThread(() -> onTag(tag.getId())), READER_FLAGS, null);
        }
    }

    public void onPause() {
        if (nfcAdapter != null && activity != null) {
            nfcAdapter.disableReaderMode(activity);
        }
    }
}
