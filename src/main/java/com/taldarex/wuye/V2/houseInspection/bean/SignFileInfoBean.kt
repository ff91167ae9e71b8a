package com.taldarex.wuye.V2.houseInspection.bean

/**
 * 待上传的签名文件：key 为提交时的字段名
 */
class SignFileInfoBean(var key: String, var name: String, var path: String)
