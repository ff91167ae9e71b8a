package com.taldarex.wuye.V3.fixedAssets.dialog

import com.taldarex.wuye.V2.works.work_order.bean.CheckBean

/**
 * Callbacks of FixedAssetsFilterDialog: open the type or company picker, or apply the filter.
 */
interface FixedAssetsFilterListener {
    fun selectType()

    fun selectCompany()

    fun confirm(status: String, type: CheckBean?, companyList: List<CheckBean>?)
}
