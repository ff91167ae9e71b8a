package com.taldarex.wuye.V2.mine.bean

import java.io.Serializable

/**
 * 可下载的一类基础数据（如"设备"），checked 为用户是否勾选；整个列表经 Intent 以 Serializable 传给同步详情页
 */
class DownloadType(val name: String, var checked: Boolean = true) : Serializable
