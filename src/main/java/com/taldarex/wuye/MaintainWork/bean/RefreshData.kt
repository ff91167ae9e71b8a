package com.taldarex.wuye.MaintainWork.bean

/**
 * 刷新某个标签页（status：待接单、未开始、进行中、已完成）的列表的事件；isRefresh 为 true 时先清空再加载
 */
class RefreshData(val status: String, val isRefresh: Boolean)
