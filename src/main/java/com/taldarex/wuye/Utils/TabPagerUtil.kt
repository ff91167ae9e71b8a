/*
 * Tab bars over pagers: a MagicIndicator CommonNavigator with one title per page, kept in step
 * with a ViewPager2 both ways.
 */
package com.taldarex.wuye.Utils

import android.content.Context
import android.graphics.Color
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.taldarex.wuye.Interface.TabSelectListener
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * Keeps no state: each init call builds a new CommonNavigator and installs it on the given
 * MagicIndicator, replacing any navigator set earlier.
 */
object TabPagerUtil {

    /**
     * @param isAdjustMode 标题是否平分宽度
     * @param lineWidth 指示线宽度，0为与标题同宽
     * @param lineColor 指示线颜色，null为默认蓝色
     * @param onSelect 点击标题后的回调（页码）
     */
    fun initTabByViewPager2(
        context: Context,
        titles: List<String>,
        magicIndicator: MagicIndicator,
        isAdjustMode: Boolean = false,
        lineWidth: Float = 0f,
        lineColor: Int? = null,
        viewPager2: ViewPager2,
        onSelect: ((Int) -> Unit)? = null
    ): CommonNavigator {
        val commonNavigator = CommonNavigator(context)
        // Adjust mode splits the width evenly among the titles; without it, the titles keep their
        // own widths and the bar can scroll.
        commonNavigator.setAdjustMode(isAdjustMode)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            // One title per entry in titles, so an empty list gives an empty bar.
            override fun getCount(): Int = titles.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = SimplePagerTitleView(context)
                titleView.text = titles[index]
                titleView.normalColor = Color.DKGRAY
                titleView.selectedColor = Color.parseColor("#1D79FB")
                titleView.setOnClickListener {
                    // Only the page is changed here. The page-change callback registered below
                    // then moves the indicator, and onSelect runs after that.
                    viewPager2.currentItem = index
                    onSelect?.invoke(index)
                }
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                if (lineWidth > 0) {
                    // A positive width fixes the line at that size in pixels; otherwise the
                    // indicator keeps its default sizing.
                    indicator.setMode(LinePagerIndicator.MODE_EXACTLY)
                    indicator.setLineWidth(lineWidth)
                }
                // With no lineColor, the line uses the same blue as the selected title.
                indicator.setColors(lineColor ?: Color.parseColor("#1D79FB"))
                return indicator
            }
        }
        magicIndicator.navigator = commonNavigator
        // ViewPagerHelper.bind, used below, takes a ViewPager, so a ViewPager2's events are
        // forwarded by hand. Each call registers one more callback on viewPager2.
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Forwarding the scroll offsets lets the line slide along during a swipe instead
                // of jumping.
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                magicIndicator.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                magicIndicator.onPageScrollStateChanged(state)
            }
        })
        return commonNavigator
    }

    /**
     * 标签栏：有 magic_vp 时与 ViewPager 联动；否则点击标题只切换指示器并回调 onSelectItem（页码）
     * @param isBold 标题是否加粗
     * @param textColors 标题颜色 [未选中, 选中]
     */
    fun initTabByViewPager1(
        context: Context,
        titles: List<String>,
        magicIndicator: MagicIndicator,
        isAdjustMode: Boolean = false,
        isBold: Boolean = false,
        textSize: Float = 14f,
        textColors: Array<String> = arrayOf("#999999", "#0093FF"),
        magic_vp: ViewPager? = null,
        onSelectItem: TabSelectListener? = null
    ): CommonNavigator {
        val commonNavigator = CommonNavigator(context)
        commonNavigator.setAdjustMode(isAdjustMode)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = titles.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = SimplePagerTitleView(context)
                titleView.text = titles[index]
                // Set through the TextView size property, so the value is in sp.
                titleView.textSize = textSize
                if (isBold) titleView.paint.isFakeBoldText = true
                // textColors needs at least two valid color strings, index 0 for normal and 1 for
                // selected; otherwise parseColor or the index lookup throws.
                titleView.normalColor = Color.parseColor(textColors[0])
                titleView.selectedColor = Color.parseColor(textColors[1])
                titleView.setOnClickListener {
                    // With a pager, changing its page is enough, because the binding below updates
                    // the indicator.
                    if (magic_vp != null) {
                        magic_vp.currentItem = index
                    } else {
                        // Without a pager, the indicator is moved directly: onPageSelected
                        // recolors the titles, then onPageScrolled with offset 0 snaps the line
                        // onto index.
                        magicIndicator.onPageSelected(index)
                        magicIndicator.onPageScrolled(index, 0f, 0)
                    }
                    onSelectItem?.tabSelect(index)
                }
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // The line takes the selected title color, so both always match.
                indicator.setColors(Color.parseColor(textColors[1]))
                return indicator
            }
        }
        magicIndicator.navigator = commonNavigator
        // Binding happens only when a pager is given; otherwise the click handler above drives the
        // indicator.
        if (magic_vp != null) ViewPagerHelper.bind(magicIndicator, magic_vp)
        return commonNavigator
    }

    /** A tab bar with no pager (initTabByViewPager1 without one): a tap calls onSelect with the index. */
    fun initTabView(
        context: Context,
        titles: List<String>,
        magicIndicator: MagicIndicator,
        isAdjustMode: Boolean,
        isBold: Boolean,
        onSelect: (Int) -> Unit
    ): CommonNavigator = initTabByViewPager1(context, titles, magicIndicator, isAdjustMode, isBold,
        onSelectItem = TabSelectListener { onSelect(it) })
}
