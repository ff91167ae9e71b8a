/*
 * Checks, deletes and names local files. Picked or captured files count only when they exist with
 * some content. Deletion skips remote addresses. Extensions are read from a path or URL with any
 * query string removed.
 */
package com.taldarex.wuye.Utils;

import android.text.TextUtils;

import com.taldarex.wuye.V2.app.App;
import com.taldarex.wuye.config.FilePathConfig;

import java.io.File;
import com.taldarex.wuye.V2.works.work_order.bean.FileBean;

import java.util.List;

/**
 * 本地文件的检查、删除和命名
 */
public class FileUtil {

    /**
     * 拍照返回后检查照片：路径不空且文件已写出
     */
    public static boolean checkPaths(List<?> paths, String path) {
        return isFileReady(path);
    }

    /**
     * 选择的文件：路径不空、文件存在，且不在已选列表中
     */
    public static boolean checkFilePaths(List<String> paths, String path) {
        // A null list counts as empty. Duplicates are found by string equality, so the same file
        // reached through a different path string is not caught.
        return isFileReady(path) && (paths == null || !paths.contains(path));
    }

    private static boolean isFileReady(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        // A zero-length file is rejected, e.g. a photo the camera has not yet written out.
        return file.isFile() && file.length() > 0;
    }

    /**
     * 删除每个文件的本地文件
     */
    public static void deleteFiles(List<? extends FileBean> files) {
        for (FileBean file : files) {
            deleteFile(file.getPath());
        }
    }

    /**
     * 删除本地文件，网络地址和不存在的文件不处理
     */
    public static boolean deleteFile(String path) {
        // The "http" prefix also covers "https" addresses, so remote files are left alone.
        if (TextUtils.isEmpty(path) || path.startsWith("http")) {
            return false;
        }
        File file = new File(path);
        // Directories and missing paths give false and are never removed.
        return file.isFile() && file.delete();
    }

    /**
     * 录像文件的路径：视频目录下的name.mp4
     */
    public static String createVideoFilePath(String name) {
        // For example, name "v1" gives "<video dir>/v1.mp4".
        return new File(FilePathConfig.getVideoFileDir(App.mContext), name + ".mp4").getAbsolutePath();
    }

    /**
     * 文件的扩展名（带"."，如".jpg"），没有时为""；地址中?之后的部分不算
     */
    public static String getFileType(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String path = url;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        int slash = path.lastIndexOf('/');
        int dot = path.lastIndexOf('.');
        // The dot must come after the last slash. "a/b.jpg?t=1" gives ".jpg", but "a.b/c" gives ""
        // because its only dot sits in a directory name.
        return dot > slash ? path.substring(dot) : "";
    }
}
