/*
 * One progress row: id and name, with delivered and total counts shown as delivered/all.
 */
package com.taldarex.wuye.V2.houseInspection.bean

/**
 * 首页列表行：一栋楼或一种户型的交付进度
 */
class HouseInspectionHomeChildBean {
    var id: String = ""
    var name: String = ""
    var deliveredCount: Int = 0
    var all: Int = 0
}
