package com.taldarex.wuye.V2.plan_performance.bean

import java.io.Serializable

/**
 * 进度反馈记录
 */
class FeedBackInfoBean : Serializable
