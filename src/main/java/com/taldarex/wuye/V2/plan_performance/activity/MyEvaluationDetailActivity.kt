/*
 * Shows one evaluation's details and task list, and lets the user score tasks, then save or
 * submit. initData reads the list item from the Intent and asks the presenter to load the detail.
 * getMyEvaluationDetail then fills the header views and the adapter. Scoring a row goes through
 * the lazily built dialog, which writes the score and remark into adapter.data and starts a total
 * recalculation; the presenter returns that total through calculateScore(String). Cache and submit
 * both send the adapter rows together with the total currently shown on screen.
 */
package com.taldarex.wuye.V2.plan_performance.activity

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.plan_performance.adapter.MyEvaluationDetailAdapter
import com.taldarex.wuye.V2.plan_performance.bean.FindMyDetailBean
import com.taldarex.wuye.V2.plan_performance.bean.MyEvaluationListBean
import com.taldarex.wuye.V2.plan_performance.bean.MyEvaluationTaskDetail
import com.taldarex.wuye.V2.plan_performance.dialog.InputEvaluationScoreDialog
import com.taldarex.wuye.V2.plan_performance.model.EvaluationListModel
import com.taldarex.wuye.V2.plan_performance.presenter.EvaluationListPresenter
import com.taldarex.wuye.V2.plan_performance.util.PlanPerformanceUtil
import com.taldarex.wuye.V2.plan_performance.view.MyEvaluationDetailView
import com.taldarex.wuye.widget.CommonToast

import kotlinx.android.synthetic.main.activity_my_evaluation_detail_layout.*
import kotlinx.android.synthetic.main.header_my_evaluation_detail_layout.*

