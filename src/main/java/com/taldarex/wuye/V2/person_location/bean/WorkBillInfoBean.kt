package com.taldarex.wuye.V2.person_location.bean

/**
 * 轨迹上的工单位置（LocationPointView 的回调类型；第一版代码里没有读它字段的地方）
 */
class WorkBillInfoBean
