/*
 * Callback contract, extending BaseView, that receives one QualityPageBean.
 */
package com.taldarex.wuye.sas.quality.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.sas.quality.bean.QualityPageBean

/**
 * 各个执行点的整改/审核数量和数据
 */
interface QualityPageBeanView : BaseView {
    fun getPageData(bean: QualityPageBean)
}
