package com.taldarex.wuye.Utils

import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape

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

    /**
     * 竖直渐变的圆角矩形：从 startY 处的 startColor 到 endY 处的 endColor（px）
     */
    fun getLinearGradientShapeDrawable(topLeft: Int, topRight: Int, bottomRight: Int, bottomLeft: Int,
                                       startColor: Int, endColor: Int, startY: Float, endY: Int): ShapeDrawable {
        val radii = floatArrayOf(topLeft.toFloat(), topLeft.toFloat(), topRight.toFloat(), topRight.toFloat(),
            bottomRight.toFloat(), bottomRight.toFloat(), bottomLeft.toFloat(), bottomLeft.toFloat())
        val drawable = ShapeDrawable(RoundRectShape(radii, null, null))
        drawable.paint.shader = LinearGradient(0f, startY, 0f, endY.toFloat(), startColor, endColor, Shader.TileMode.CLAMP)
        return drawable
    }
}
