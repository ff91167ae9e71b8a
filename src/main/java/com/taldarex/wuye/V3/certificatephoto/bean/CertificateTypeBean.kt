/*
 * A certificate type whose toString gives its name, so it shows as text.
 */
package com.taldarex.wuye.V3.certificatephoto.bean

/**
 * 证照类型
 */
class CertificateTypeBean {
    var id: String = ""
    var name: String = ""

    override fun toString(): String = name
}
