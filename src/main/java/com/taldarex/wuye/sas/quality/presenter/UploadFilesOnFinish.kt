/*
 * Handles one finished group upload: it matches the files the server stored to the files sent, by
 * name, and saves each returned id locally.
 */
package com.taldarex.wuye.sas.quality.presenter

import android.text.TextUtils

import com.google.gson.reflect.TypeToken
import com.taldarex.wuye.Utils.GsonUtils
import com.taldarex.wuye.net.ResponseV2Data
import com.taldarex.wuye.sas.quality.bean.QualityFile
import com.lzy.okgo.model.Progress

/**
 * @description 文件上传完成后记录上传成功的id，全部完成时更新json数据
 */
fun QualityProjectCheckPresenter.uploadFilesOnFinish(s: String, progress: Progress) {
    val datum = ResponseV2Data(s)
    val files = GsonUtils.getGsson().fromJson<MutableList<QualityFile>>(datum.mData, object : TypeToken<MutableList<QualityFile>>() {}.type)
    // The files sent in this request are carried on the progress object's extra1.
    val requestFiles: MutableList<QualityFile> = progress.extra1 as MutableList<QualityFile>
    files.forEach { success ->
        requestFiles.forEach { imageFile ->
            if (TextUtils.equals(success.name, imageFile.name)) {
                imageFile.uploadSuccessId = (success.id).toString()
                imageFile.update(imageFile.id!!)
            }
        }
    }
    // Once every upload task is done, the JSON data is updated.
    if (queryTasksStatus()) updateJsonData()
}
