/*
 * Callback contract, extending BaseView, that reports an upload's success or its error string.
 */
package com.taldarex.wuye.sas.quality.view

import com.taldarex.wuye.Base.BaseView

interface UploadFileView : BaseView {
    fun uploadSuccess()
    fun loadError(result: String)

}
