/*
 * View callback through which a loaded EquipStandard is delivered.
 */
package com.taldarex.wuye.MaintainWork.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.MaintainWork.bean.EquipStandard

interface EquipStandardView : BaseView {
    fun getEquipStandard(standard: EquipStandard)
}
