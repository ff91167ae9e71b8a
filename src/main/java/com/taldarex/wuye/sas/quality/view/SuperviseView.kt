/*
 * Callback contract, extending BaseView, that receives the supervision record of a bill.
 */
package com.taldarex.wuye.sas.quality.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.sas.quality.bean.SuperviseBean

interface SuperviseView : BaseView {
    fun getSuperviseBean(bean: SuperviseBean)
}
