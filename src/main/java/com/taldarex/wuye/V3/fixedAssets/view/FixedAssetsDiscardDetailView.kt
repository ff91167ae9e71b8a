/*
 * Callback a screen implements; FixedAssetsRecordPresenter calls it with a loaded discard-record
 * detail.
 */
package com.taldarex.wuye.V3.fixedAssets.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V3.fixedAssets.bean.FixedAssetsDiscardRecordDetail

interface FixedAssetsDiscardDetailView : BaseView{
    fun requestFixedAssetsDiscardDetail(data: FixedAssetsDiscardRecordDetail)
}
