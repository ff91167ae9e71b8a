/*
 * Shrinks images before upload, deletes local images, and resolves picked image Uris to file
 * paths. Compression runs two decodes: first it reads only the bounds to pick a power-of-two
 * sample size, then it decodes the pixels and writes a JPEG named "<name>_c.jpg" into the target
 * directory. When the image cannot be decoded or written, the original file comes back, so callers
 * always get a File. Uri lookup tries the media store's file path first and falls back to copying
 * the stream into the cache directory.
 */
package com.taldarex.wuye.Utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import com.taldarex.wuye.V2.app.App;
import com.taldarex.wuye.config.FilePathConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * 图片压缩（上传前）、删除和由Uri取路径
 */
public class ImageCacheUtils {

    /**
     * 压缩后长边不超过这个像素数
     */
    private static final int MAX_SIDE = 1280;
    /**
     * JPEG quality on the 0–100 scale.
     */
    private static final int QUALITY = 80;

    /**
     * 压缩到应用的压缩图目录，返回压缩后的文件（原图读不出时返回原文件）
     */
    public static File imageCompressor(Context context, String path) {
        return imageCompressor(path, FilePathConfig.getCompressFileDir(context).getAbsolutePath());
    }

    /**
     * 压缩到dirPath目录，返回压缩后的文件（原图读不出时返回原文件）
     */
    public static File imageCompressor(String path, String dirPath) {
        File source = new File(path);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, no pixels are allocated; only outWidth and outHeight are
        // filled in.
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // For a 4000×3000 photo the sample goes 1 → 2 → 4, since 4000/4 = 1000 ≤ 1280, giving
        // about 1000×750. If the bounds could not be read, the sizes are negative and the sample
        // stays 1.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            // Returning the source file lets an undecodable image still be uploaded unchanged.
            return source;
        }
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String name = source.getName();
        int dot = name.lastIndexOf('.');
        // "photo.png" becomes "photo_c.jpg". A later image with the same base name overwrites this
        // output.
        File target = new File(dir, (dot > 0 ? name.substring(0, dot) : name) + "_c.jpg");
        try (OutputStream out = new FileOutputStream(target)) {
            // The output is always JPEG, whatever the source format, so any transparency is lost.
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        } catch (IOException e) {
            return source;
        } finally {
            // The bitmap is recycled on both the success and failure paths, before the method
            // returns.
            bitmap.recycle();
        }
        return target;
    }

    /**
     * 压缩成上传用的临时文件（不留在应用的图片目录里），返回压缩后的文件
     */
    public static File imageCompressorNoSave(String path) {
        // Writing into the cache directory keeps the compressed copy out of the app's image
        // folder.
        return imageCompressor(path, App.mContext.getCacheDir().getAbsolutePath());
    }

    /**
     * Delegates to FileUtil, so remote addresses and directories are skipped.
     */
    public static boolean deleteFile(String path) {
        return FileUtil.deleteFile(path);
    }

    public static void deleteFile(List<String> paths) {
        for (String path : paths) {
            FileUtil.deleteFile(path);
        }
    }

    /**
     * 选择的图片的本地路径：file地址直接取路径，content地址先查媒体库，查不到时复制到缓存目录
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        ContentResolver resolver = context.getContentResolver();
        // The DATA column gives a direct file path for media-store images. That path is used only
        // if the file actually exists there.
        try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).exists()) {
                    return path;
                }
            }
        } catch (RuntimeException e) {
            // 没有DATA列的内容提供者，下面复制出来
        }
        String name = "pick_" + System.currentTimeMillis();
        try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                String display = new File(cursor.getString(0)).getName();
                // Empty, "." and ".." names are rejected, so the copy is always a file inside the
                // cache directory.
                if (!display.isEmpty() && !".".equals(display) && !"..".equals(display)) {
                    name = display;
                }
            }
        } catch (RuntimeException e) {
            // 没有名字时用时间命名
        }
        // A later pick with the same display name overwrites this copy.
        File target = new File(context.getCacheDir(), name);
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
        } catch (IOException e) {
            // Unlike the compressor, failure here yields null, so callers must check for it.
            return null;
        }
        return target.getAbsolutePath();
    }
}
