/*
 * Receives the list of punch times to display; the list may be null.
 */
package com.taldarex.wuye.V2.attendance.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V2.attendance.bean.PunchTimeBean

interface PunchDataListView : BaseView {
    fun punchData(punchTimeBeans: MutableList<PunchTimeBean>?)
}
