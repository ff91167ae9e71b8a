/*
 * Renovation bill nested in an inspection point; id here is a nullable String, not a Long row id,
 * and pernum starts at 0.
 */
package com.taldarex.wuye.renovation.bean

import org.litepal.crud.LitePalSupport
import java.io.Serializable

/**
 * 装修单：施工单位、装修期限、施工人数、负责人，projects 为装修项目
 */
class RenovationBillBean : LitePalSupport(), Serializable {
    var id: String? = null
    var constructionName: String? = null
    var decorateStartDate: String? = null
    var decorateEndDate: String? = null
    var pernum: Int = 0
    var dutyPerson: String? = null
    var dutyPersonPhone: String? = null
    var orgId: String? = null
    var orgName: String? = null
    var projects: List<RenovationProjectBean>? = null
}
