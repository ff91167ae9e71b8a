/*
 * Renders each MenusBean as a name plus an icon, with the icon resource id looked up through
 * MenusUtil.getMenuIcon.
 */
package com.taldarex.wuye.V2.main.adapter

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.R
import com.taldarex.wuye.Utils.MenusUtil
import com.taldarex.wuye.V2.login.bean.MenusBean

class MyUsedAdapter(layout: Int) : BaseQuickAdapter<MenusBean, BaseViewHolder>(layout) {
    override fun convert(helper: BaseViewHolder, item: MenusBean) {
        helper.itemView.findViewById<TextView>(R.id.name_tv).text = item.name
        val menuIcon: Int = MenusUtil.getMenuIcon(item)
        // A result of zero or less counts as no icon, and the drawable is then cleared so that a
        // recycled row does not keep the previous item's image.
        if (menuIcon > 0) {
            helper.itemView.findViewById<ImageView>(R.id.menu_icon).setImageResource(menuIcon)
        }else {
            helper.itemView.findViewById<ImageView>(R.id.menu_icon).setImageDrawable(null)
        }
    }
}
