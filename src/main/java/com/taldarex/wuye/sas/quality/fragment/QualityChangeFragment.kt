/*
 * Shows one tab of rectification bills fetched from the server through
 * QualityProjectCheckPresenter. A load goes from refreshData to presenter.getAbarbeitungList to
 * getBean, which replaces the adapter's rows. queryDateByTime stores the project and time range,
 * so every later refresh reuses them. Tapping a row opens QualityOnLIneRectify with that bill and
 * this tab's flag.
 */
package com.taldarex.wuye.sas.quality.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.Base.BaseFragment
import com.taldarex.wuye.R
import com.taldarex.wuye.sas.quality.activity.QualityOnLIneRectify
import com.taldarex.wuye.sas.quality.bean.QualityChange
import com.taldarex.wuye.sas.quality.bean.QualityChangeBean
import com.taldarex.wuye.sas.quality.model.QualityProjectModel
import com.taldarex.wuye.sas.quality.presenter.QualityProjectCheckPresenter
import com.taldarex.wuye.sas.quality.view.QualityChangeView

/**
 * One tab of the rectification bills ("flag"): 0 待处理 (rectify), 1 待审核 (audit), 2 待督办 (supervise).
 * A row opens the bill for that action; the drawer's project and time narrow the list.
 */
class QualityChangeFragment : BaseFragment<QualityProjectCheckPresenter>(), QualityChangeView {

    private var flag = 0
    private var projectId: String? = null
    private var startTime: String? = null
    private var endTime: String? = null

    /**
     * Missing values show as empty text, so a recycled row never keeps an earlier bill's text.
     */
    private val adapter = object : BaseQuickAdapter<QualityChange, BaseViewHolder>(R.layout.item_quality_change) {
        override fun convert(helper: BaseViewHolder, item: QualityChange) {
            helper.setText(R.id.quality_change_name_tv, item.checkName ?: "")
            helper.setText(R.id.quality_change_problem_tv, item.problemName ?: "")
            helper.setText(R.id.quality_change_end_tv, item.planEndDate ?: "")
            helper.setText(R.id.quality_change_status_tv, item.status ?: "")
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_quality_change

    override fun initPresenter() {
        mPresenter = QualityProjectCheckPresenter()
        mPresenter.initPresenter(QualityProjectModel(), this)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Read here, before the first load in initData, so the request goes out for the right tab;
        // without the argument the tab is 0.
        flag = arguments?.getInt("flag") ?: 0
        val recycler = view.findViewById<RecyclerView>(R.id.quality_change_list)
        recycler.layoutManager = LinearLayoutManager(context)
        recycler.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            startActivity(Intent(context, QualityOnLIneRectify::class.java)
                .putExtra("item", adapter.data[position]).putExtra("flag", flag))
        }
    }

    override fun initData() {
        refreshData()
    }

    fun refreshData() {
        // Asks for page 1 only. Before the view is created this does nothing, and queryDateByTime
        // then only keeps the filter values.
        if (isViewCreated) mPresenter.getAbarbeitungList(flag, 1, projectId, startTime, endTime)
    }

    /** Reloads the tab for a project and time range (null: any). */
    fun queryDateByTime(projectId: String?, startTime: String?, endTime: String?) {
        this.projectId = projectId
        this.startTime = startTime
        this.endTime = endTime
        refreshData()
    }

    override fun getBean(bean: QualityChangeBean) {
        // A null list in the reply clears the rows instead of leaving the old ones on screen.
        adapter.setNewData(bean.datas ?: listOf())
    }
}
