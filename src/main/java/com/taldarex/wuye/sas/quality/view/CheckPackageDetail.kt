/*
 * Callback contract, extending BaseView, that receives a list of CheckPageDetail.
 */
package com.taldarex.wuye.sas.quality.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.sas.quality.bean.CheckPageDetail

interface CheckPackageDetail : BaseView {
    fun getDetails(detail: List<CheckPageDetail>)
}
