/*
 * Callback that receives the outcome of transferring an inspection as a string.
 */
package com.taldarex.wuye.V2.normalInspection.view

import com.taldarex.wuye.Base.BaseView

interface TransferInspectionView:BaseView {
    fun transferResult(result: String)
}
