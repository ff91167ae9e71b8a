/*
 * Shows the paged work orders behind one tile of a statistics chart. The tile's type and status
 * come from the intent, and the filter comes from the shared OrderStatisticsInfo. requestData
 * chooses the presenter call from the type. Pages come back in getPoolBillList, where putData
 * appends them and moves pageNum on.
 */
package com.taldarex.wuye.V3.orderstatistics.activity

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.Utils.addEmptyView
import com.taldarex.wuye.Utils.putData
import com.taldarex.wuye.V2.learn.bean.PagingBean
import com.taldarex.wuye.V2.works.work_order.activity.WorkOrderDetailActivity
import com.taldarex.wuye.V2.works.work_order.adapter.WorkOrderPoolAdapter
import com.taldarex.wuye.V2.works.work_order.bean.WorkOrderPoolBean
import com.taldarex.wuye.V2.works.work_order.view.WorkOrderPoolView
import com.taldarex.wuye.V3.orderstatistics.model.OrderStatisticsModel
import com.taldarex.wuye.V3.orderstatistics.presenter.OrderStatisticsPresenter
import com.taldarex.wuye.V3.orderstatistics.util.OrderStatisticsInfo
import kotlinx.android.synthetic.main.activity_work_order_statistics_list.*

/**
 * 工单统计的单据列表：统计页（"type"）里点中的一项（"status"：状态、满意度或及时/不及时，"value"：
 * 满意度的评分 1-5 或及时与否），按统计页当前的项目、日期、类别筛选，分页；点单据进入工单详情。
 */
class WorkOrderStatisticsListActivity : BaseActivity<OrderStatisticsPresenter>(), WorkOrderPoolView {

    // Reuses the work-order pool adapter and row layout, so rows look like the work-order pool.
    private val adapter = WorkOrderPoolAdapter(R.layout.item_work_order_pool_layout)
    private val pageSize = 10
    // The page to request next. It starts at 1, returns to 1 on pull-to-refresh, and is set from
    // putData's result after each page.
    private var pageNum = 1
    private var type = ""
    private var status = ""

    override fun getLayoutId(): Int = R.layout.activity_work_order_statistics_list

    override fun initView() {
        // Missing extras become empty strings. A title is built as type-status, for example
        // 满意度统计-满意.
        type = intent.getStringExtra("type") ?: ""
        status = intent.getStringExtra("status") ?: ""
        titleLayout.setContentTitle("$type-$status")
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mRecyclerView.adapter = adapter
        adapter.addEmptyView(mRecyclerView)
        // Load-more calls requestData with the pageNum that putData has already advanced.
        adapter.setOnLoadMoreListener({ requestData() }, mRecyclerView)
        adapter.setOnItemClickListener { _, _, position ->
            startActivity(Intent(this, WorkOrderDetailActivity::class.java)
                .putExtra("WorkOrderId", adapter.data[position].id))
        }
        mSwipeRefreshLayout.setOnRefreshListener {
            // pageNum must be reset before the request, otherwise a refresh would fetch the next
            // page instead of the first.
            pageNum = 1
            requestData()
        }
    }

    override fun initPresenter() {
        mPresenter = OrderStatisticsPresenter()
        mPresenter.initPresenter(OrderStatisticsModel(), this)
    }

    override fun initData() {
        requestData()
    }

    private fun requestData() {
        val info = OrderStatisticsInfo
        val projectId = info.currentProject?.id ?: ""
        // Completion-rate tiles use the presenter's positional status-list call with the status
        // text. The JSON body below is not built for them, hence the early return.
        if (type == "工单完成率") {
            mPresenter.statusListStatistics(status, projectId, info.currentTypeId, info.startTime, info.endTime,
                pageNum, pageSize, info.onlyEngineering)
            return
        }
        val json = JsonObject().apply {
            addProperty("beginDate", info.startTime)
            addProperty("endDate", info.endTime)
            addProperty("projectId", projectId)
            addProperty("onlyEngineering", info.onlyEngineering)
            // The category array is sent only when a category is chosen; otherwise the key is left
            // out.
            if (info.currentTypeId.isNotEmpty()) {
                add("workTypeParentIds", JsonArray().apply { add(info.currentTypeId) })
            }
            addProperty("page", pageNum)
            addProperty("size", pageSize)
        }
        // For satisfaction the value is the rating "1" to "5"; for the timely lists it is "true"
        // or "false". String.toBoolean yields true only for "true", ignoring case.
        val value = intent.getStringExtra("value") ?: ""
        // A type matching none of these branches sends no request.
        when (type) {
            "满意度统计" -> mPresenter.satisfactionList(json.apply { addProperty("evaluateScore", value) }.toString())
            "接单及时率" -> mPresenter.receiveTimelyList(json.apply { addProperty("timely", value.toBoolean()) }.toString())
            "完成及时率" -> mPresenter.completeTimelyList(json.apply { addProperty("timely", value.toBoolean()) }.toString())
        }
    }

    // Also ends the pull-to-refresh spinner when loading finishes.
    override fun stopLoading() {
        super.stopLoading()
        mSwipeRefreshLayout.isRefreshing = false
    }

    override fun getPoolBillList(data: PagingBean<WorkOrderPoolBean>) {
        // putData returns the page number to use for the next request.
        pageNum = putData(adapter, data.datas, pageNum, pageSize)
    }
}
