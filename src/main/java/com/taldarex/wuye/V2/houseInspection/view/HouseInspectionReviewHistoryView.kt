/*
 * Receives the review history of one item as a single HouseInspectionRectifyDetailBean through
 * getReviewHistoryById.
 */
package com.taldarex.wuye.V2.houseInspection.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V2.houseInspection.bean.HouseInspectionRectifyDetailBean

/**
 * Description : 获取复核历史
 */
interface HouseInspectionReviewHistoryView : BaseView {
    fun getReviewHistoryById(data: HouseInspectionRectifyDetailBean?)
}
