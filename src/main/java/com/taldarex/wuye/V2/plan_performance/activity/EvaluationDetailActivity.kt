/*
 * Loads one evaluation's details by the id passed in the intent and shows them as groups of
 * summaries in an ExpandableListView. initData asks EvaluationListPresenter for the detail, and
 * getEvaluationDetail fills the header and replaces the adapter's list. When the adapter reports a
 * re-evaluate click, a confirmation dialog sends that summary's id together with detailId to
 * againEvaluationAndRefreshDetail, and afresh reports success with a toast.
 */
package com.taldarex.wuye.V2.plan_performance.activity

import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.plan_performance.adapter.EvaluationDetailAdapter
import com.taldarex.wuye.V2.plan_performance.bean.EvaluationChildBean
import com.taldarex.wuye.V2.plan_performance.bean.EvaluationDetailBean
import com.taldarex.wuye.V2.plan_performance.model.EvaluationListModel
import com.taldarex.wuye.V2.plan_performance.presenter.EvaluationListPresenter
import com.taldarex.wuye.V2.plan_performance.util.PlanPerformanceUtil
import com.taldarex.wuye.V2.plan_performance.view.EvaluationDetailView
import com.taldarex.wuye.widget.CommonToast
import com.taldarex.wuye.widget.TwoButtonDialog

class EvaluationDetailActivity :
    BaseActivity<EvaluationListPresenter>(),
    EvaluationDetailView {

    override fun getLayoutId(): Int = R.layout.activity_evaluation_detail

    /**
     * The adapter is given this same list instance, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private val evaluationData = mutableListOf<EvaluationChildBean>()
    /**
     * Kept after initData so a later re-evaluation can refresh this same detail; it stays empty if
     * the intent had no id.
     */
    private var detailId: String = ""
    private lateinit var evaluationDetailAdapter: EvaluationDetailAdapter

    override fun initView() {
        evaluationDetailAdapter = EvaluationDetailAdapter(evaluationData)
        findViewById<ExpandableListView>(R.id.mExpandableListView).setAdapter(
            evaluationDetailAdapter
        )
        // A null indicator hides the default expand/collapse arrow on group rows.
        findViewById<ExpandableListView>(R.id.mExpandableListView).setGroupIndicator(null)
        evaluationDetailAdapter.setAgainEvaluationListener { groupPosition, childPosition ->
            againEvaluation(groupPosition, childPosition)
        }
    }

    override fun initPresenter() {
        mPresenter = EvaluationListPresenter()
        mPresenter.initPresenter(EvaluationListModel(), this)
    }

    override fun initData() {
        detailId = intent.getStringExtra("id") ?: ""
        mPresenter.getEvaluationDetail(detailId)
    }

    override fun getEvaluationDetail(data: EvaluationDetailBean) {
        PlanPerformanceUtil.setPlanTimeInfo(
            findViewById<TextView>(R.id.evaluation_type_tv),
            findViewById<TextView>(R.id.evaluation_time_tv),
            data.evaluationType,
            data.evaluationTimeYear,
            data.evaluationTimeMonth
        )

        val btnFold = findViewById<ImageView>(R.id.btn_fold)
        val foldHeaderInfoLayout: LinearLayout =
            findViewById(R.id.fold_header_info_layout)
        PlanPerformanceUtil.foldTaskHeaderLayout(btnFold, foldHeaderInfoLayout)

        findViewById<TextView>(R.id.evaluation_name_tv).text = data.evaluationName
        findViewById<TextView>(R.id.launchTime_tv).text = data.launchTime
        findViewById<TextView>(R.id.launchUserName_tv).text = data.launchUserName

        val detailList = data.evaluationDetailList
        // Cleared first so a reload replaces the rows rather than appending to them; a null or
        // empty detail list leaves the view empty.
        evaluationData.clear()
        if (!detailList.isNullOrEmpty()) {
            evaluationData.addAll(detailList)
        }
        evaluationDetailAdapter.notifyDataSetChanged()
    }

    override fun afresh(data: String) {
        CommonToast.getInstance("设置重新考评成功!").show()
    }

    private fun againEvaluation(groupPosition: Int, childPosition: Int) {
        TwoButtonDialog(
            this,
            "重新考评将重新进入考评流，请确认是否继续?",
            false,
            object : TwoButtonDialog.DialogClickListener {
                override fun sureBtnClick() {
                    resetToFirstLoad()
                    // The positions come from the adapter click, so they index the groups and
                    // summaries currently in evaluationData; this line assumes the group's
                    // evaluationSummaries is non-null.
                    val evaluationSummariesBean =
                        evaluationData[groupPosition].evaluationSummaries!![childPosition]
                    // A null summary id is sent as an empty string.
                    val id = evaluationSummariesBean.id ?: ""
                    mPresenter.againEvaluationAndRefreshDetail(id, detailId)
                }

                override fun negativeClick() {}
            }).showDialog()
    }
}
