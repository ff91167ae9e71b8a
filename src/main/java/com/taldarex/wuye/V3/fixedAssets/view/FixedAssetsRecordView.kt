/*
 * Contract for the record list screen: FixedAssetsRecordPresenter calls the first method with a
 * page of use records and the second with a page of discard records.
 */
package com.taldarex.wuye.V3.fixedAssets.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V2.learn.bean.PagingBean
import com.taldarex.wuye.V3.fixedAssets.bean.FixedAssetsDiscardRecord
import com.taldarex.wuye.V3.fixedAssets.bean.FixedAssetsUseRecord

interface FixedAssetsRecordView : BaseView{
    fun requestFixedAssetsUseRecord(data: PagingBean<FixedAssetsUseRecord>)
    fun requestFixedAssetsDiscardRecord(data: PagingBean<FixedAssetsDiscardRecord>)

}
