package com.taldarex.wuye.V2.fileConfig

import android.content.Intent
import com.taldarex.wuye.V2.works.work_order.bean.FileBean

/**
 * Adds files to a form (camera, recorder, album, documents), previews them, and reads the file a
 * picker returned to the screen's onActivityResult.
 */
interface FileSelect {
    /** 录像最长时长（秒） */
    var maxDuration: Int

    /** 拍照压缩质量 */
    var quality: Int

    fun takePhoto()

    fun takeRecord()

    fun takePhotoFromAlbum()

    fun takeVideoFromAlbum()

    fun takePhotoVideoFromAlbum()

    fun selectDocument()

    fun preViewVideo(url: String)

    fun preViewPhoto(urls: List<String>, position: Int)

    fun preViewDocument(url: String)

    fun getFilePath(requestCode: Int, data: Intent): FileBean

    fun isFileSelectRequest(requestCode: Int): Boolean
}
