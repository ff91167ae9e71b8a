/*
 * A presenter uses this callback to report a single total count to its screen.
 */
package com.taldarex.wuye.V3.orderstatistics.view

import com.taldarex.wuye.Base.BaseView

interface InspectionCountView : BaseView {
    fun resetAllCount(count: Int)
}
