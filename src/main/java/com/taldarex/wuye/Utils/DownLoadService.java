/*
 * Downloads the file at the "downloadurl" extra through FileDownloader, naming it after the URL's
 * last path segment, shows a toast when the download fails, and stops the service once a result
 * comes back.
 */
package com.taldarex.wuye.Utils;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import com.taldarex.wuye.widget.CommonToast;

/**
 * 下载新版本安装包（extra "downloadurl"）到应用的文件目录，下载完成后停止
 */
public class DownLoadService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String url = intent == null ? null : intent.getStringExtra("downloadurl");
        if (url == null) {
            // A null intent or a missing extra leaves nothing to download, so this start is ended
            // at once.
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        FileDownloader.getInstance().downloadFile(Uri.parse(url).getLastPathSegment(), url, code -> {
            if (code == FileDownloader.CODE_FAILED) {
                CommonToast.getInstance("下载失败").show();
            }
            // stopSelf(startId) stops the service only if no later start has arrived, so one
            // download finishing does not end a newer one.
            stopSelf(startId);
        });
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
