/*
 * Contract for a screen showing one fixed asset: two overloads accept either a FixedAssetsDetail
 * or a FixedAssetsDetailLocal, chosen by argument type.
 */
package com.taldarex.wuye.V3.fixedAssets.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V3.fixedAssets.bean.FixedAssetsDetail
import com.taldarex.wuye.V3.fixedAssets.bean.FixedAssetsDetailLocal

interface FixedAssetsDetailView : BaseView {
    fun requestFixedAssetsDetail(data: FixedAssetsDetail)
    fun requestFixedAssetsDetail(data: FixedAssetsDetailLocal)

}
