/*
 * Receives the non-null list of license types for a selection box.
 */
package com.taldarex.wuye.V3.certificatephoto.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V3.certificatephoto.bean.CertificateTypeBean

interface CertificatePhotoTypeView : BaseView {

    fun getCertificateTypeList(data: List<CertificateTypeBean>)

}
