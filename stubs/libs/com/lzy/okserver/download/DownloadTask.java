/*
 * Stand-in for OkServer com.lzy.okserver.download.DownloadTask: downloads one URL into
 * folder/fileName over OkHttp on a background thread and reports start, progress (at most every
 * 200 ms, and once more at the end), finish, error and removal to the registered listeners on the
 * main thread. A paused or failed task starts again from the beginning.
 */
package com.lzy.okserver.download;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadTask {

    public final Progress progress;

    private final Map<Object, DownloadListener> listeners = new LinkedHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile Call call;

    public DownloadTask(String tag, String url, String folder) {
        progress = new Progress();
        progress.tag = tag;
        progress.url = url;
        progress.folder = folder;
    }

    public DownloadTask folder(String folder) {
        progress.folder = folder;
        return this;
    }

    public DownloadTask fileName(String fileName) {
        progress.fileName = fileName;
        return this;
    }

    /**
     * Does nothing here; in OkServer, save stores the task's Progress in its database.
     */
    public DownloadTask save() {
        return this;
    }

    public DownloadTask register(DownloadListener listener) {
        if (listener != null) {
            listeners.put(listener.tag, listener);
        }
        return this;
    }

    public void unRegister(DownloadListener listener) {
        listeners.remove(listener.tag);
    }

    /**
     * A finished task downloads again from zero here, while OkServer instead reports onFinish or
     * onError for the file it already has.
     */
    public void start() {
        if (progress.status == Progress.WAITING || progress.status == Progress.LOADING) {
            return;
        }
        progress.status = Progress.WAITING;
        progress.currentSize = 0;
        progress.fraction = 0;
        progress.exception = null;
        post(() -> {
            for (DownloadListener listener : listeners()) {
                listener.onStart(progress);
            }
        });
        OkDownload.getInstance().getExecutor().execute(this::download);
    }

    /**
     * No listener callback is posted on pause here; OkServer reports the paused state through
     * onProgress.
     */
    public void pause() {
        Call running = call;
        if (running != null) {
            running.cancel();
        }
        if (progress.status == Progress.WAITING || progress.status == Progress.LOADING) {
            progress.status = Progress.PAUSE;
        }
    }

    public DownloadTask remove(boolean isDeleteFile) {
        pause();
        if (isDeleteFile && progress.filePath != null) {
            new File(progress.filePath).delete();
        }
        OkDownload.getInstance().removeTask(progress.tag);
        post(() -> {
            for (DownloadListener listener : listeners()) {
                listener.onRemove(progress);
            }
            listeners.clear();
        });
        return this;
    }

    private void download() {
        try {
            call = OkDownload.getInstance().getClient().newCall(new Request.Builder().url(progress.url).build());
            try (Response response = call.execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("HTTP " + response.code() + " for " + progress.url);
                }
                // The name comes only from the URL's last path segment, or the tag, here; OkServer
                // first reads the Content-Disposition header.
                if (progress.fileName == null || progress.fileName.isEmpty()) {
                    String last = Uri.parse(progress.url).getLastPathSegment();
                    progress.fileName = last != null ? last : progress.tag;
                }
                File folder = new File(progress.folder);
                folder.mkdirs();
                File file = new File(folder, progress.fileName);
                progress.filePath = file.getAbsolutePath();
                progress.totalSize = body.contentLength();
                progress.status = Progress.LOADING;
                byte[] buffer = new byte[8192];
                long lastReport = 0;
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        if (progress.status != Progress.LOADING) {
                            return;
                        }
                        out.write(buffer, 0, read);
                        progress.currentSize += read;
                        if (progress.totalSize > 0) {
                            progress.fraction = Math.min(1f, progress.currentSize * 1f / progress.totalSize);
                        }
                        long now = SystemClock.uptimeMillis();
                        if (now - lastReport >= 200 && progress.fraction < 1) {
                            lastReport = now;
                            postProgress();
                        }
                    }
                }
                progress.totalSize = progress.currentSize;
                progress.fraction = 1f;
                progress.status = Progress.FINISH;
                post(() -> {
                    for (DownloadListener listener : listeners()) {
                        listener.onProgress(progress);
                        listener.onFinish(file, progress);
                    }
                });
            }
        } catch (IOException | RuntimeException e) {
            if (progress.status == Progress.PAUSE) {
                return;
            }
            progress.status = Progress.ERROR;
            progress.exception = e;
            post(() -> {
                for (DownloadListener listener : listeners()) {
                    listener.onError(progress);
                }
            });
        } finally {
            call = null;
        }
    }

    private void postProgress() {
        post(() -> {
            for (DownloadListener listener : listeners()) {
                listener.onProgress(progress);
            }
        });
    }

    private List<DownloadListener> listeners() {
        return new ArrayList<>(listeners.values());
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
