/*
 * Receives the string results of the add and update license calls.
 */
package com.taldarex.wuye.V3.certificatephoto.view

import com.taldarex.wuye.Base.BaseView

interface AddCertificatePhotoView : BaseView {
    fun addCertificatePhoto(data: String)
    fun updateCertificatePhoto(data: String)
}
