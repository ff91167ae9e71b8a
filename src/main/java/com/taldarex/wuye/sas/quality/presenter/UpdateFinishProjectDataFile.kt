/*
 * Splits finished files into consecutive groups whose summed fileSize stays within 3145728, and
 * uploads each group with the same uploader id.
 */
package com.taldarex.wuye.sas.quality.presenter

import com.taldarex.wuye.sas.quality.bean.QualityFile

/**
 * @description 将完成的文件按累计大小分组上传
 */
fun QualityProjectCheckPresenter.updateFinishProjectDataFile(finishFiles: MutableList<QualityFile>, uploadUserId: String) {
    var size: Long = 0//初始化其大小为0
    var beans: MutableList<QualityFile> = mutableListOf()
    finishFiles.forEachIndexed { index, qualityFile ->
        size += qualityFile.fileSize!!
        if (size <= 3145728) {
            beans.add(qualityFile)
        } else {
            // For example, with sizes 2000000, 1000000 and 500000 the third file brings the total
            // to 3500000, so the first two are sent and a new group starts at 500000.
            uploadFiles(beans, uploadUserId)
            beans = mutableListOf()
            size = qualityFile.fileSize!!//当一组上传后，不要将该文件丢弃，其将重新组合加入。需要改变其大小为下一组做准备
            beans.add(qualityFile)
        }
        // The last file always sends the open group; an empty list uploads nothing.
        if (index == finishFiles.size - 1) run {
            uploadFiles(beans, uploadUserId)
        }
    }
}
