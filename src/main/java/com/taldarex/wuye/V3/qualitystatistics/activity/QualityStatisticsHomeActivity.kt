/*
 * Quality statistics (home statistic tile statistic_005): the number of checks per organisation,
 * or per subject, from the two reports of QualityStatisticsService. The first commit names only
 * this class; it shows what those two reports answer.
 */
package com.taldarex.wuye.V3.qualitystatistics.activity

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.V3.qualitystatistics.adapter.QualityStatisticsAdapter
import com.taldarex.wuye.V3.qualitystatistics.bean.QualityStatisticsBean
import com.taldarex.wuye.V3.qualitystatistics.model.QualityStatisticsModel
import com.taldarex.wuye.V3.qualitystatistics.presenter.QualityStatisticsPresenter
import com.taldarex.wuye.V3.qualitystatistics.view.QualityStatisticsView

class QualityStatisticsHomeActivity : BaseActivity<QualityStatisticsPresenter>(), QualityStatisticsView {

    private val adapter = QualityStatisticsAdapter()

    override fun getLayoutId(): Int = R.layout.activity_quality_statistics_home

    override fun initView() {
        val list = findViewById<RecyclerView>(R.id.rv_quality_statistics)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        findViewById<TextView>(R.id.tv_quality_statistics_by_org).setOnClickListener { mPresenter.getStatistics(true) }
        findViewById<TextView>(R.id.tv_quality_statistics_by_subject).setOnClickListener { mPresenter.getStatistics(false) }
    }

    override fun initPresenter() {
        mPresenter = QualityStatisticsPresenter()
        mPresenter.initPresenter(QualityStatisticsModel(), this)
    }

    override fun initData() {
        mPresenter.getStatistics(true)
    }

    override fun showStatistics(list: List<QualityStatisticsBean>) {
        adapter.setNewData(list)
    }
}
