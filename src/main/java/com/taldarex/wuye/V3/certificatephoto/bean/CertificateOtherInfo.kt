package com.taldarex.wuye.V3.certificatephoto.bean

/**
 * 证照详情的创建/修改记录一行
 */
class CertificateOtherInfo(var personName: String, var time: String)
