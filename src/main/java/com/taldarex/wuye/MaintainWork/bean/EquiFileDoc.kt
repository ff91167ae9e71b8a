package com.taldarex.wuye.MaintainWork.bean

import org.litepal.crud.LitePalSupport
import java.io.Serializable

/**
 * 保养标准的文档（standardId），或保养设备时拍的照片（parentId 为设备 beanId，localUrl 为本地路径，
 * 上传成功后 uploadSuccessId 为文件 id）
 */
class EquiFileDoc(var size: Long = 0,
                  var fileType: String? = null,
                  var id: Long = 0,
                  var name: String? = null,
                  var path: String? = null,
                  var localUrl: String? = null,
                  var uploadSuccessId: String? = null,
                  var parentId: String? = null,
                  var standardId: String? = null) : LitePalSupport(), Serializable
