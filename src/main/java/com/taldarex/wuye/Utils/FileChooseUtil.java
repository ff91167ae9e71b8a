/*
 * Turns a picked file's Uri into a local path. A file Uri, or one with no scheme, yields its own
 * path. Any other Uri is copied into the cache directory, and the copy's path is returned. The
 * copy is named after the provider's display name when one is given, and after the current time
 * otherwise.
 */
package com.taldarex.wuye.Utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件选择结果的本地路径：file: 直接取路径，content: 复制到缓存目录后返回副本路径
 */
public class FileChooseUtil {
    private final Context context;

    private FileChooseUtil(Context context) {
        // Holding the application context means the helper never keeps the caller's Activity
        // alive.
        this.context = context.getApplicationContext();
    }

    /**
     * Each call builds a new helper, and no state is shared between them.
     */
    public static FileChooseUtil getInstance(Context context) {
        return new FileChooseUtil(context);
    }

    public String getChooseFileResultPath(Uri uri) {
        // A Uri with no scheme is taken as a bare file path.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        String name = "choose_" + System.currentTimeMillis();
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (index >= 0 && cursor.getString(index) != null) {
                    // getName keeps only the last path part of the display name, so the copy
                    // always lands directly in the cache directory.
                    name = new File(cursor.getString(index)).getName();
                }
            }
        } catch (RuntimeException ignored) {
        }
        // A later pick with the same display name overwrites this copy.
        File copy = new File(context.getCacheDir(), name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return "";
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            // Any read or write failure is reported as "" rather than as an exception.
            return "";
        }
        return copy.getAbsolutePath();
    }
}
