/*
 * Binds MenusBean items into list rows: for each row, convert writes the item's name and count
 * into two text views. It then passes the row's root view to setItemBg, which picks a background
 * drawable by the item's path and loads it through the adapter's mContext.
 */
package com.taldarex.wuye.V2.main.adapter

import android.graphics.Color
import android.view.View

import androidx.core.app.ActivityCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.login.bean.MenusBean

class HomePoolAdapter(layout: Int) : BaseQuickAdapter<MenusBean, BaseViewHolder>(layout) {
    private val colors = arrayOf(
            intArrayOf(Color.parseColor("#79AEFF"), Color.parseColor("#278DF8")),
            intArrayOf(Color.parseColor("#51CEB4"), Color.parseColor("#AFF0FE")),
            intArrayOf(Color.parseColor("#FCB267"), Color.parseColor("#FFD095")),
            intArrayOf(Color.parseColor("#79AEFF"), Color.parseColor("#27BEF8")))

    override fun convert(helper: BaseViewHolder, item: MenusBean) {
        val rootView = helper.itemView
        helper.setText(R.id.pool_type_tv, item.name)
        helper.setText(R.id.pool_number_tv, item.count.toString())
        setItemBg(rootView, item)
    }

    /**
     * Only the paths "fw", "wb", "kf" and "xj" set a background. Any other path leaves the view's
     * current background as it is, so a recycled row keeps the one set for the item it showed
     * before.
     */
    private fun setItemBg(view: View, item: MenusBean) {
        when (item.path) {
            "fw" ->     //服务
                view.setBackground(ActivityCompat.getDrawable(mContext,R.drawable.fw_button_bg))
            "wb" ->//维保
                view.setBackground(ActivityCompat.getDrawable(mContext,R.drawable.wb_button_bg))
            "kf" ->//客服
                view.setBackground(ActivityCompat.getDrawable(mContext,R.drawable.kf_button_bg))
            "xj" ->//巡检
                view.setBackground(ActivityCompat.getDrawable(mContext,R.drawable.xj_button_bg))
        }
    }

}
