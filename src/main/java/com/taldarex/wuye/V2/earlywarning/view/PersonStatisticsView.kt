/*
 * Callback through which QueryStatisticsPresenter delivers person statistics, which may be null,
 * to a screen.
 */
package com.taldarex.wuye.V2.earlywarning.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V2.earlywarning.bean.PersonStatisticBean

interface PersonStatisticsView:BaseView {
    fun getStatisticPersons(personStatisticBean: PersonStatisticBean?)
}
