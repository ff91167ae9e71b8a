/*
 * Shows a paged list of evaluations for one organisation, in one of two modes chosen by the
 * "status" argument. "我的考评" binds the summary adapter and fetches summary lists; any other status
 * binds the detail adapter and fetches evaluation lists filtered by that status. Pull-to-refresh,
 * load-more and filterData all go through requestData, which builds a query map from the page,
 * filters and date and passes it to the presenter. The presenter answers through the
 * MyEvaluationListView callbacks, which fill the adapter and advance page. Tapping a row opens a
 * detail activity, and a RESULT_OK reply updates or removes that row locally.
 */
package com.taldarex.wuye.V2.plan_performance.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.Base.BaseFragment
import com.taldarex.wuye.R
import com.taldarex.wuye.Utils.LogUtils
import com.taldarex.wuye.Utils.addEmptyView
import com.taldarex.wuye.Utils.putData
import com.taldarex.wuye.V2.learn.bean.PagingBean
import com.taldarex.wuye.V2.plan_performance.activity.ConfirmEvaluationDetailActivity
import com.taldarex.wuye.V2.plan_performance.activity.MyEvaluationDetailActivity
import com.taldarex.wuye.V2.plan_performance.adapter.MyEvaluationAdapter
import com.taldarex.wuye.V2.plan_performance.adapter.MyEvaluationSummaryAdapter
import com.taldarex.wuye.V2.plan_performance.bean.MyEvaluationListBean
import com.taldarex.wuye.V2.plan_performance.bean.MyEvaluationSummaryListBean
import com.taldarex.wuye.V2.plan_performance.bean.PlanTaskInfo
import com.taldarex.wuye.V2.plan_performance.model.EvaluationListModel
import com.taldarex.wuye.V2.plan_performance.presenter.EvaluationListPresenter
import com.taldarex.wuye.V2.plan_performance.util.PlanPerformanceUtil
import com.taldarex.wuye.V2.plan_performance.view.MyEvaluationListView
import com.taldarex.wuye.widget.CommonToast
import kotlinx.android.synthetic.main.fragment_my_evaluation.*
import java.util.Date

/**
 * Only one of the two lateinit adapters is assigned, picked by status in initView, so any path
 * that touches the other one throws UninitializedPropertyAccessException.
 */
