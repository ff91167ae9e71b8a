package com.taldarex.wuye.Utils

import android.graphics.drawable.GradientDrawable

/**
 * 代码生成的形状背景
 */
object ShapeDrawableUtil {

    /**
     * 纯色圆角矩形，四个角的半径依次为左上、右上、右下、左下（px）
     */
    fun getNormalShapeDrawable(topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float, color: Int): GradientDrawable {
        val drawable = GradientDrawable()
        drawable.cornerRadii = floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
        drawable.setColor(color)
        return drawable
    }
}
