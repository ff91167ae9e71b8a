/*
 * Callback that delivers a list of MaterialsBean entries to a screen.
 */
package com.taldarex.wuye.V2.earlywarning.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V2.earlywarning.bean.MaterialsBean

interface CheckSuppliesView:BaseView {
    fun getMaterials(t: List<MaterialsBean>)
}
