package com.taldarex.wuye.sas.quality.bean

import org.litepal.crud.LitePalSupport

/**
 * A file of a project check: a standard's document from the download (modelId = the standard) or a
 * photo/video taken on the device (localUrl), uploaded later (uploadSuccessId = the server file id).
 */
class QualityFile() : LitePalSupport(), Cloneable {
    var id: Long? = null
    var beanId: String? = null
    var modelId: String? = null
    var qualityProjectId: String? = null
    var principalId: String? = null
    var localUrl: String? = null
    var url: String? = null
    var name: String? = null
    var fileName: String? = null
    var fileSize: Long? = null
    var fileType: String? = null
    var path: String? = null
    var uploadSuccessId: String? = null

    constructor(localUrl: String, principalId: String?, qualityProjectId: String, fileSize: Long, name: String) : this() {
        this.localUrl = localUrl
        this.principalId = principalId
        this.qualityProjectId = qualityProjectId
        this.fileSize = fileSize
        this.name = name
    }

    public override fun clone(): QualityFile {
        val copy = QualityFile()
        copy.id = id
        copy.modelId = modelId
        copy.localUrl = localUrl
        copy.url = url
        copy.name = name
        copy.fileName = fileName
        copy.fileSize = fileSize
        copy.fileType = fileType
        copy.path = path
        return copy
    }
}
