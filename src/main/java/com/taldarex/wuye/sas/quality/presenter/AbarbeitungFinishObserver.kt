/*
 * When the request succeeds, tells the presenter's view that it succeeded if that view is a
 * SuccessView, then deletes the listed files. The returned string is ignored.
 */
package com.taldarex.wuye.sas.quality.presenter

import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.Utils.FileUtil
import com.taldarex.wuye.config.FilePathConfig
import com.taldarex.wuye.sas.quality.view.SuccessView

class AbarbeitungFinishObserver(private val presenter: QualityProjectCheckPresenter, private val paths: List<String>) : ResultObserver<String>(presenter) {
    override fun _onNext(it: String?) {
        (presenter.view as? SuccessView)?.success()
        // A path is deleted only when it contains the image or video directory path, so files from
        // elsewhere are kept.
        paths.forEach {
            //删除文件
            if (it.contains(FilePathConfig.imageFileDirPath) || it.contains(FilePathConfig.videoFileDirPath))
                FileUtil.deleteFile(it)
        }
    }
}
