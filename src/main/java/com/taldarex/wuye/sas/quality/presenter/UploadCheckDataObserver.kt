/*
 * After check data uploads successfully, notifies an UploadFileView and then deletes the local
 * media files listed in checkData.paths, since the server now holds them.
 */
package com.taldarex.wuye.sas.quality.presenter

import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.Utils.FileUtil
import com.taldarex.wuye.config.FilePathConfig
import com.taldarex.wuye.sas.quality.bean.QualityCheckLocalData
import com.taldarex.wuye.sas.quality.view.UploadFileView

/**
 * @description 上传质检检查数据观察者
 */
class UploadCheckDataObserver(
        private val presenter: QualityProjectCheckPresenter,
        private val checkData: QualityCheckLocalData
) : ResultObserver<String>(presenter) {

    /**
     * 上传成功
     */
    override fun _onNext(it: String) {
        (presenter.view as? UploadFileView)?.uploadSuccess()
        //删除文件。一经上传成功，本地的文件将失效，
        //只删除图片、视频目录下的文件
        checkData.paths.forEach { path ->
            if (path.contains(FilePathConfig.imageFileDirPath) or path.contains(FilePathConfig.videoFileDirPath)) {
                // Deletion runs after the view is notified, so the view's callback still sees
                // these files on disk.
                FileUtil.deleteFile(path)
            }
        }
    }
}
