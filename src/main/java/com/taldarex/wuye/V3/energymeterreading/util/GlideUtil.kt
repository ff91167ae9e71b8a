/*
 * Downloads an image as a bitmap through Glide and saves it as a JPEG, named by the current time,
 * in the app's image directory. It then passes the bitmap and the saved file's path to the caller.
 */
package com.taldarex.wuye.V3.energymeterreading.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.taldarex.wuye.config.FilePathConfig
import java.io.File
import java.io.FileOutputStream

object GlideUtil {

    /**
     * Loads a remote picture and keeps a local copy; the callback gets the bitmap and the copy's path.
     */
    fun loadUrl(url: String, context: Context, callback: (Bitmap, String) -> Unit) {
        Glide.with(context).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                val dir = FilePathConfig.getImageFileDir(context)
                // mkdirs creates any missing folders and just returns false when the directory
                // already exists.
                dir.mkdirs()
                val file = File(dir, "${System.currentTimeMillis()}.jpg")
                // use closes the stream before the callback runs, so the file at the path is
                // complete; 90 is the JPEG quality out of 100.
                FileOutputStream(file).use { resource.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                callback(resource, file.absolutePath)
            }

            // There is nothing to release here, because the bitmap is only handed on and no view
            // keeps it.
            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }
}
