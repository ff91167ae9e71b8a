/*
 * Rows of the colleagues a task bill can go to; the chosen one is checked.
 */
package com.taldarex.wuye.V2.normalInspection.adpter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.normalInspection.bean.ContactPerson

class InspectionContactAdapter(layoutResId: Int) : BaseQuickAdapter<ContactPerson, BaseViewHolder>(layoutResId) {

    var checkedPosition = -1

    override fun convert(helper: BaseViewHolder, item: ContactPerson) {
        helper.setText(R.id.contact_name_tv, item.name ?: "")
        helper.setChecked(R.id.contact_check, data.indexOf(item) == checkedPosition)
    }
}
