/*
 * Receives the license list result, which may arrive as null.
 */
package com.taldarex.wuye.V3.certificatephoto.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V3.certificatephoto.bean.CertificatePhotoBean

interface CertificatePhotoListView : BaseView {
    fun getCertificatePhotoList(data: CertificatePhotoBean?)

}
