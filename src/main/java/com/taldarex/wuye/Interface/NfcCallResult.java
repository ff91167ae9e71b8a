package com.taldarex.wuye.Interface;

/**
 * The outcome of reading an NFC tag: its code, or why no code was read.
 */
public interface NfcCallResult {

    void callSuccessResult(String bindCode);

    void callFail(String message);
}
