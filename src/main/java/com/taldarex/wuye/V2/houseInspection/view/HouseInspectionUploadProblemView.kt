/*
 * Both SaveRectifyDataObserver and SaveReviewDataObserver call saveRectifyData, passing their own
 * tag.
 */
package com.taldarex.wuye.V2.houseInspection.view

import com.taldarex.wuye.Base.BaseView

/**
 * Description : 保存整改信息
 */
interface HouseInspectionUploadProblemView : BaseView {
    fun saveRectifyData(tag: String)
}
