package com.taldarex.wuye.sas.quality.activity

import android.content.Context
import android.graphics.Color
import kotlinx.android.synthetic.main.activity_quality_detail.*
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * The two tabs of a project check's checkpoints: tab 0 the points still to check, tab 1 the points
 * checked in this cycle; a tab shows its list (allPoints of that key) in the detail screen.
 */
class IndicatorAdapter(private val titles: List<String>, private val activity: QualityProjectDetailActivity) :
    CommonNavigatorAdapter() {

    override fun getCount(): Int = titles.size

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val titleView = SimplePagerTitleView(context)
        titleView.text = titles[index]
        titleView.normalColor = Color.parseColor("#999999")
        titleView.selectedColor = Color.parseColor("#0093FF")
        titleView.setOnClickListener {
            activity.quality_detail_magic_indicator.onPageSelected(index)
            activity.qualityPointAdapter.setNewData(activity.allPoints[index] ?: emptyList())
        }
        return titleView
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator = LinePagerIndicator(context)
        indicator.setColors(Color.parseColor("#0093FF"))
        return indicator
    }
}
