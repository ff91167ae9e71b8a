package com.taldarex.wuye.V2.normalInspection.adpter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.normalInspection.bean.NormalInspection

/**
 * Inspection task bills as rows: the bill's name. showFromLayout shows who handed the bill over
 * (toName); eventButton names which action row the caller wants (the statistics lists pass 5,
 * which offers none).
 */
class NormalInspectionAdapter(layout: Int) : BaseQuickAdapter<NormalInspection, BaseViewHolder>(layout) {

    private var showFromLayout = true
    private var eventButton = 0

    fun setShowFromLayout(show: Boolean) {
        showFromLayout = show
    }

    fun setEventButton(type: Int) {
        eventButton = type
    }

    override fun convert(helper: BaseViewHolder, item: NormalInspection) {
        helper.setText(R.id.inspection_name_tv, item.name ?: item.taskBillId)
        helper.setText(R.id.from_name_tv, item.toName ?: "")
        helper.setVisible(R.id.from_name_tv, showFromLayout)
    }
}
