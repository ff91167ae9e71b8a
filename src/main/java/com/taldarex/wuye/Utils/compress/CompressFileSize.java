/*
 * Scales the decoded image down by a single factor and writes it through CompressFileQuality.write
 * at JPEG quality 90.
 */
package com.taldarex.wuye.Utils.compress;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * 尺寸压缩：等比缩到不超过 maxWidth x maxHeight。
 */
public class CompressFileSize implements CompressFile {
    private int maxWidth;
    private int maxHeight;

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    @Override
    public File compress(File file) {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (bitmap == null || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) {
            return null;
        }
        // The factor is capped at 1 so small images are never enlarged. For example, 4000x3000
        // with limits of 1280x1280 gives min(0.32, 0.427) = 0.32, so the result is 1280x960.
        float scale = Math.min(1f, Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight()));
        // Math.max(1, ...) keeps each side at least one pixel wide.
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)), Math.max(1, (int) (bitmap.getHeight() * scale)), true);
        return CompressFileQuality.write(scaled, file, 90);
    }
}
