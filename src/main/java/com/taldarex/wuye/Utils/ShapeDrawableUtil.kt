/*
 * Builds ShapeDrawables in code with a rounded-rectangle outline, filled with either a solid color
 * or a vertical gradient. Both builders share roundRect, which expands the four corner radii into
 * the eight values RoundRectShape expects.
 */
package com.taldarex.wuye.Utils

import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape

/**
 * Rounded-corner drawables built in code (corner radii in px, clockwise from top left).
 */
object ShapeDrawableUtil {

    fun getNormalShapeDrawable(topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float,
                               color: Int): ShapeDrawable {
        val drawable = ShapeDrawable(roundRect(topLeft, topRight, bottomRight, bottomLeft))
        drawable.paint.color = color
        return drawable
    }

    /**
     * Filled with a vertical gradient from startColor at startY to endColor at endY (px).
     */
    fun getLinearGradientShapeDrawable(topLeft: Int, topRight: Int, bottomRight: Int, bottomLeft: Int,
                                       startColor: Int, endColor: Int, startY: Float, endY: Int): ShapeDrawable {
        val drawable = ShapeDrawable(roundRect(topLeft.toFloat(), topRight.toFloat(), bottomRight.toFloat(), bottomLeft.toFloat()))
        // Both x values are 0, so the gradient runs vertically only. CLAMP fills above startY with
        // startColor and below endY with endColor.
        drawable.paint.shader = LinearGradient(0f, startY, 0f, endY.toFloat(), startColor, endColor, Shader.TileMode.CLAMP)
        return drawable
    }

    private fun roundRect(topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float): RoundRectShape {
        // Each corner gets the same x and y radius, so every corner is a circular arc.
        val radii = floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
        // With no inset and no inner radii, the shape is drawn solid rather than as a ring.
        return RoundRectShape(radii, null, null)
    }
}
