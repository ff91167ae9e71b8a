/*
 * The people of an alarm: name and duty, and a call button (an item child click).
 */
package com.taldarex.wuye.V2.earlywarning.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.earlywarning.bean.PersonBean

class CheckPeopleAdapter(layout: Int) : BaseQuickAdapter<PersonBean, BaseViewHolder>(layout) {

    override fun convert(helper: BaseViewHolder, item: PersonBean) {
        helper.setText(R.id.people_name_tv, item.name)
        helper.setText(R.id.people_duty_tv, item.duty)
        helper.addOnClickListener(R.id.people_call_btn)
    }
}
