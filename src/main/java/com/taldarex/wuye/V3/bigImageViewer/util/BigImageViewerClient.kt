package com.taldarex.wuye.V3.bigImageViewer.util

import android.content.Context
import android.content.Intent

/**
 * Opens the full-screen viewer (BigImageViewerActivity, "url") on the picture at position.
 */
object BigImageViewerClient {

    fun preViewPhoto(context: Context, urls: List<String>, position: Int) {
        if (position !in urls.indices) return
        val intent = Intent().setClassName(context, "com.taldarex.wuye.V3.bigImageViewer.activity.BigImageViewerActivity")
        context.startActivity(intent.putExtra("url", urls[position]))
    }
}
