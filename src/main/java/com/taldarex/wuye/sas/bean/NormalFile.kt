package com.taldarex.wuye.sas.bean

import com.taldarex.wuye.V2.works.work_order.bean.FileBean

/**
 * 本地保存的单据文件（图片）：所属单据 parentId、业务类型 beanType、文件类型 fileType；
 * localUrl 为未上传的本地文件，上传成功后 uploadSuccessId 为服务器文件id
 */
class NormalFile(filePath: String? = null) : FileBean() {

    var id: Long = 0
    var parentId: String? = null
    var fileType: String? = null
    var beanType: String? = null
    var userId: String? = null
    var fileSize: Long = 0
    var localUrl: String? = null
    var uploadSuccessId: String? = null
    var url: String? = null

    init {
        if (filePath != null) {
            this.filePath = filePath
        }
    }

    /** The local file not yet uploaded (same as localUrl). */
    var localPath: String?
        get() = localUrl
        set(value) {
            localUrl = value
        }

    /** The local file while there is one, else the stored path. */
    override fun getPath(): String? = if (localUrl.isNullOrEmpty()) super.getPath() else localUrl
}

/** Removes a stored file row and its local copy (when it is in the app's own folders). */
fun deleteLocal(file: NormalFile) {
    val local = file.localUrl
    if (!local.isNullOrEmpty() && com.taldarex.wuye.config.FilePathConfig.isDeleteEnable(local)) {
        java.io.File(local).delete()
    }
    file.delete()
}
