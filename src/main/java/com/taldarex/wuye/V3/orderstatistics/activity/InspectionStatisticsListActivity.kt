/*
 * Shows inspection statistics as ViewPager2 pages, one list fragment per status, with tab titles
 * drawn by a MagicIndicator navigator. When the "complete" extra is true, it builds six status
 * tabs and asks the presenter for per-status counts. The presenter reports back through
 * getTaskBillStatic, which rewrites tabs 1 to 5 with their counts and refreshes the navigator.
 * Otherwise it shows a single page for the status passed in the intent, uses that status as the
 * screen title and hides the indicator.
 */
package com.taldarex.wuye.V3.orderstatistics.activity

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.taldarex.wuye.Base.BaseViewBindActivity
import com.taldarex.wuye.Utils.TabPagerUtil
import com.taldarex.wuye.V2.plan_performance.adapter.MyViewPager2Adapter
import com.taldarex.wuye.V3.orderstatistics.bean.StatisticsInspectionBean
import com.taldarex.wuye.V3.orderstatistics.fragment.InspectionStatisticsListFragment
import com.taldarex.wuye.V3.orderstatistics.model.OrderStatisticsModel
import com.taldarex.wuye.V3.orderstatistics.presenter.OrderStatisticsPresenter
import com.taldarex.wuye.V3.orderstatistics.view.InspectionStatisticsView
import com.taldarex.wuye.databinding.ActivityInspectionStatisticsListBinding

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class InspectionStatisticsListActivity : BaseViewBindActivity<ActivityInspectionStatisticsListBinding, OrderStatisticsPresenter>(), InspectionStatisticsView {
    private lateinit var navigator: CommonNavigator
    private var titles = mutableListOf<String>()
    /**
     * Holds the bare status labels, so count suffixes are always rebuilt from these and never
     * stacked onto an earlier title.
     */
    private var statusList = mutableListOf<String>()
    private var complete = false
    private var fragments: MutableList<Fragment> = mutableListOf<Fragment>()

    override fun getmViewBinding(): ActivityInspectionStatisticsListBinding {
        return ActivityInspectionStatisticsListBinding.inflate(
            layoutInflater
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra defaults to false, which gives the single-status mode.
        complete = intent.getBooleanExtra("complete", false)
        if (complete){
            statusList = mutableListOf("全部","正常","时长异常","结果异常","漏检","点位异常")
            this.titles.addAll(statusList)
            mViewBinding.magicIndicator.visibility = View.VISIBLE
        }else{
            // A null status becomes an empty string, still yielding exactly one page.
            val status = intent.getStringExtra("status")?:""
            statusList = mutableListOf(status)
            this.titles.add(status)
            titleLayout.setContentTitle(status)
            mViewBinding.magicIndicator.visibility = View.GONE
        }
        // Fragments are created before any counts exist, so each one receives the bare label, and
        // page i matches title i.
        for (status in titles) {
            fragments.add(InspectionStatisticsListFragment.newInstance(status, complete))
        }
        val adapter = MyViewPager2Adapter(this, fragments)
        mViewBinding.mViewPager.adapter = adapter
        mViewBinding.mViewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        if (fragments.size > 1) {
            // With six pages, a limit of 5 keeps every other page alive from whichever page is
            // shown.
            mViewBinding.mViewPager.offscreenPageLimit = 5
        }
        // Kept so getTaskBillStatic can refresh the tab labels after counts arrive.
        navigator = TabPagerUtil.initTabByViewPager2(
            this, titles, mViewBinding.magicIndicator, false, 0.0f, null,
            mViewBinding.mViewPager, null
        )
    }

    override fun initPresenter() {
        mPresenter = OrderStatisticsPresenter()
        mPresenter.initPresenter(OrderStatisticsModel(), this)
    }

    override fun initData() {
        // Only complete mode requests counts; the single-status page keeps its plain title.
        if (complete) {
            mPresenter.getFinishTaskBillStatic()
        }
    }

    override fun getTaskBillStatic(data: StatisticsInspectionBean?) {
        if (data == null) {
            return
        }
        // Append each status count to its tab title; missing counts show as 0
        var index = 1
        // Index 0 ("all") is left unchanged. Writing indices 1 to 5 needs the six-entry lists of
        // complete mode. For example, zcnum = 3 turns tab 1 into its label followed by "(3)".
        titles[index++] =
            statusList[1] + "(" + (data.zcnum ?: 0) + ")"
        titles[index++] =
            statusList[2] + "(" + (data.scycnum ?: 0) + ")"
        titles[index++] =
            statusList[3] + "(" + (data.jgycnum ?: 0) + ")"
        titles[index++] =
            statusList[4] + "(" + (data.ljnum ?: 0) + ")"
        titles[index] =
            statusList[5] + "(" + (data.dwycnum ?: 0) + ")"
        navigator.notifyDataSetChanged()
    }

}
