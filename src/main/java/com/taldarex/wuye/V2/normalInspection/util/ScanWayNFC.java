package com.taldarex.wuye.V2.normalInspection.util;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.nfc.NfcAdapter;

import com.taldarex.wuye.Interface.NfcCallResult;

/**
 * Reads the code of an NFC tag for a scan: while the screen is in front (onResume/onPause) tags
 * are dispatched to it, and onNewIntent hands the tag id (hex) to the callback as the bind code.
 */
public class ScanWayNFC {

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
        if (callResult == null || intent == null) {
            return;
        }
        byte[] id = intent.getByteArrayExtra(NfcAdapter.EXTRA_ID);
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
            Intent intent = new Intent(activity, activity.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            PendingIntent pendingIntent = PendingIntent.getActivity(activity, 0, intent, PendingIntent.FLAG_MUTABLE);
            nfcAdapter.enableForegroundDispatch(activity, pendingIntent, null, null);
        }
    }

    public void onPause() {
        if (nfcAdapter != null && activity != null) {
            nfcAdapter.disableForegroundDispatch(activity);
        }
    }
}
