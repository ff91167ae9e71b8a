/*
 * Callback through which QueryStatisticsPresenter delivers material statistics, which may be null,
 * to a screen.
 */
package com.taldarex.wuye.V2.earlywarning.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V2.earlywarning.bean.MaterialsStatisticBean

interface MaterialsStatisticsView: BaseView{
    fun getStatisticMaterials(materialsBean: MaterialsStatisticBean?)
}
