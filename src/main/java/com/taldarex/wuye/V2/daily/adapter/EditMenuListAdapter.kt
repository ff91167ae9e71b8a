/*
 * Serves both edit grids. The isUsed constructor flag picks a remove badge on every cell, or an
 * add badge shown only for menus not yet used. It also implements the drag callbacks: it swaps
 * entries in its data list on move and removes them on dismiss. A cell is scaled to 1.2 while
 * selected and back to 1 when cleared.
 */
package com.taldarex.wuye.V2.daily.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.R
import com.taldarex.wuye.Utils.MenusUtil
import com.taldarex.wuye.V2.login.bean.MenusBean
import java.util.Collections

class EditMenuListAdapter(layout: Int, val isUsed: Boolean) : BaseQuickAdapter<MenusBean, BaseViewHolder>(layout),ItemTouchHelperAdapter {

    override fun convert(helper: BaseViewHolder, item: MenusBean) {
        helper.itemView.findViewById<TextView>(R.id.name_tv).text = item.name
        val icon = MenusUtil.getMenuIcon(item)
        if (icon > 0){
            helper.itemView.findViewById<ImageView>(R.id.menu_icon).setImageResource(icon)
        }else{
            helper.itemView.findViewById<ImageView>(R.id.menu_icon).setImageDrawable(null)
        }

        val imageView = helper.getView<ImageView>(R.id.menu_edit_img)
        if (isUsed) {
            imageView.visibility = View.VISIBLE
            imageView.setImageResource(R.mipmap.menu_remove_icon)
        } else {
            imageView.setImageResource(R.mipmap.menu_add_icon)
            // Used menus hide their add badge, so the full grid shows which menus can still be
            // added.
            imageView.visibility = if (item.isUsed) View.GONE else View.VISIBLE
        }
    }

    override fun onItemMove(source: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) {
        val fromPosition = source.adapterPosition
        val toPosition = target.adapterPosition
        // Both positions must be inside the list before swapping. Otherwise the move changes
        // nothing, but the cell's scale is still reset.
        if (fromPosition < data.size && toPosition < data.size){
            Collections.swap(data,fromPosition,toPosition)
            notifyItemMoved(fromPosition,toPosition)
        }

        // Scale is reset after every move step, so the dragged cell returns to normal size after
        // each swap.
        onItemClear(source)
    }

    override fun onItemDismiss(source: RecyclerView.ViewHolder) {
        val position = source.adapterPosition
        data.removeAt(position)
        notifyItemRemoved(position)
    }

    override fun onItemSelect(source: RecyclerView.ViewHolder) {
        source.itemView.scaleX = 1.2f
        source.itemView.scaleY = 1.2f
    }

    override fun onItemClear(source: RecyclerView.ViewHolder) {
        source.itemView.scaleX = 1f
        source.itemView.scaleY = 1f
    }
}
