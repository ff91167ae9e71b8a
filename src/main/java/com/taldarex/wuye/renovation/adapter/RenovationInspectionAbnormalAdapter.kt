/*
 * Single-choice list: a tap clears choice on every other row, records the tapped row's beanId and
 * name, and clears hasChoiceId so the preset never overrides it. A preset hasChoiceId instead
 * selects its row when that row is first bound, so choiceId and choiceName stay null until then.
 */
package com.taldarex.wuye.renovation.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.R
import com.taldarex.wuye.renovation.bean.RenovationAbnormalEvent

/**
 * 异常事件（单选）：hasChoiceId 为打开时已选的事件，choiceId / choiceName 为当前选中的事件
 */
class RenovationInspectionAbnormalAdapter(layoutId: Int) : BaseQuickAdapter<RenovationAbnormalEvent, BaseViewHolder>(layoutId) {
    var hasChoiceId: String? = null
    var choiceId: String? = null
    var choiceName: String? = null

    init {
        setOnItemClickListener { _, _, position -> choose(data[position]) }
    }

    private fun choose(item: RenovationAbnormalEvent) {
        data.forEach { it.choice = it === item }
        hasChoiceId = null
        choiceId = item.beanId
        choiceName = item.name
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: RenovationAbnormalEvent) {
        // hasChoiceId is cleared once applied, so rebinding does not reapply it.
        if (hasChoiceId != null && item.beanId == hasChoiceId) {
            hasChoiceId = null
            item.choice = true
            choiceId = item.beanId
            choiceName = item.name
        }
        helper.setText(R.id.item_name_tv, item.name)
            .setChecked(R.id.item_check, item.choice)
    }
}
