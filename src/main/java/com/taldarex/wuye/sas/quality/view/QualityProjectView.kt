/*
 * Callback contract, extending BaseView, that receives an array of integer counts.
 */
package com.taldarex.wuye.sas.quality.view

import com.taldarex.wuye.Base.BaseView

interface QualityProjectView : BaseView {
    fun queryDataCountByStatus(counts: Array<Int>)
}
