/*
 * Callback contract, extending BaseView, that receives one QualityChangeBean.
 */
package com.taldarex.wuye.sas.quality.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.sas.quality.bean.QualityChangeBean

interface QualityChangeView:BaseView{
    fun getBean(bean:QualityChangeBean)
}
