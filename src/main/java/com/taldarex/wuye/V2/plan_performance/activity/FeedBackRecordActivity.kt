/*
 * Progress-feedback records of one plan task, newest page first, with pull-to-refresh and
 * load-more. The task comes in the "taskId" extra; MyPlanListPresenter.getFeedbackList answers
 * through getFeedBackRecord.
 */
package com.taldarex.wuye.V2.plan_performance.activity

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.Utils.addEmptyView
import com.taldarex.wuye.Utils.putData
import com.taldarex.wuye.V2.learn.bean.PagingBean
import com.taldarex.wuye.V2.plan_performance.adapter.FeedBackRecordAdapter
import com.taldarex.wuye.V2.plan_performance.bean.FeedBackInfoBean
import com.taldarex.wuye.V2.plan_performance.model.MyPlanListModel
import com.taldarex.wuye.V2.plan_performance.presenter.MyPlanListPresenter
import com.taldarex.wuye.V2.plan_performance.view.FeedBackRecordView

class FeedBackRecordActivity : BaseActivity<MyPlanListPresenter>(), FeedBackRecordView {

    private val adapter = FeedBackRecordAdapter(R.layout.item_feed_back_record_layout)
    private var page = 1
    private val size = 10
    /**
     * Empty until initData reads the "taskId" extra; a missing extra sends an empty taskId.
     */
    private var taskId = ""
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout

    override fun getLayoutId(): Int = R.layout.activity_feed_back_record

    override fun initView() {
        val recyclerView = findViewById<RecyclerView>(R.id.mRecyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout)
        swipeRefreshLayout.setOnRefreshListener {
            // Refresh starts again at page 1 with load-more off, so only the first page is
            // requested while it loads.
            page = 1
            adapter.setEnableLoadMore(false)
            requestData()
        }
        adapter.setOnLoadMoreListener({ requestData() }, recyclerView)
        adapter.addEmptyView(recyclerView)
    }

    override fun initPresenter() {
        mPresenter = MyPlanListPresenter()
        mPresenter.initPresenter(MyPlanListModel(), this)
    }

    override fun initData() {
        // Read in initData rather than initView, but before the first requestData, which needs it.
        taskId = intent.getStringExtra("taskId") ?: ""
        requestData()
    }

    private fun requestData() {
        val params = mutableMapOf<String, String>()
        params["taskId"] = taskId
        params["page"] = page.toString()
        params["size"] = size.toString()
        // MyPlanListPresenter is shared with the plan list. This screen receives only the
        // FeedBackRecordView callback.
        mPresenter.getFeedbackList(params)
    }

    override fun stopLoading() {
        super.stopLoading()
        // Clears the spinner only when a pull started it, leaving load-more replies alone.
        if (swipeRefreshLayout.isRefreshing) {
            swipeRefreshLayout.isRefreshing = false
        }
    }

    override fun getFeedBackRecord(data: PagingBean<FeedBackInfoBean>) {
        // Keeps the page putData returns for the next load-more request.
        page = adapter.putData(data.datas, page, size)
    }
}
