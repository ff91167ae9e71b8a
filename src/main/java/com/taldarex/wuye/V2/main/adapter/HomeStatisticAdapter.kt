/*
 * Fills each list row with a MenusBean's name and an icon chosen by its path, from the
 * BaseQuickAdapter convert callback that runs each time a row is bound.
 */
package com.taldarex.wuye.V2.main.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.saas.R
import com.taldarex.wuye.V2.login.bean.MenusBean

class HomeStatisticAdapter(layoutResId: Int) : BaseQuickAdapter<MenusBean, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: MenusBean) {
        helper.setText(R.id.type_name_tv, item.name)
        val statisticalImg = helper.getView<ImageView>(com.taldarex.wuye.R.id.statistical_image);
        // Five path values each map to one mipmap icon. A path that matches none of them leaves
        // the ImageView untouched, so a reused row keeps the icon of the item it showed before.
        when (item.path) {
            "statistic_001" ->
                statisticalImg.setImageResource(com.taldarex.wuye.R.mipmap.inspection_statistical_icon)
            "statistic_002" ->
                statisticalImg.setImageResource(com.taldarex.wuye.R.mipmap.depository_statistical_icon)
            "statistic_003" ->
                statisticalImg.setImageResource(com.taldarex.wuye.R.mipmap.maintain_statistical_icon)
            "statistic_004" ->
                statisticalImg.setImageResource(com.taldarex.wuye.R.mipmap.work_order_statistical_icon)
            "statistic_005" ->
                statisticalImg.setImageResource(com.taldarex.wuye.R.mipmap.quality_statistics_icon)
        }
    }
}
