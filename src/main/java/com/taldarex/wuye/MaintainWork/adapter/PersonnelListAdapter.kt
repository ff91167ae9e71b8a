/*
 * Binds a person row as name and type; btn_call is only registered as a child click, so the screen
 * that owns the adapter handles it in its item-child listener.
 */
package com.taldarex.wuye.MaintainWork.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.MaintainWork.bean.TransferReinforcePersonBean
import com.taldarex.wuye.R

/**
 * 人员：姓名、类型；通话
 */
class PersonnelListAdapter(layoutResId: Int) : BaseQuickAdapter<TransferReinforcePersonBean, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: TransferReinforcePersonBean) {
        helper.setText(R.id.tv_person_name, item.toName.orEmpty())
                .setText(R.id.tv_person_type, item.personType.orEmpty())
                .addOnClickListener(R.id.btn_call)
    }
}
