/*
 * Full-screen viewer that shows one image whose address comes from the "url" intent extra, with a
 * pie progress indicator while it loads. The address is turned into a Uri first, so plain local
 * paths and remote links both work.
 */
package com.taldarex.wuye.V3.bigImageViewer.activity

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import com.github.piasy.biv.indicator.progresspie.ProgressPieIndicator
import com.taldarex.wuye.Base.BasePresenter
import com.taldarex.wuye.Base.BaseViewBindActivity
import com.taldarex.wuye.databinding.ActivityBigImageViewerBinding
import java.io.File

class BigImageViewerActivity : BaseViewBindActivity<ActivityBigImageViewerBinding, BasePresenter<*, *>>() {

    override fun getmViewBinding(): ActivityBigImageViewerBinding {
        return ActivityBigImageViewerBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra is treated like a blank one: only a toast is shown and no image is
        // loaded.
        val url = intent.getStringExtra("url") ?: ""
        if (url.isBlank()){
            Toast.makeText(this, "图片地址为空", Toast.LENGTH_SHORT).show()
        }else{
            mViewBinding.mBigImage.setProgressIndicator(ProgressPieIndicator())
            mViewBinding.mBigImage.showImage(parseUri(url))
        }
    }

    /**
     * 以 '/' 开头或没有 scheme 的地址按本地文件处理
     */
    private fun parseUri(model: String): Uri? {
        var imageUri: Uri? = null
        if (!TextUtils.isEmpty(model)) {
            if (model[0] == '/') {
                imageUri = toFileUri(model)
            } else {
                imageUri = Uri.parse(model)
                // Text with no scheme, like images/a.jpg, is also wrapped as a file Uri, while
                // https links keep their own scheme.
                if (imageUri.scheme == null) {
                    imageUri = toFileUri(model)
                }
            }
        }
        return imageUri
    }

    private fun toFileUri(path: String): Uri {
        return Uri.fromFile(File(path))
    }
}
