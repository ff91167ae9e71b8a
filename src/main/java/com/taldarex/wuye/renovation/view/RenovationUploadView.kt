/*
 * Single callback signalling that an upload succeeded; it carries no data.
 */
package com.taldarex.wuye.renovation.view

import com.taldarex.wuye.Base.BaseView

interface RenovationUploadView : BaseView {
    fun uploadSuccess()
}
