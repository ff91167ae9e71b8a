/*
 * Works like the check-data observer, but for QPI rectification data: after a successful upload it
 * notifies an UploadFileView, then deletes the listed paths that lie in the image or video
 * folders.
 */
package com.taldarex.wuye.sas.quality.presenter

import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.Utils.FileUtil
import com.taldarex.wuye.config.FilePathConfig
import com.taldarex.wuye.sas.quality.bean.QualityCheckLocalData
import com.taldarex.wuye.sas.quality.view.UploadFileView

class UploadQPIRectifyDataObserver(
        private val presenter: QualityProjectCheckPresenter,
        private val checkData: QualityCheckLocalData
) : ResultObserver<String>(presenter) {
    override fun _onNext(it: String) {
        (presenter.view as? UploadFileView)?.uploadSuccess()
        // Other paths in checkData.paths stay on disk.
        checkData.paths.forEach { path ->
            if (path.contains(FilePathConfig.imageFileDirPath) or path.contains(FilePathConfig.videoFileDirPath)) {
                FileUtil.deleteFile(path)
            }
        }
    }
}
