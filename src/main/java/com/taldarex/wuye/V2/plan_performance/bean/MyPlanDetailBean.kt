/*
 * Detail of one plan task, held as plain nullable fields. fileDocs reuses the work-order
 * FileInfoBean for attachments. Serializing this object also serializes the attachment list and
 * the nested latest feedback, so those must serialize as well.
 */
package com.taldarex.wuye.V2.plan_performance.bean

import com.taldarex.wuye.V2.works.work_order.bean.FileInfoBean
import java.io.Serializable

/**
 * 计划执行详情（附件、最近一次进度反馈）
 */
class MyPlanDetailBean : Serializable {
    var taskName: String? = null
    var taskNameRation: String? = null
    var taskStatus: String? = null
    var planType: String? = null
    var year: String? = null
    var month: String? = null
    var taskCategoryName: String? = null
    var taskType: String? = null
    var targetValue: String? = null
    var taskDayStr: String? = null
    var planStartDate: String? = null
    var planEndDate: String? = null
    var workStandard: String? = null
    var fileDocs: List<FileInfoBean>? = null
    /** 最近一次进度反馈 */
    var feedback: FeedBackInfoBean? = null
}
