/*
 * Opens a local file in another app. A missing file only shows a toast. Otherwise the file's
 * extension picks a MIME type, a FileProvider URI with read permission is built, and a view intent
 * is started, with a toast if no app can handle it.
 */
package com.taldarex.wuye.V2.system;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.taldarex.wuye.widget.CommonToast;

import java.io.File;

/**
 * 用系统中能打开该类型文件的应用打开本地文件
 */
public class OpenFileUtils {

    public static void openFiles(String filePath, Activity activity) {
        File file = new File(filePath);
        if (!file.exists()) {
            CommonToast.getInstance("文件下载失败").show();
            return;
        }
        String name = file.getName();
        // Takes the text after the last dot, lower-cased. With no dot, lastIndexOf gives -1, so
        // the whole name is used; for example, README gives readme.
        String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, mimeType == null ? "*/*" : mimeType);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            CommonToast.getInstance("没有可以打开该文件的应用").show();
        }
    }
}
