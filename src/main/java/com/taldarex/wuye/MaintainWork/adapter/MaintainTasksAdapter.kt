/*
 * Fills a bill row. The device count uses the server's equiNum, or the size of equiVOList when
 * equiNum is null; for example, null with three listed devices shows 设备 3.
 */
package com.taldarex.wuye.MaintainWork.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.MaintainWork.bean.MaintainTaskBean
import com.taldarex.wuye.R

/**
 * 保养工单列表：名称、项目、计划时间、设备数（待保养/已完成）
 */
class MaintainTasksAdapter : BaseQuickAdapter<MaintainTaskBean, BaseViewHolder>(R.layout.item_maintain_task) {
    override fun convert(helper: BaseViewHolder, item: MaintainTaskBean) {
        helper.setText(R.id.tv_task_name, item.name.orEmpty())
                .setText(R.id.tv_task_project, item.projectName.orEmpty())
                .setText(R.id.tv_task_date, "${item.planStartDate} 至 ${item.planEndDate}")
                .setText(R.id.tv_task_num, "设备 ${item.equiNum ?: item.equiVOList.size} 待保养 ${item.waitNum} 已完成 ${item.finishNum}")
    }
}
