package com.taldarex.wuye.Utils;

import android.content.Intent;

import androidx.core.content.FileProvider;

import com.taldarex.wuye.V2.app.App;

import java.io.File;
import java.net.URLConnection;

/**
 * File type helpers.
 */
public class FileFormatUtils {

    /**
     * The content type of a file from its name, e.g. "a.pdf" -> "application/pdf"; unknown names give
     * "application/octet-stream".
     */
    public static String getFileFormat(String fileName) {
        String type = URLConnection.guessContentTypeFromName(fileName);
        return type == null ? "application/octet-stream" : type;
    }

    /**
     * An intent that opens the file at path with an app for the given content type.
     */
    private static Intent getViewIntent(String path, String type) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(FileProvider.getUriForFile(App.mContext, App.mContext.getPackageName() + ".fileprovider",
                new File(path)), type);
        return intent;
    }

    public static Intent getExcelFileIntent(String path) {
        return getViewIntent(path, "application/vnd.ms-excel");
    }

    public static Intent getPptFileIntent(String path) {
        return getViewIntent(path, "application/vnd.ms-powerpoint");
    }

    public static Intent getWordFileIntent(String path) {
        return getViewIntent(path, "application/msword");
    }

    public static Intent getTextFileIntent(String path) {
        return getViewIntent(path, "text/plain");
    }
}
