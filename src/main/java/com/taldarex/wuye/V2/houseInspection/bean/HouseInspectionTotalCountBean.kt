/*
 * Project-wide delivered count and total number of houses, both defaulting to 0.
 */
package com.taldarex.wuye.V2.houseInspection.bean

/**
 * 项目的已交付数与总户数
 */
class HouseInspectionTotalCountBean {
    var deliveredCount: Int = 0
    var all: Int = 0
}
