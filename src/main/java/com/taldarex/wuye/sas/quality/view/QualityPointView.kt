/*
 * Callback contract, extending BaseView, that receives QualityCheckpoint lists grouped by integer
 * key.
 */
package com.taldarex.wuye.sas.quality.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.sas.quality.bean.QualityCheckpoint

interface QualityPointView : BaseView {
    fun setMap(map: MutableMap<Int, MutableList<QualityCheckpoint>>)
}
