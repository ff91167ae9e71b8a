/*
 * 工单统计 of the hswg build (app_0094 / statistic_004 when the package is com.hswg.saas): work
 * orders per project for a day, week, month or year (tabs; the time row picks another one). A
 * project row asks whether to split it by work type or by person and opens
 * OrderPersonStatisticsActivity with the project and the range.
 */
package com.taldarex.wuye.hswg.order_statistics.activity

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.taldarex.wuye.Base.BaseViewBindActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.Utils.TabPagerUtil
import com.taldarex.wuye.Utils.TimePickerUtil
import com.taldarex.wuye.databinding.ActivityOrderProjectStatisticsLayoutBinding
import com.taldarex.wuye.hswg.order_statistics.adpater.OrderProjectStatisticsAdapter
import com.taldarex.wuye.hswg.order_statistics.bean.StatisticsByProjectBean
import com.taldarex.wuye.hswg.order_statistics.model.OrderStatisticsModel
import com.taldarex.wuye.hswg.order_statistics.presenter.OrderStatisticsHSPresenter
import com.taldarex.wuye.hswg.order_statistics.view.StatisticsByProjectView
import java.util.Date

class OrderProjectStatisticsActivity :
    BaseViewBindActivity<ActivityOrderProjectStatisticsLayoutBinding, OrderStatisticsHSPresenter>(),
    StatisticsByProjectView {

    /**
     * Rows come from statisticsByProject; tapping one opens the split dialog set up in initView.
     */
    private val adapter = OrderProjectStatisticsAdapter(R.layout.item_order_project_statistics)
    private val timePickerUtil = TimePickerUtil()
    /** 0 day, 1 week, 2 month, 3 year */
    private var timeIndex = 2
    /**
     * startDt and endDt hold the range from the latest setRange call, empty before the first, and
     * feed both the request and the extras of the child screen, so both screens use one range.
     */
    private var startDt = ""
    private var endDt = ""

    override fun getmViewBinding() = ActivityOrderProjectStatisticsLayoutBinding.inflate(layoutInflater)

    override fun initPresenter() {
        mPresenter = OrderStatisticsHSPresenter()
        mPresenter.initPresenter(OrderStatisticsModel(), this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.mTitleLayout.setContentTitle("工单统计")
        mViewBinding.mRecyclerView.layoutManager = LinearLayoutManager(this)
        mViewBinding.mRecyclerView.adapter = adapter
        mViewBinding.mSwipeRefreshLayout.setOnRefreshListener { requestData() }
        // The tab callback stores the tapped index as timeIndex and resets the range to the period
        // containing today, which also reloads.
        TabPagerUtil.initTabView(this, listOf("日", "周", "月", "年"), mViewBinding.magicIndicator, true, false) {
            timeIndex = it
            setRange(Date())
        }
        // Moves the indicator to the month tab so it agrees with the initial timeIndex of 2.
        mViewBinding.magicIndicator.onPageSelected(timeIndex)
        mViewBinding.btnSelectTime.setOnClickListener {
            // Month mode passes the first two of six flags as true, year only the first, and day
            // or week the first three; the picked date then goes through setRange under the
            // current timeIndex.
            val type = when (timeIndex) {
                2 -> booleanArrayOf(true, true, false, false, false, false)
                3 -> booleanArrayOf(true, false, false, false, false, false)
                else -> booleanArrayOf(true, true, true, false, false, false)
            }
            timePickerUtil.showTimePicker(this, mViewBinding.timeTv, { setRange(it) }, type)
        }
        // Choice 0 maps to type and 1 to person, the values OrderPersonStatisticsActivity compares
        // its by extra against.
        adapter.setOnItemClickListener { _, _, position ->
            val project = adapter.data[position]
            AlertDialog.Builder(this).setTitle(project.projectName)
                .setItems(arrayOf("按工单类型", "按人员")) { _, which -> openChild(project, if (which == 0) "type" else "person") }
                .show()
        }
    }

    override fun initData() {
        // The first load uses today with the current timeIndex, month unless a tab callback has
        // already changed it.
        setRange(Date())
    }

    private fun setRange(date: Date) {
        // Day uses the formatted date for both ends; week, month and year take a start and end
        // pair from TimePickerUtil, and any index other than 0, 1 or 3 falls back to month.
        val range = when (timeIndex) {
            0 -> timePickerUtil.timeSdf.format(date).let { arrayOf(it, it) }
            1 -> timePickerUtil.getRangeByWeek(date)
            3 -> timePickerUtil.getRangeByYear(date)
            else -> timePickerUtil.getRangeByMonth(date)
        }
        startDt = range[0]
        endDt = range[1]
        // A one-day range shows a single date, any other shows start, 至, end.
        mViewBinding.timeTv.text = if (startDt == endDt) startDt else "${startDt}至${endDt}"
        requestData()
    }

    private fun requestData() {
        // Refresh reuses the stored range rather than recomputing it from today.
        mPresenter.statisticsByProject(startDt, endDt)
    }

    private fun openChild(project: StatisticsByProjectBean, by: String) {
        startActivity(
            Intent(this, OrderPersonStatisticsActivity::class.java)
                .putExtra("projectId", project.projectId)
                .putExtra("projectName", project.projectName)
                .putExtra("startDt", startDt)
                .putExtra("endDt", endDt)
                .putExtra("by", by)
        )
    }

    override fun stopLoading() {
        super.stopLoading()
        mViewBinding.mSwipeRefreshLayout.isRefreshing = false
    }

    override fun statisticsByProject(data: List<StatisticsByProjectBean>) {
        adapter.setNewData(data)
    }
}
