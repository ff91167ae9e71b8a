/*
 * Resolves the app's folders for photos, videos, compressed images and documents. Each folder is a
 * fixed sub-path under app-specific external storage, or under internal storage as a fallback, and
 * is created when first requested. isDeleteEnable tells app-made files apart by the folder name
 * within their path.
 */
package com.taldarex.wuye.config;

import android.content.Context;

import java.io.File;

/**
 * 应用自己产生的文件（拍照、录像、压缩图、下载的文档）所在的目录
 * 目录在应用专属的外部存储下（没有时在内部存储下），路径都带各自的目录名，借此判断一个文件是不是应用自己产生的
 */
public class FilePathConfig {

    public static final String imageFileDirPath = "/wuye/image";
    public static final String videoFileDirPath = "/wuye/video";
    public static final String compressFileDirPath = "/wuye/compress";
    public static final String documentFileDirPath = "/wuye/document";

    /**
     * 文件放在应用专属的外部存储下
     */
    public static boolean isExternalStorage = true;

    private static File getDir(Context context, String dirPath) {
        // getExternalFilesDir returns null when shared storage is unavailable, and the flag can
        // turn it off; either way the internal files directory is used.
        File root = isExternalStorage ? context.getExternalFilesDir(null) : null;
        if (root == null) {
            root = context.getFilesDir();
        }
        // For example, a root of …/files with "/wuye/image" gives …/files/wuye/image.
        File dir = new File(root.getAbsolutePath() + dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static File getImageFileDir(Context context) {
        return getDir(context, imageFileDirPath);
    }

    public static File getVideoFileDir(Context context) {
        return getDir(context, videoFileDirPath);
    }

    public static File getCompressFileDir(Context context) {
        return getDir(context, compressFileDirPath);
    }

    public static File getDocumentFileDir(Context context) {
        return getDir(context, documentFileDirPath);
    }

    /**
     * 是否可以删除：只有应用自己拍的照片、录的视频和压缩图可以删
     */
    public static boolean isDeleteEnable(String path) {
        // A substring match anywhere in the path. "…/wuye/compress/a.jpg" gives true, while
        // "…/wuye/document/b.pdf" gives false, so documents are not deletable.
        return path != null && (path.contains(imageFileDirPath) || path.contains(videoFileDirPath)
                || path.contains(compressFileDirPath));
    }
}
