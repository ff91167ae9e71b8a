/*
 * Callback receiving the list of FixedAssetsType values that form a type tree.
 */
package com.taldarex.wuye.V3.fixedAssets.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V3.fixedAssets.bean.FixedAssetsType

interface FixedAssetsTypeView : BaseView{
    fun requestFixedAssetsTypeTree(data: List<FixedAssetsType>)
}
