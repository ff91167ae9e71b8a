/*
 * Binds one row per building or house type with its name and a progress text of delivered over
 * total, for example 12/40.
 */
package com.taldarex.wuye.V2.houseInspection.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.houseInspection.bean.HouseInspectionHomeChildBean

/**
 * 首页列表：楼栋或户型的已交付/总户数
 */
class HouseInspectionHomeAdapter(layoutResId: Int) :
    BaseQuickAdapter<HouseInspectionHomeChildBean, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: HouseInspectionHomeChildBean) {
        helper.setText(R.id.name_tv, item.name)
            .setText(R.id.count_tv, "${item.deliveredCount}/${item.all}")
    }
}
