/*
 * Stand-in for OkServer com.lzy.okserver.OkDownload: keeps the download tasks by tag (in memory, for
 * the life of the process) and the OkHttp client and threads they run on.
 */
package com.lzy.okserver;

import android.os.Environment;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;

public class OkDownload {

    private static final OkDownload INSTANCE = new OkDownload();

    private final Map<String, DownloadTask> taskMap = new LinkedHashMap<>();
    private final OkHttpClient client = new OkHttpClient();
    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    private final String folder =
            new File(Environment.getExternalStorageDirectory(), "download").getAbsolutePath();

    public static OkDownload getInstance() {
        return INSTANCE;
    }

    public static synchronized DownloadTask request(String tag, GetRequest<File> request) {
        DownloadTask task = INSTANCE.taskMap.get(tag);
        if (task == null) {
            task = new DownloadTask(tag, request.getUrl(), INSTANCE.folder);
            INSTANCE.taskMap.put(tag, task);
        }
        return task;
    }

    public synchronized DownloadTask getTask(String tag) {
        return taskMap.get(tag);
    }

    /**
     * Returns a copy, so changes to it leave the tasks unchanged; OkServer hands out its live map.
     */
    public synchronized Map<String, DownloadTask> getTaskMap() {
        return new LinkedHashMap<>(taskMap);
    }

    /**
     * Returns nothing here, while OkServer's removeTask returns the removed task.
     */
    public synchronized void removeTask(String tag) {
        taskMap.remove(tag);
    }

    public OkHttpClient getClient() {
        return client;
    }

    public ExecutorService getExecutor() {
        return executor;
    }
}
