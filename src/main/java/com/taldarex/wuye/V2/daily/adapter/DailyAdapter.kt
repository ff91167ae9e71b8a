/*
 * Renders each module as a titled section holding a four-column grid of its non-null menus.
 * Tapping a menu passes it to MenusUtil.switchPage. Long-pressing any menu opens EditMenuActivity
 * for a result with request code 1123. A tag line beside each title gets a gradient from three
 * fixed color pairs, cycling by adapter position.
 */
package com.taldarex.wuye.V2.daily.adapter

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.R
import com.taldarex.wuye.Utils.MenusUtil
import com.taldarex.wuye.Utils.ShapeDrawableUtil
import com.taldarex.wuye.Utils.Utils
import com.taldarex.wuye.V2.daily.activity.EditMenuActivity
import com.taldarex.wuye.V2.login.bean.ModulesBean

class DailyAdapter(layout: Int) : BaseQuickAdapter<ModulesBean, BaseViewHolder>(layout) {
    private val colors = arrayOf(
            intArrayOf(Color.parseColor("#0586EB"), Color.parseColor("#66BBFF")),
            intArrayOf(Color.parseColor("#FFB167"), Color.parseColor("#F8502A")),
            intArrayOf(Color.parseColor("#9EE966"), Color.parseColor("#36CF60"))
    )

    override fun convert(helper: BaseViewHolder, item: ModulesBean) {
        val tagView = helper.getView<View>(R.id.tag_line_icon)
        helper.itemView.findViewById<TextView>(R.id.daily_title).text = item.name
        val dailyChildList = helper.itemView.findViewById<RecyclerView>(R.id.dailyChildList)
        // A fresh child adapter is built on every bind, so a recycled row never keeps the previous
        // module's menus or listeners.
        val dailyChildAdapter = DailyChildAdapter(R.layout.item_daily_child_layout)
        dailyChildList.layoutManager = GridLayoutManager(mContext, 4)
        dailyChildList.adapter = dailyChildAdapter
        // Null menus are dropped before binding. The click handler indexes this same filtered
        // list, so grid positions match the menus.
        val menus = item.menus.filterNotNull()
        dailyChildAdapter.setNewData(menus)
        dailyChildAdapter.setOnItemClickListener { _, _, position ->
            val data = menus[position]
            MenusUtil.switchPage(mContext, data)
        }
        dailyChildAdapter.setOnItemLongClickListener { _, _, _ ->
            (mContext as Activity).startActivityForResult(Intent(mContext, EditMenuActivity::class.java), 1123)
            true
        }

        val radius = Utils.dip2px(1f)
        val padding = Utils.dip2px(14f)
        // Position modulo 3 picks the color pair; for example, position 4 gives index 1, the
        // second pair.
        val index = helper.adapterPosition % 3
        tagView.background = ShapeDrawableUtil.getLinearGradientShapeDrawable(radius, radius, radius, radius,
                colors[index][0], colors[index][1], 0f, padding)
    }
}
