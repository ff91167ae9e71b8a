/*
 * Callback receiving one page of FixedAssetsLedger entries wrapped in a PagingBean.
 */
package com.taldarex.wuye.V3.fixedAssets.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V2.learn.bean.PagingBean
import com.taldarex.wuye.V3.fixedAssets.bean.FixedAssetsLedger

interface FixedAssetsLedgerView : BaseView{
    fun requestFixedAssetsLedgerList(data: PagingBean<FixedAssetsLedger>)
}
