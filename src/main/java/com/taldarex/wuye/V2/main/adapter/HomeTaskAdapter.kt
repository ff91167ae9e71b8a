/*
 * Shows each MenusBean as a row with its name in type_name_tv and its count, converted to text, in
 * number_tv; the name's view id is taken from the com.taldarex.saas R class.
 */
package com.taldarex.wuye.V2.main.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.login.bean.MenusBean

class HomeTaskAdapter(layoutResId: Int) : BaseQuickAdapter<MenusBean, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: MenusBean) {
        val number = helper.getView<TextView>(R.id.number_tv)
        helper.setText(com.taldarex.saas.R.id.type_name_tv, item.name)
        number.setText(item.count.toString())
    }

}
