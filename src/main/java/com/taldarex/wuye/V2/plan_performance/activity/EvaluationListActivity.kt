/*
 * Evaluations started in one organisation (the "info" extra, a PlanTaskInfo with the
 * organisation's id and name), paged with pull-to-refresh and load-more. The title bar's right
 * action starts a new monthly evaluation for the current month under a name the user types; a
 * row opens EvaluationDetailActivity with the evaluation's id.
 */
package com.taldarex.wuye.V2.plan_performance.activity

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.Utils.addEmptyView
import com.taldarex.wuye.Utils.putData
import com.taldarex.wuye.V2.learn.bean.PagingBean
import com.taldarex.wuye.V2.plan_performance.adapter.EvaluationListAdapter
import com.taldarex.wuye.V2.plan_performance.bean.EvaluationListBean
import com.taldarex.wuye.V2.plan_performance.bean.PlanTaskInfo
import com.taldarex.wuye.V2.plan_performance.model.EvaluationListModel
import com.taldarex.wuye.V2.plan_performance.presenter.EvaluationListPresenter
import com.taldarex.wuye.V2.plan_performance.util.PlanPerformanceUtil
import com.taldarex.wuye.V2.plan_performance.view.EvaluationListView
import com.taldarex.wuye.widget.CommonToast
import com.taldarex.wuye.widget.InputAlertDialog
import java.util.Date

class EvaluationListActivity : BaseActivity<EvaluationListPresenter>(), EvaluationListView {

    private val adapter = EvaluationListAdapter(R.layout.item_evaluation_list_layout)
    /**
     * Next page to request. putData returns the updated value after each reply, and refreshData
     * resets it to 1.
     */
    private var page = 1
    private val size = 10
    /**
     * Set from the "info" extra in initView before initData reads orgId and orgName. A missing
     * extra makes the cast throw.
     */
    private lateinit var planTaskInfo: PlanTaskInfo
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout

    override fun getLayoutId(): Int = R.layout.activity_evaluation_list

    override fun initView() {
        planTaskInfo = intent.getSerializableExtra("info") as PlanTaskInfo
        val recyclerView = findViewById<RecyclerView>(R.id.mRecyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(this, EvaluationDetailActivity::class.java)
            // Reads the id from adapter.data at the clicked position, so it matches the row as
            // currently loaded.
            intent.putExtra("id", adapter.data[position].id)
            startActivity(intent)
        }
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout)
        swipeRefreshLayout.setOnRefreshListener { refreshData() }
        adapter.setOnLoadMoreListener({ requestData() }, recyclerView)
        adapter.addEmptyView(recyclerView)
    }

    override fun initPresenter() {
        mPresenter = EvaluationListPresenter()
        mPresenter.initPresenter(EvaluationListModel(), this)
    }

    override fun initData() {
        titleLayout.setContentTitle(planTaskInfo.orgName)
        // First load uses page 1. Later pages come from load-more, whose listener calls
        // requestData with the page putData returned.
        requestData()
    }

    private fun refreshData() {
        page = 1
        // Load-more is off while page 1 is fetched again, so a scroll to the bottom cannot request
        // a later page in the meantime.
        adapter.setEnableLoadMore(false)
        requestData()
    }

    private fun requestData() {
        val params = mutableMapOf<String, String>()
        params["orgId"] = planTaskInfo.orgId
        params["page"] = page.toString()
        params["size"] = size.toString()
        // The presenter answers through getEvaluationList. The pull-to-refresh spinner is cleared
        // in stopLoading.
        mPresenter.getEvaluationList(params)
    }

    /**
     * 发起考评：输入考评名称，按当月发起月度考评
     */
    override fun rightOnClick() {
        val dialog = InputAlertDialog(this)
        dialog.setOnClickListener { name ->
            if (name.isBlank()) {
                CommonToast.getInstance("请输入考评名称!").show()
                return@setOnClickListener
            }
            // Year and month come from index 0 and index 1 of getTimeByDate for today's date.
            val time = PlanPerformanceUtil.getTimeByDate(Date())
            val params = mutableMapOf<String, String>()
            params["orgId"] = planTaskInfo.orgId
            params["evaluationName"] = name
            params["evaluationType"] = "月度"
            params["evaluationTimeYear"] = time[0].toString()
            params["evaluationTimeMonth"] = time[1].toString()
            resetToFirstLoad()
            mPresenter.addEvaluation(params)
        }
        dialog.show()
    }

    override fun stopLoading() {
        super.stopLoading()
        // Clears the spinner only when a pull started it, so a load-more reply leaves it alone.
        if (swipeRefreshLayout.isRefreshing) {
            swipeRefreshLayout.isRefreshing = false
        }
    }

    override fun getEvaluationList(evaluationListBean: PagingBean<EvaluationListBean>) {
        // Keeps the page putData returns, so the next load-more asks for the page it chose.
        page = adapter.putData(evaluationListBean.datas, page, size)
    }

    override fun addEvaluationResult(data: String) {
        CommonToast.getInstance("发起考评成功!").show()
        // After a successful add, the list reloads from page 1 so the new evaluation appears.
        refreshData()
    }
}
