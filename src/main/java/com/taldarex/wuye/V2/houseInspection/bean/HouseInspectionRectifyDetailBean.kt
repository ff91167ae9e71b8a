/*
 * A problem's description with its re-inspection records, a list that defaults to empty rather
 * than null.
 */
package com.taldarex.wuye.V2.houseInspection.bean

/**
 * 整改单与其复验记录
 */
class HouseInspectionRectifyDetailBean {
    var id: String = ""
    var problemDesc: String = ""
    var houseExaminationBillReformRetestVOS: MutableList<HouseInspectionRetestBean> = mutableListOf()
}
