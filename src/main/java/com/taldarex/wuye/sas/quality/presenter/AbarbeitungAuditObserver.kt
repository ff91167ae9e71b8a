/*
 * When the request succeeds, tells the presenter's view that it succeeded if that view is a
 * SuccessView, then deletes the files in paths. The response string is not used.
 */
package com.taldarex.wuye.sas.quality.presenter

import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.Utils.FileUtil
import com.taldarex.wuye.config.FilePathConfig
import com.taldarex.wuye.sas.quality.view.SuccessView

class AbarbeitungAuditObserver(private val presenter: QualityProjectCheckPresenter, private val paths: List<String>) : ResultObserver<String>(presenter) {
    override fun _onNext(it: String?) {
        (presenter.view as? SuccessView)?.success()
        // Only paths that contain the image or video directory path are deleted; every other entry
        // in paths is left on disk.
        paths.forEach {
            //删除文件
            if (it.contains(FilePathConfig.imageFileDirPath) || it.contains(FilePathConfig.videoFileDirPath))
                FileUtil.deleteFile(it)
        }
    }
}
