/*
 * taskProgress is a whole percentage. FeedBackRecordAdapter appends "%" to it and shows null as 0.
 */
package com.taldarex.wuye.V2.plan_performance.bean

import java.io.Serializable

/**
 * 进度反馈记录：进度状态、进度、描述、反馈时间与反馈人
 */
class FeedBackInfoBean : Serializable {
    var progressStatus: String? = null
    var taskProgress: Int? = null
    var depict: String? = null
    var createTime: String? = null
    var createUserName: String? = null
}
