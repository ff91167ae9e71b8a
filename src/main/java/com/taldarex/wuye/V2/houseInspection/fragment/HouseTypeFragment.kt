/*
 * Reuses HouseBuildFragment, overriding only the page request, which asks the presenter for
 * per-house-type statistics, and the row click.
 */
package com.taldarex.wuye.V2.houseInspection.fragment

import com.taldarex.wuye.V2.houseInspection.bean.HouseInspectionHomeChildBean

/**
 * 首页-按户型的交付进度
 */
class HouseTypeFragment : HouseBuildFragment() {

    override fun request(map: Map<String, String>) {
        mPresenter.getHouseTypeHouseInspectionData(map)
    }

    /** A house type's row opens nothing. */
    override fun onRowClick(item: HouseInspectionHomeChildBean) {
    }
}
