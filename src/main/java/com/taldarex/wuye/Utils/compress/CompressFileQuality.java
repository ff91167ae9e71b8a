/*
 * Decodes the image and re-encodes it as JPEG at quality 60. The static write method is shared
 * with CompressFileSize.
 */
package com.taldarex.wuye.Utils.compress;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.taldarex.wuye.V2.app.App;
import com.taldarex.wuye.config.FilePathConfig;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 质量压缩：原尺寸，JPEG 质量 quality，写到压缩目录。
 */
public class CompressFileQuality implements CompressFile {
    private int quality = 60;

    @Override
    public File compress(File file) {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        return write(bitmap, file, quality);
    }

    static File write(Bitmap bitmap, File file, int quality) {
        if (bitmap == null) {
            // A file that BitmapFactory cannot decode ends here as null.
            return null;
        }
        // The output goes to the compress directory as "c_" plus the source name, so compressing a
        // file with the same name again overwrites the earlier result.
        File out = new File(FilePathConfig.getCompressFileDir(App.mContext), "c_" + file.getName());
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
            return out;
        } catch (Exception e) {
            return null;
        }
    }
}
