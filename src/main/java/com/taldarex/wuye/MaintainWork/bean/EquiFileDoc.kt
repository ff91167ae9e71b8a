package com.taldarex.wuye.MaintainWork.bean

import com.taldarex.wuye.V2.works.work_order.bean.FileBean
import java.io.Serializable

/**
 * 保养标准的文档（standardId），或保养设备时拍的照片（parentId 为设备 beanId，localUrl 为本地路径，
 * 上传成功后 uploadSuccessId 为文件 id）. A FileBean (name, path), so the photos go to FileDocModel as they are.
 */
class EquiFileDoc(var size: Long = 0,
                  var fileType: String? = null,
                  var id: Long = 0,
                  name: String? = null,
                  path: String? = null,
                  var localUrl: String? = null,
                  var uploadSuccessId: String? = null,
                  var parentId: String? = null,
                  var standardId: String? = null) : FileBean(), Serializable {

    init {
        setName(name)
        setPath(path)
    }

    /** The local photo while there is one, else the document's path. */
    override fun getPath(): String? = if (localUrl.isNullOrEmpty()) super.getPath() else localUrl
}