class MyEvaluationDetailActivity : BaseActivity<EvaluationListPresenter>(),
    MyEvaluationDetailView, BaseQuickAdapter.OnItemChildClickListener {

    // Assigned in initView, and the dialog listener and button handlers read its data, so none of
    // them may run before initView.
    private lateinit var evaluationAdapter: MyEvaluationDetailAdapter
    // Id of the last loaded detail. It is empty until getMyEvaluationDetail runs, or when the
    // bean's id is null, and it is passed to every assembleData call.
    private var evaluationDetailId = ""
    // First touched in initData, where the point system is set. Its listener writes into the row
    // that evaluationPosition points at.
    private val inputEvaluationScoreDialog by lazy {
        InputEvaluationScoreDialog(this).apply {
            // Apply the entered score to the selected task and recalculate the total
            setEvaluationListener { score, remark ->
                evaluationAdapter.data[evaluationPosition].apply {
                    this.score = score
                    this.remark = remark
                }
                // Full refresh, so the edited row shows its new score and remark.
                evaluationAdapter.notifyDataSetChanged()
                calculateScore()
            }
        }
    }
    // Index into evaluationAdapter.data of the row whose evaluate button was tapped. It stays -1
    // until the first tap, and onItemChildClick sets it before showing the dialog.
    private var evaluationPosition = -1
    override fun initView() {
        evaluationAdapter = MyEvaluationDetailAdapter(R.layout.item_my_evaluation_detail_layout)
        mRecyclerView.adapter = evaluationAdapter
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        LayoutInflater.from(this)
            .inflate(R.layout.header_my_evaluation_detail_layout, null)
            .also { headerView ->
                evaluationAdapter.addHeaderView(headerView)
            }
        evaluationAdapter.setOnItemChildClickListener(this)
        btn_cache.setOnClickListener { btnCache() }
        btn_submit.setOnClickListener { btnSubmit() }
    }

    override fun initPresenter() {
        mPresenter = EvaluationListPresenter()
        mPresenter.initPresenter(EvaluationListModel(), this)
    }

    override fun initData() {
        // The caller must pass a MyEvaluationListBean under "item" with a non-null id, or this
        // cast or the !! below throws.
        val extra = intent.getSerializableExtra("item") as MyEvaluationListBean
        // A missing "pointSystem" extra is passed on as an empty string.
        inputEvaluationScoreDialog.setPointSystem(intent.getStringExtra("pointSystem") ?: "")
        val tab = extra.status
        // Only status 待考评 shows the cache/submit bar and loads the detail together with a score
        // calculation. Any other status, including null, hides the bar and only loads the detail.
        if (tab == "待考评") {
            bottom_layout.visibility = View.VISIBLE
            mPresenter.findMyDetailAndCalculateScore(extra.id!!)
        } else {
            bottom_layout.visibility = View.GONE
            mPresenter.findMyDetail(extra.id!!)
        }
        evaluationAdapter.setStatus(extra.status ?: "待考评")
    }

    override fun getLayoutId() = R.layout.activity_my_evaluation_detail_layout

    // Presenter callback with the loaded detail. A null evaluationMode is passed to the adapter
    // and the dialog as an empty string.
    override fun getMyEvaluationDetail(data: FindMyDetailBean) {
        titleLayout.setContentTitle(data.evaluationMode)
        evaluationDetailId = data.id ?: ""
        evaluationName_tv.text = data.evaluationName
        evaluationStatus_tv.text = data.status
        PlanPerformanceUtil.setPlanTimeInfo(
            evaluationType_tv,
            evaluationTime_tv,
            data.evaluationType,
            data.evaluationTimeYear,
            data.evaluationTimeMonth
        )
        evaluationMode_tv.text = data.evaluationMode
        evaluatedPersonName_tv.text = data.evaluatedPersonName
        evaluatedPersonDeptName_tv.text = data.evaluatedPersonDeptName
        evaluationAdapter.setNewData(data.taskDetails)
        evaluationAdapter.setEvaluationMode(data.evaluationMode ?: "")
        inputEvaluationScoreDialog.setEvaluationMode(data.evaluationMode ?: "")
    }

    // Presenter callback with the computed total. The cache and submit handlers later read this
    // text back as the total they send.
    override fun calculateScore(data: String) {
        total_score_tv.text = data
    }

    override fun tempSave(data: String?) {
        CommonToast.getInstance("暂存考评信息成功!").show()
    }

    override fun submitScore(data: String?) {
        CommonToast.getInstance("提交考评信息成功!").show()
        setResult(Activity.RESULT_OK)
        finish()
    }

    // Sends the current rows to the presenter for a new total, which arrives through
    // calculateScore(String).
    private fun calculateScore() {
        resetToFirstLoad()
        mPresenter.calculateScore(mPresenter.assembleData(evaluationDetailId, evaluationAdapter.data))
    }

    private fun btnCache() {
        resetToFirstLoad()
        // The total sent is the text in the score view, not a value recomputed here.
        val totalScore = total_score_tv.text.toString()
        mPresenter.tempSave(mPresenter.assembleData(evaluationDetailId, evaluationAdapter.data, totalScore))
    }

    // On success, submitScore sets RESULT_OK and closes the screen.
    private fun btnSubmit() {
        resetToFirstLoad()
        val totalScore = total_score_tv.text.toString()
        mPresenter.submitScore(mPresenter.assembleData(evaluationDetailId, evaluationAdapter.data, totalScore))
    }

    // Each row has two child buttons. One records the row and opens the score dialog; the other
    // opens FeedBackRecordActivity with that row's taskId.
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        when (view.id) {
            com.taldarex.saas.R.id.btn_evaluation -> {
                evaluationPosition = position
                inputEvaluationScoreDialog.show()
            }
            R.id.btn_feed_back_record -> {
                val taskId = (evaluationAdapter.data[position] as MyEvaluationTaskDetail).taskId
                val intent = Intent(this, FeedBackRecordActivity::class.java)
                intent.putExtra("taskId", taskId)
                startActivity(intent)
            }
        }
    }
}
