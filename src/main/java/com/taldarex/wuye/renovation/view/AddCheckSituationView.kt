/*
 * Receives the text result of adding a check situation.
 */
package com.taldarex.wuye.renovation.view

import com.taldarex.wuye.Base.BaseView

interface AddCheckSituationView : BaseView {
    fun addCheckSituation(data: String)
}
