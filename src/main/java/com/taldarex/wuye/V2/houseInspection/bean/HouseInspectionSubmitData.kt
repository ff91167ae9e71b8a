/*
 * One problem recorded against an inspection content. Extending LitePalSupport lets it be saved in
 * the local database, and Serializable lets it travel in intents. isRectify drives the 不通过/通过 text
 * in the review list; degree defaults to 1 and picList may be null.
 */
package com.taldarex.wuye.V2.houseInspection.bean

import com.taldarex.wuye.V2.works.work_order.bean.FileInfoBean
import org.litepal.crud.LitePalSupport
import java.io.Serializable

/**
 * 一个验房内容的问题（整改）记录：本地缓存，提交后为服务端的整改单
 */
class HouseInspectionSubmitData : LitePalSupport(), Serializable {
    var reformId: String = ""
    var isRectify: Boolean = false
    var company: String = ""
    var companyId: String = ""
    var degree: Int = 1
    var problemDesc: String = ""
    var problemResource: String = ""
    var houseId: String = ""
    var houseName: String = ""
    var roomTypeId: String = ""
    var rooTypeName: String = ""
    var contentId: String = ""
    var contentName: String = ""
    var picList: MutableList<FileInfoBean>? = null
}
