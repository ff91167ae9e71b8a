/*
 * Binds one menu cell: its name, plus the icon resource that MenusUtil resolves for the menu.
 */
package com.taldarex.wuye.V2.daily.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.R
import com.taldarex.wuye.Utils.MenusUtil
import com.taldarex.wuye.V2.login.bean.MenusBean

class DailyChildAdapter(layout: Int) : BaseQuickAdapter<MenusBean, BaseViewHolder>(layout) {
    override fun convert(helper: BaseViewHolder, item: MenusBean) {
        helper.itemView.findViewById<TextView>(R.id.name_tv).text = item.name
        val icon = MenusUtil.getMenuIcon(item)
        // An id of zero or less means no icon. The drawable is cleared then, so a recycled cell
        // does not keep its old icon.
        if (icon > 0) {
            helper.itemView.findViewById<ImageView>(R.id.menu_icon).setImageResource(icon)
        } else {
            helper.itemView.findViewById<ImageView>(R.id.menu_icon).setImageDrawable(null)
        }
    }
}
