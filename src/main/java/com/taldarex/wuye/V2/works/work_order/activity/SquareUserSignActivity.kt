/*
 * Captures a customer signature. The pad listener tracks in isDraw whether anything has been
 * drawn, and clearing resets it. Confirm writes the pad bitmap as a PNG into the image directory,
 * then returns its absolute path under Constants.USER_SIGN_BITMAP_URL with RESULT_OK.
 */
package com.taldarex.wuye.V2.works.work_order.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.widget.Button
import com.github.gcacace.signaturepad.views.SignaturePad
import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.Base.BasePresenter
import com.taldarex.wuye.R
import com.taldarex.wuye.config.Constants
import com.taldarex.wuye.config.FilePathConfig
import com.taldarex.wuye.widget.CommonToast
import java.io.File
import java.io.FileOutputStream

/**
 * 客户签名：签在方形签名板上，确定后存为图片，以 RESULT_OK 返回其路径（user_sign_bitmap_url）。
 */
class SquareUserSignActivity : BaseActivity<BasePresenter<*, *>>() {
    /**
     * Set by onSigned and reset by onClear; confirm refuses to save while it is false.
     */
    private var isDraw = false

    override fun getLayoutId(): Int = R.layout.activity_square_user_sign

    override fun initView() {
        val signaturePad = findViewById<SignaturePad>(R.id.sign_pad)
        signaturePad.setOnSignedListener(object : SignaturePad.OnSignedListener {
            override fun onStartSigning() {}

            override fun onSigned() {
                isDraw = true
            }

            override fun onClear() {
                isDraw = false
            }
        })
        findViewById<Button>(R.id.btn_clear).setOnClickListener { signaturePad.clear() }
        findViewById<Button>(R.id.btn_confirm).setOnClickListener {
            if (!isDraw) {
                CommonToast.getInstance("请先签名!").show()
                return@setOnClickListener
            }
            // The millisecond timestamp gives each confirm its own file name rather than reusing
            // one path.
            val file = File(FilePathConfig.getImageFileDir(this), "sign_" + System.currentTimeMillis() + ".png")
            // PNG is lossless, so the quality value 100 has no effect; use closes the stream even
            // if compress throws.
            FileOutputStream(file).use { signaturePad.signatureBitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            setResult(Activity.RESULT_OK, Intent().putExtra(Constants.USER_SIGN_BITMAP_URL, file.absolutePath))
            finish()
        }
    }
}