class MyEvaluationListFragment : BaseFragment<EvaluationListPresenter>(),
    BaseQuickAdapter.OnItemClickListener, MyEvaluationListView {
    override fun initPresenter() {
        mPresenter = EvaluationListPresenter()
        // The presenter must be wired to its model and to this view before requestData or
        // queryPointSystem runs, since both call mPresenter directly.
        mPresenter.initPresenter(EvaluationListModel(), this)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // A missing status argument falls back to "我的考评", so the summary list is the default.
        status = arguments?.getString("status") ?: "我的考评"
        if (status == "我的考评") {
            evaluationSummaryAdapter =
                MyEvaluationSummaryAdapter(R.layout.item_my_evaluation_summary_layout)
            initRecyclerView(evaluationSummaryAdapter)
        } else {
            evaluationAdapter = MyEvaluationAdapter(R.layout.item_my_evaluation_layout)
            evaluationAdapter.status = status
            initRecyclerView(evaluationAdapter)
        }
    }

    /**
     * 描述: 初始化RecyclerView
     */
    private fun initRecyclerView(adapter: BaseQuickAdapter<*, BaseViewHolder>) {
        mRecyclerView.adapter = adapter
        mRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        adapter.onItemClickListener = this
        // 下拉刷新
        swipeRefreshLayout.setOnRefreshListener {
            page = 1
            // Refresh restarts at page 1 and turns load-more off while that request runs, so
            // reaching the bottom cannot fire a request with a stale page.
            adapter.setEnableLoadMore(false)
            requestData()
        }
        // 加载更多
        adapter.setOnLoadMoreListener({ requestData() }, mRecyclerView)
        // 空页面
        adapter.addEmptyView(mRecyclerView)
    }
    /**
     * 描述: 初始化数据
     */
    override fun initData() {
        // The filter date defaults to now, so a type filter without a filterData call uses the
        // current year and month.
        selectDate = Date()
        // requestData reads planTaskInfo.orgId, so this must run first. The !! and the hard cast
        // fail if the fragment was not built through newInstance.
        planTaskInfo = arguments!!.getSerializable("info") as PlanTaskInfo
    }


    /**
     * 描述: 停止刷新
     */
    override fun stopLoading() {
        super.stopLoading()
        // The guard touches the spinner only when a pull-to-refresh is showing it.
        if (swipeRefreshLayout.isRefreshing) {
            swipeRefreshLayout.isRefreshing = false
        }
    }

    /**
     * Stays blank until queryPointSystem answers, and that is only requested for "待考评".
     * onItemClick refuses to open "待考评" rows while it is blank.
     */
    private var pointSystem = ""
    /**
     * Reset to 1 by refresh and filtering. After each response it is replaced by the value putData
     * returns.
     */
    private var page = 1
    private var size = 10
    private lateinit var selectDate: Date
    private var evaluationMode = "全部"
    private var evaluationType = "全部"
    private lateinit var evaluationAdapter: MyEvaluationAdapter
    private lateinit var evaluationSummaryAdapter: MyEvaluationSummaryAdapter
    /**
     * Positions are saved at click time so onActivityResult knows which row to change.
     */
    private var submitEvaluationPosition: Int = 0
    private var confirmEvaluationPosition: Int = 0
    private lateinit var planTaskInfo: PlanTaskInfo
    var status: String = "我的考评"

    companion object {
        fun newInstance(status: String, planTaskInfo: PlanTaskInfo): MyEvaluationListFragment {
            val fragment = MyEvaluationListFragment()
            val bundle = Bundle()
            bundle.putString("status", status)
            bundle.putSerializable("info", planTaskInfo)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * 描述: 筛选数据
     */
    fun filterData(methodName: String, typeName: String, time: Date) {
        // New filters restart from page 1 and request at once. evaluationMode is sent only outside
        // "我的考评".
        evaluationMode = methodName
        evaluationType = typeName
        selectDate = time
        page = 1
        requestData()
    }

    /**
     * 描述: 请求数据
     */
    fun requestData() {
        // Index 0 of the result is used as the year and index 1 as the month.
        val timeByDate = PlanPerformanceUtil.getTimeByDate(selectDate)
        val map = mutableMapOf<String, String>()
        map["orgId"] = planTaskInfo.orgId
        map["page"] = page.toString()
        map["size"] = size.toString()
        // "全部" sends no type, year or month. Any other type sends the year, and "月度" also adds the
        // month.
        if (evaluationType != "全部") {
            map["evaluationType"] = evaluationType
            map["year"] = timeByDate[0].toString()
            if (evaluationType == "月度") {
                map["month"] = timeByDate[1].toString()
            }
        }
        // status decides both the endpoint and whether "evaluationMode" and "status" are sent; the
        // summary query never carries them.
        if (status == "我的考评") { // 我的考评
            mPresenter.getMyEvaluationSummaryList(map)
        } else { // 其他状态
            if (evaluationMode != "全部") {
                map["evaluationMode"] = evaluationMode
            }
            map["status"] = status
            mPresenter.getMyEvaluationList(map)
        }

    }

    /**
     * 描述: 获取考评列表数据
     */
    override fun getMyEvaluationList(data: PagingBean<MyEvaluationListBean>) {
        // putData fills the adapter and its return value becomes the next page.
        page =
            putData(evaluationAdapter, data.datas, page, size)
    }

    /**
     * 描述: 获取我的考评页面数据
     */
    override fun getMyEvaluationSummaryList(data: PagingBean<MyEvaluationSummaryListBean>) {
        page =
            putData(evaluationSummaryAdapter, data.datas, page, size)
    }

    /**
     * 描述: 获取考评分值范围
     */
    override fun queryPointSystem(data: String) {
        pointSystem = data
    }

    override fun onResume() {
        super.onResume()
        LogUtils.d("onResume", status)
        // 只在首次加载时请求数据
        if (isFirstLoad) {
            requestData()
            // 请求分值范围
            if (status == "待考评") {
                mPresenter.queryPointSystem()
            }
        }
    }

    /**
     * 描述: RecyclerView的Item点击处理
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        // 考评总结
        if (adapter is MyEvaluationSummaryAdapter) {
            // The adapter's type, not status, decides which detail screen opens.
            confirmEvaluationPosition = position
            val intent = Intent(requireContext(), ConfirmEvaluationDetailActivity::class.java)
            val item = evaluationSummaryAdapter.data[position]
            intent.putExtra("item", item)
            startActivityForResult(intent, 1131)
        } else {
            // Only "待考评" rows need the score range; rows of other statuses open even with a blank
            // pointSystem.
            if (pointSystem.isBlank() && status == "待考评") {
                CommonToast.getInstance("未获取到考评分数范围!").show()
                return
            }
            submitEvaluationPosition = position
            val intent = Intent(requireContext(), MyEvaluationDetailActivity::class.java)
            intent.putExtra("item", evaluationAdapter.data[position])
            intent.putExtra("pointSystem", pointSystem)
            startActivityForResult(intent, 1132)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled returns leave the list as it was.
        if (resultCode != Activity.RESULT_OK) return
        // 确认绩效详情页面返回
        if (requestCode == 1131) {
            // The row's status is changed in place rather than refetching the page.
            evaluationSummaryAdapter.data[confirmEvaluationPosition].resultStatus = "已确认"
            evaluationSummaryAdapter.notifyItemChanged(confirmEvaluationPosition)
        }
        // 提交绩效详情页面返回
        if (requestCode == 1132 && status == "待考评") {
            // Only in "待考评" is a submitted row dropped from the list; under other statuses it
            // stays.
            evaluationAdapter.data.removeAt(submitEvaluationPosition)
            evaluationAdapter.notifyItemRemoved(submitEvaluationPosition)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_my_evaluation
    }
}
