/*
 * Receives review list items and the review data waiting to be uploaded.
 */
package com.taldarex.wuye.V2.houseInspection.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V2.houseInspection.bean.HouseInspectionRectifyChildBean
import com.taldarex.wuye.V2.houseInspection.bean.HouseInspectionSubmitData

interface HouseInspectionReviewView : BaseView {
    fun getReviewBillList(data: List<HouseInspectionRectifyChildBean>)

    fun getUploadReviewData(data: List<HouseInspectionSubmitData>)

    /**
     * Takes both an id and an int type, so a local review bill is identified by the pair.
     */
    fun deleteLocalReviewBillById(id: String, type: Int)
}
