/*
 * A ring drawn in the background colour with an arc of the given sweep in the foreground colour,
 * starting at the top.
 */
package com.taldarex.wuye.V2.plan_performance.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

class CircleProgressDrawable(bgColor: Int, fgColor: Int) : Drawable() {

    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = bgColor
    }
    private val fgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        color = fgColor
    }
    /**
     * Sweep of the arc in degrees, measured clockwise from the top. A value of 0 draws only the
     * ring, and 360 covers the whole ring.
     */
    private var degrees = 0f

    fun setDegrees(degrees: Float) {
        this.degrees = degrees
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        val size = Math.min(bounds.width(), bounds.height()).toFloat()
        // The ring width is a tenth of the shorter side. For example, bounds of 200x100 give a
        // size of 100 and a stroke of 10.
        val stroke = size / 10
        bgPaint.strokeWidth = stroke
        fgPaint.strokeWidth = stroke
        // Inset by half the stroke so that the centred stroke stays inside the square. With a size
        // of 100 and a stroke of 10, the arc's rectangle is 90 wide.
        val rect = RectF(
            bounds.exactCenterX() - size / 2 + stroke / 2, bounds.exactCenterY() - size / 2 + stroke / 2,
            bounds.exactCenterX() + size / 2 - stroke / 2, bounds.exactCenterY() + size / 2 - stroke / 2
        )
        canvas.drawArc(rect, 0f, 360f, false, bgPaint)
        // An angle of -90 is twelve o'clock, so a sweep of 90 ends at three o'clock. The round
        // caps extend each end by half the stroke.
        canvas.drawArc(rect, -90f, degrees, false, fgPaint)
    }

    override fun setAlpha(alpha: Int) {
        bgPaint.alpha = alpha
        fgPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        bgPaint.colorFilter = colorFilter
        fgPaint.colorFilter = colorFilter
    }

    /**
     * Reported as translucent because the ring leaves the centre and the corners unpainted.
     */
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
