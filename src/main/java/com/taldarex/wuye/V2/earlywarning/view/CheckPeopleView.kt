/*
 * Callback that delivers a list of PersonBean entries to a screen.
 */
package com.taldarex.wuye.V2.earlywarning.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V2.earlywarning.bean.PersonBean

interface CheckPeopleView:BaseView {
    fun getPerson(result: MutableList<PersonBean>?)
}
