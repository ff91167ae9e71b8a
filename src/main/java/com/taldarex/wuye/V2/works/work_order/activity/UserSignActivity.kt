/*
 * Collects a handwritten signature. SignView gathers finger strokes into one shared Path. The
 * confirm button draws that Path onto a white bitmap, writes it as a PNG in the image directory
 * and finishes with the file's absolute path. The clear button resets the Path, and confirming
 * with nothing drawn only shows a toast.
 */
package com.taldarex.wuye.V2.works.work_order.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import com.taldarex.wuye.config.Constants
import com.taldarex.wuye.config.FilePathConfig
import com.taldarex.wuye.widget.CommonToast
import java.io.File
import java.io.FileOutputStream

/**
 * Hand signature: the person signs with a finger; 确定 saves the strokes as a PNG and returns its
 * path as "user_sign_bitmap_url".
 */
class UserSignActivity : Activity() {

    private lateinit var signView: SignView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        signView = SignView(this)
        val clear = Button(this).apply { text = "重签"; setOnClickListener { signView.clear() } }
        val sure = Button(this).apply { text = "确定"; setOnClickListener { save() } }
        val root = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            // Height 0 with weight 1 lets the drawing area take all the height left over after the
            // button row.
            addView(signView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(LinearLayout(context).apply { addView(clear); addView(sure) })
        }
        setContentView(root)
    }

    private fun save() {
        // An empty Path means no stroke has been drawn since the screen opened or since the last
        // clear.
        if (signView.path.isEmpty) {
            CommonToast.getInstance("请签名").show()
            return
        }
        // Bitmap.createBitmap throws for a width or height of 0, so each side is raised to at
        // least 1.
        val bitmap = Bitmap.createBitmap(signView.width.coerceAtLeast(1), signView.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Without the white fill, the PNG would keep a transparent background behind the black
        // strokes.
        canvas.drawColor(Color.WHITE)
        signView.draw(canvas)
        val dir = FilePathConfig.getImageFileDir(this)
        dir.mkdirs()
        // The millisecond timestamp gives each save its own file name.
        val file = File(dir, "sign_${System.currentTimeMillis()}.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        setResult(RESULT_OK, Intent().putExtra(Constants.USER_SIGN_BITMAP_URL, file.absolutePath))
        finish()
    }

    class SignView(context: Context) : View(context) {
        val path = Path()
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.BLACK
            style = Paint.Style.STROKE
            strokeWidth = 6f
        }

        fun clear() {
            path.reset()
            invalidate()
        }

        /**
         * Returning true claims the gesture, so MOVE and UP keep arriving after DOWN. Each DOWN
         * starts a new subpath, so separate strokes are not joined by a line.
         */
        override fun onTouchEvent(event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> path.moveTo(event.x, event.y)
                MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> path.lineTo(event.x, event.y)
            }
            invalidate()
            return true
        }

        override fun onDraw(canvas: Canvas) {
            canvas.drawPath(path, paint)
        }
    }
}
