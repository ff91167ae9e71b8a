/*
 * Logs download errors and removals under one tag and leaves the other callbacks abstract for
 * subclasses.
 */
package com.taldarex.wuye.V2.learn.listener;

import android.util.Log;

import com.lzy.okgo.model.Progress;
import com.lzy.okserver.download.DownloadListener;

/**
 * 课件下载监听：出错和移除只记日志，其余由调用处实现
 */
public abstract class LogDownloadListener extends DownloadListener {

    public LogDownloadListener() {
        // Every instance passes this same tag to the superclass.
        super("LogDownloadListener");
    }

    @Override
    public void onError(Progress progress) {
        // Logs the URL with the stored exception; nothing is rethrown.
        Log.e("LogDownloadListener", "onError: " + progress.url, progress.exception);
    }

    @Override
    public void onRemove(Progress progress) {
        Log.i("LogDownloadListener", "onRemove: " + progress.url);
    }
}
