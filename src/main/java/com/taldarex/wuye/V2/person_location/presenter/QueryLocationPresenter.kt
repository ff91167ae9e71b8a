package com.taldarex.wuye.V2.person_location.presenter

import com.taldarex.wuye.Base.BasePresenter
import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V2.person_location.model.PersonLocationModel
import com.taldarex.wuye.V2.person_location.view.QueryCycleView

/**
 * 人员定位：上报周期
 */
class QueryLocationPresenter : BasePresenter<PersonLocationModel, BaseView>() {

    /**
     * 周期为 "0" 时不上报定位，不通知界面
     */
    fun queryCycle() {
        val cycle = model.getCycleTime()
        if (cycle != "0") {
            (view as? QueryCycleView)?.queryCycle(cycle)
        }
    }
}
