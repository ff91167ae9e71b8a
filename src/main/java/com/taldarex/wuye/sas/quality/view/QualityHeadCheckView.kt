/*
 * Callback contract, extending BaseView, that receives a paged list of QualityCheckData and,
 * separately, a string result from jieDan.
 */
package com.taldarex.wuye.sas.quality.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V2.learn.bean.PagingBean
import com.taldarex.wuye.sas.quality.bean.QualityCheckData

/**
 * 头部查询接口回调
 */
interface QualityHeadCheckView : BaseView {
    fun unFinishCheckData(data: PagingBean<QualityCheckData>)
    fun jieDan(data: String?)
}
