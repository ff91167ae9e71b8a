package com.taldarex.wuye.Utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.taldarex.wuye.V2.ehs.PDFActivity;
import com.taldarex.wuye.V2.learn.bean.FileInfo;
import com.taldarex.wuye.widget.CommonToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a file into the app's document folder and reports the outcome on the main thread:
 * CODE_DOWNLOADED (0), CODE_EXISTS (1, the file was already there) or CODE_FAILED (2).
 */
public class FileDownloader {

    public static final int CODE_DOWNLOADED = 0;
    public static final int CODE_EXISTS = 1;
    public static final int CODE_FAILED = 2;

    public interface CallBack {
        void setCode(int code);
    }

    private static final FileDownloader INSTANCE = new FileDownloader();

    private final OkHttpClient client = new OkHttpClient();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static FileDownloader getInstance() {
        return INSTANCE;
    }

    public void downloadFile(String name, String url, CallBack callBack) {
        File target = new File(new FileInfo().getSaveFilePath(name));
        if (target.exists() && target.length() > 0) {
            callBack.setCode(CODE_EXISTS);
            return;
        }
        executor.execute(() -> {
            int code = CODE_FAILED;
            File part = new File(target.getPath() + ".part");
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                if (response.isSuccessful() && response.body() != null) {
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) > 0) {
                            out.write(buffer, 0, n);
                        }
                    }
                    if (part.renameTo(target)) {
                        code = CODE_DOWNLOADED;
                    }
                }
            } catch (Exception e) {
                part.delete();
            }
            final int result = code;
            mainHandler.post(() -> callBack.setCode(result));
        });
    }

    /**
     * Downloads an attachment and opens it: a PDF in PDFActivity, any other file in the viewer the
     * device offers for its type; done runs first, on the main thread, whatever the outcome.
     */
    public void open(Activity activity, String name, String url, Runnable done) {
        String filePath = new FileInfo().getSaveFilePath(name);
        downloadFile(name, url, code -> {
            done.run();
            if (code != CODE_DOWNLOADED && code != CODE_EXISTS) {
                CommonToast.getInstance("当前文件无法下载").show();
            } else if (name.toLowerCase().endsWith("pdf")) {
                activity.startActivity(new Intent(activity, PDFActivity.class).putExtra("pdf_name", filePath));
            } else {
                activity.startActivity(new Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        .setDataAndType(FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider",
                                new File(filePath)), FileFormatUtils.getFileFormat(name)));
            }
        });
    }

    /**
     * Called at start-up: a download cut off by the last exit leaves its ".part" file behind; those
     * are dropped so the next request starts over.
     */
    public void saveDownloadDB() {
        File dir = new File(new FileInfo().getSaveFilePath("part")).getParentFile();
        File[] parts = dir == null ? null : dir.listFiles((d, name) -> name.endsWith(".part"));
        if (parts != null) {
            for (File part : parts) {
                part.delete();
            }
        }
    }
}
