/*
 * Callback that receives the outcome of starting an inspection as a string.
 */
package com.taldarex.wuye.V2.normalInspection.view

import com.taldarex.wuye.Base.BaseView

interface StartInspectionView:BaseView {
    fun startInspectionResult(result: String)
}
