/*
 * Holds a certificate list response: one page of items and a map of status counts.
 */
package com.taldarex.wuye.V3.certificatephoto.bean

import com.taldarex.wuye.V2.learn.bean.PagingBean

/**
 * 证照列表：一页证照与项目内各状态的数量
 */
class CertificatePhotoBean {
    var licenseInfoList: PagingBean<CertificatePhotoItemBean>? = null
    /**
     * Keyed by status name, with each count held as a string.
     */
    var licenseSumByState: MutableMap<String, String>? = null
}
