/*
 * One problem awaiting rectification, with its room, content, company, description, status and
 * optional pictures; degree defaults to 1.
 */
package com.taldarex.wuye.V2.houseInspection.bean

import com.taldarex.wuye.V2.works.work_order.bean.FileInfoBean

/**
 * 待整改的问题
 */
class HouseInspectionRectifyBean {
    var id: String = ""
    var rooTypeName: String = ""
    var contentName: String = ""
    var company: String? = null
    var degree: Int = 1
    var problemDesc: String = ""
    var status: String = ""
    var picList: MutableList<FileInfoBean>? = null
}
