/*
 * Writes fixed status texts into a TextView during data sync, each built from the given name or
 * message. All four go through setText, which does nothing when the view is null.
 */
package com.taldarex.wuye.Utils;

import android.widget.TextView;

/**
 * 数据同步时在状态文字上显示一类数据（name）的进度：开始下载、请求成功、保存中、失败
 */
public class DataSynchronizationTextViewUtils {

    public static void setBeginDownload(TextView textView, String name) {
        setText(textView, "正在下载" + name + "...");
    }

    public static void setRequestSuccess(TextView textView, String name) {
        setText(textView, name + "下载成功");
    }

    public static void setSaveData(TextView textView, String name) {
        setText(textView, "正在保存" + name + "...");
    }

    /**
     * Takes the failure message itself, not a data name.
     */
    public static void setRequestFail(TextView textView, String msg) {
        setText(textView, "下载失败：" + msg);
    }

    private static void setText(TextView textView, String text) {
        if (textView != null) {
            textView.setText(text);
        }
    }
}
