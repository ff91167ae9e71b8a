/*
 * Callback that receives the outcome of uploading an inspection as a string.
 */
package com.taldarex.wuye.V2.normalInspection.view

import com.taldarex.wuye.Base.BaseView

interface UploadInspectionView:BaseView {
    fun uploadInspectionResult(result: String)
}
