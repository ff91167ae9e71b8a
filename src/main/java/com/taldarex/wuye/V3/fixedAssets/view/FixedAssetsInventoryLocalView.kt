/*
 * Callback that delivers a list of FixedAssetsDetailLocal items to its implementing screen.
 */
package com.taldarex.wuye.V3.fixedAssets.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V3.fixedAssets.bean.FixedAssetsDetailLocal

interface FixedAssetsInventoryLocalView : BaseView{
    fun requestFixedAssetsInventoryLocal(data: List<FixedAssetsDetailLocal>)
}
