/*
 * Receives the string result of cancelling a license record.
 */
package com.taldarex.wuye.V3.certificatephoto.view

import com.taldarex.wuye.Base.BaseView

interface CancelCertificatePhotoView : BaseView {
    fun cancelCertificatePhoto(cancelId: String)
}
