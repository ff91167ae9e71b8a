package com.taldarex.wuye.V2.mine.bean

/**
 * 下载数据的分类（如"基础"）及其下的数据类型
 */
class DownloadCategory(val name: String, val downloadTypeList: List<DownloadType>)
