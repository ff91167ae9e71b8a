/*
 * One project's work orders of a range, split by work type ("by" = "type") or by the person who
 * received them ("by" = "person"); extras projectId, projectName, startDt, endDt.
 */
package com.taldarex.wuye.hswg.order_statistics.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.taldarex.wuye.Base.BaseViewBindActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.databinding.ActivityOrderPersonStatisticsBinding
import com.taldarex.wuye.hswg.order_statistics.adpater.OrderPersonStatisticsAdapter
import com.taldarex.wuye.hswg.order_statistics.adpater.OrderTypeStatisticsAdapter
import com.taldarex.wuye.hswg.order_statistics.bean.StatisticsByPersonBean
import com.taldarex.wuye.hswg.order_statistics.bean.StatisticsByTypeBean
import com.taldarex.wuye.hswg.order_statistics.model.OrderStatisticsModel
import com.taldarex.wuye.hswg.order_statistics.presenter.OrderStatisticsHSPresenter
import com.taldarex.wuye.hswg.order_statistics.view.StatisticsByPersonView
import com.taldarex.wuye.hswg.order_statistics.view.StatisticsByTypeView

class OrderPersonStatisticsActivity :
    BaseViewBindActivity<ActivityOrderPersonStatisticsBinding, OrderStatisticsHSPresenter>(),
    StatisticsByTypeView, StatisticsByPersonView {

    /**
     * Both adapters share one item layout and exist from the start; initView attaches only the one
     * that matches byPerson, and each view callback fills its own.
     */
    private val typeAdapter = OrderTypeStatisticsAdapter(R.layout.item_order_child_statistics)
    private val personAdapter = OrderPersonStatisticsAdapter(R.layout.item_order_child_statistics)
    /**
     * Set in initView and read in initData, so initView must run first; only the exact extra
     * person gives true, while type, any other value or no extra give the work type split.
     */
    private var byPerson = false

    override fun getmViewBinding() = ActivityOrderPersonStatisticsBinding.inflate(layoutInflater)

    override fun initPresenter() {
        mPresenter = OrderStatisticsHSPresenter()
        mPresenter.initPresenter(OrderStatisticsModel(), this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        byPerson = intent.getStringExtra("by") == "person"
        // With no projectName extra the title is just the suffix, e.g. -按人员.
        mViewBinding.mTitleLayout.setContentTitle(
            (intent.getStringExtra("projectName") ?: "") + if (byPerson) "-按人员" else "-按工单类型"
        )
        mViewBinding.mRecyclerView.layoutManager = LinearLayoutManager(this)
        mViewBinding.mRecyclerView.adapter = if (byPerson) personAdapter else typeAdapter
        // Pull-to-refresh repeats the same request with the same extras.
        mViewBinding.mSwipeRefreshLayout.setOnRefreshListener { initData() }
    }

    override fun initData() {
        // Absent extras become empty strings, so the request is still sent with blank values
        // instead of being skipped.
        val map = mapOf(
            "projectId" to (intent.getStringExtra("projectId") ?: ""),
            "startDt" to (intent.getStringExtra("startDt") ?: ""),
            "endDt" to (intent.getStringExtra("endDt") ?: "")
        )
        // Only one presenter call runs, so only the matching view callback is expected to fill a
        // list.
        if (byPerson) mPresenter.statisticsByPerson(map) else mPresenter.statisticsByWorkType(map)
    }

    override fun stopLoading() {
        super.stopLoading()
        // Clears the refresh indicator after the base class's own stop handling.
        mViewBinding.mSwipeRefreshLayout.isRefreshing = false
    }

    override fun statisticsByType(data: List<StatisticsByTypeBean>) {
        // setNewData replaces the adapter's rows, so a refresh shows only the latest reply.
        typeAdapter.setNewData(data)
    }

    override fun statisticsByPerson(data: List<StatisticsByPersonBean>) {
        personAdapter.setNewData(data)
    }
}
