/*
 * Binds a bill row with its name and a plan period text that MaintainUtil.getPlanDateStr builds
 * from the start and end dates.
 */
package com.taldarex.wuye.MaintainWork.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.MaintainWork.bean.MaintainTaskBean
import com.taldarex.wuye.MaintainWork.util.MaintainUtil
import com.taldarex.wuye.R

/**
 * 扫码匹配到多台设备时，列出这些设备所在的保养工单：名称与计划时间
 */
class MoreEquipmentAdapter : BaseQuickAdapter<MaintainTaskBean, BaseViewHolder>(R.layout.item_more_equipment) {
    override fun convert(helper: BaseViewHolder, item: MaintainTaskBean) {
        helper.setText(R.id.tv_task_name, item.name)
                .setText(R.id.tv_task_time, MaintainUtil.getPlanDateStr(item.planStartDate, item.planEndDate))
    }
}
