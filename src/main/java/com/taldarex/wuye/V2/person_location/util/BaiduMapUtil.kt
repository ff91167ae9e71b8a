/*
 * Draws text-label bitmaps for markers and adds markers to a BaiduMap.
 */
package com.taldarex.wuye.V2.person_location.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptor
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.model.LatLng

/**
 * 地图标点工具
 */
object BaiduMapUtil {

    /**
     * 带人员姓名的标点图标
     */
    fun getBitmapByName(name: String, context: Context): Bitmap {
        val density = context.resources.displayMetrics.density
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.textSize = 14 * density
        val padding = 6 * density
        // Sizes are in dp scaled by density. At density 2 the text is 28 px with 12 px padding, so
        // a name measuring 100 px gives a bitmap 124 px wide and 52 px high. coerceAtLeast keeps
        // the width at least 1.
        val width = (paint.measureText(name) + padding * 2).toInt().coerceAtLeast(1)
        val height = (paint.textSize + padding * 2).toInt()
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.rgb(51, 133, 255))
        paint.color = Color.WHITE
        // The baseline is padding minus ascent. Ascent is negative, so the top of the text sits
        // one padding below the bitmap's top edge.
        canvas.drawText(name, padding, padding - paint.ascent(), paint)
        return bitmap
    }

    /**
     * 在地图上添加标点
     */
    fun addMarker(latLng: LatLng, bitmap: BitmapDescriptor?, baiduMap: BaiduMap): Marker {
        // addOverlay with MarkerOptions returns a Marker, which is what the cast expects.
        return baiduMap.addOverlay(MarkerOptions().position(latLng).icon(bitmap)) as Marker
    }
}
