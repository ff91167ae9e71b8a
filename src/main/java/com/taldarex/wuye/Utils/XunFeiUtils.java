/*
 * A single shared instance hands dictation text to an XunFeiCallBack on the UI thread.
 */
package com.taldarex.wuye.Utils;

import android.app.Activity;

/**
 * 语音听写。这台机器上没有麦克风和听写服务：听写结果取自系统属性 wuye.voice（测试或启动命令给出），
 * 作为最后一段结果交给回调；未给出时没有结果。
 */
public class XunFeiUtils {
    private static final XunFeiUtils INSTANCE = new XunFeiUtils();

    public interface XunFeiCallBack {
        void printResult(String result, boolean isLast);
    }

    public static XunFeiUtils getInstance() {
        return INSTANCE;
    }

    public void getXunFeiResult(Activity activity, XunFeiCallBack callBack) {
        // The property is read on every call, so a value set while the app runs is picked up.
        final String result = System.getProperty("wuye.voice");
        if (result == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The whole text arrives as one segment, so isLast is true.
                callBack.printResult(result, true);
            }
        });
    }
}
