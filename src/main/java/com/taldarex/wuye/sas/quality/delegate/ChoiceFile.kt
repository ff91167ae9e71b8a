package com.taldarex.wuye.sas.quality.delegate

import android.content.Intent
import com.taldarex.wuye.V2.works.newInspection.adapter.TakePhotoGridAdapter

/**
 * Adding and previewing the photos or video of a form: take a photo or a video, pick from the
 * album, preview, the choice dialog, and taking a result into the list of paths.
 */
interface ChoiceFile {
    fun takePhoto()
    fun takeRecord()
    fun takePhotoFromAlbum()
    fun preViewVideo(url: String)
    fun preViewBigPhoto(urls: List<String>, position: Int)
    fun showDialog(type: Int, size: Int?)
    fun addPathByActivityResult(requestCode: Int, paths: MutableList<String>, adapter: TakePhotoGridAdapter?, data: Intent): Int
}
