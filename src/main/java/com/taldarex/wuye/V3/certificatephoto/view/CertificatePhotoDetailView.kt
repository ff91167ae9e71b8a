/*
 * Receives a loaded license detail, which may arrive as null.
 */
package com.taldarex.wuye.V3.certificatephoto.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V3.certificatephoto.bean.CertificatePhotoItemBean

interface CertificatePhotoDetailView : BaseView {
    fun getCertificatePhotoDetail(data: CertificatePhotoItemBean?)
}
