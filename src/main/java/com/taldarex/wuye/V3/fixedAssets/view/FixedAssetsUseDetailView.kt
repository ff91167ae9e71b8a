/*
 * Detail screen callback; FixedAssetsRecordPresenter passes it the loaded use-record detail.
 */
package com.taldarex.wuye.V3.fixedAssets.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V3.fixedAssets.bean.FixedAssetsUseRecordDetail

interface FixedAssetsUseDetailView : BaseView{
    fun requestFixedAssetsUseDetail(data: FixedAssetsUseRecordDetail)
}
