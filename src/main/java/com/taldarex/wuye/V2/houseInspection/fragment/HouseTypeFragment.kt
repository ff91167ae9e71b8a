package com.taldarex.wuye.V2.houseInspection.fragment

/**
 * 首页-按户型的交付进度
 */
class HouseTypeFragment : HouseBuildFragment() {

    override fun request(map: Map<String, String>) {
        mPresenter.getHouseTypeHouseInspectionData(map)
    }
}
