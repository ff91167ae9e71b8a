/*
 * Shows one page-by-page list of plan tasks inside a host activity that implements
 * MyPlanListHomeView, filtered by a status string and a PlanTaskInfo passed in through the
 * fragment arguments. initData reads those arguments and the host, and initView wires the
 * RecyclerView, pull-to-refresh and load-more. Every request goes through requestData, which
 * builds the query from the host's selected date. MyPlanListPresenter answers through
 * getMyPlanList, which appends the page and advances the page counter. The first refresh runs from
 * onResume while the base fragment reports a first load.
 */
package com.taldarex.wuye.V2.plan_performance.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.taldarex.wuye.Base.BaseFragment
import com.taldarex.wuye.R
import com.taldarex.wuye.Utils.addEmptyView
import com.taldarex.wuye.Utils.putData
import com.taldarex.wuye.Utils.LogUtils
import com.taldarex.wuye.V2.learn.bean.PagingBean
import com.taldarex.wuye.V2.plan_performance.activity.MyPlanDetailActivity
import com.taldarex.wuye.V2.plan_performance.adapter.MyPlanListAdapter
import com.taldarex.wuye.V2.plan_performance.bean.MyPlanListBean
import com.taldarex.wuye.V2.plan_performance.bean.PlanTaskInfo
import com.taldarex.wuye.V2.plan_performance.model.MyPlanListModel
import com.taldarex.wuye.V2.plan_performance.presenter.MyPlanListPresenter
import com.taldarex.wuye.V2.plan_performance.util.PlanPerformanceUtil
import com.taldarex.wuye.V2.plan_performance.view.MyPlanListHomeView
import com.taldarex.wuye.V2.plan_performance.view.MyPlanListView

import kotlinx.android.synthetic.main.fragment_my_plan_list.*

import java.io.Serializable
import java.util.Date

/**
 * 我负责的
 */
class MyPlanListFragment : BaseFragment<MyPlanListPresenter>(), MyPlanListView {

    /**
     * Next page to request; it is reset to 1 on refresh and replaced by the value adapter.putData
     * returns after each page arrives.
     */
    private var page = 1
    private val size = 10
    /**
     * The value "全部" means no status filter, so requestData leaves the status parameter out.
     */
    private var status: String = "全部"
    private lateinit var myPlanListHomeView: MyPlanListHomeView
    private val adapter = MyPlanListAdapter(R.layout.item_my_plan_list_layout)
    private lateinit var planTaskInfo: PlanTaskInfo

    companion object {
        /**
         * Stores status and info in the arguments bundle so initData can read them back after the
         * fragment is recreated.
         */
        fun newInstance(status: String, planTaskInfo: PlanTaskInfo): MyPlanListFragment {
            val fragment = MyPlanListFragment()
            val bundle = Bundle()
            bundle.putString("status", status)
            bundle.putSerializable("info", planTaskInfo)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        LogUtils.d("initView", status)
        mRecyclerView.adapter = adapter
        mRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        adapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(requireContext(), MyPlanDetailActivity::class.java)
            // The clicked list item is handed to MyPlanDetailActivity as a Serializable extra
            // under "item".
            intent.putExtra("item", adapter.data[position] as Serializable)
            startActivity(intent)
        }

        //SwipeRefreshLayout设置
        swipeRefreshLayout.setOnRefreshListener {
            // A pull-to-refresh always restarts from the first page.
            page = 1
            adapter.setEnableLoadMore(false) //这里的作用是防止下拉刷新的时候还可以上拉加载
            requestData(myPlanListHomeView.selectTime)
        }
        //RecyclerView设置
        adapter.setOnLoadMoreListener(
            BaseQuickAdapter.RequestLoadMoreListener {
                // Load-more reuses the current page value, which getMyPlanList has already
                // advanced.
                requestData(myPlanListHomeView.selectTime)
            },
            mRecyclerView
        )

        //emptyView
        adapter.addEmptyView(mRecyclerView)
    }

    override fun initPresenter() {
        mPresenter = MyPlanListPresenter()
        mPresenter!!.initPresenter(MyPlanListModel(), this)
    }

    /**
     * myPlanListHomeView is set only when the host activity implements MyPlanListHomeView, and
     * refresh and load-more both read its selectTime.
     */
    override fun initData() {
        if (requireActivity() is MyPlanListHomeView) {
            myPlanListHomeView = requireActivity() as MyPlanListHomeView
        }
        status = arguments!!.getString("status") ?: "全部"
        planTaskInfo = arguments!!.getSerializable("info") as PlanTaskInfo
    }

    fun refreshData() {
        page = 1
        resetToFirstLoad(true)
        requestData(myPlanListHomeView.selectTime)
    }

    /**
     * For example, with status "全部" and isMonth false, the map holds only year, planType, orgId,
     * page and size, and month is added only for monthly plans.
     */
    fun requestData(date: Date) {
        val params = mutableMapOf<String, String>()
        if (status != "全部") {
            params["status"] = status
        }
        val timeByDate = PlanPerformanceUtil.getTimeByDate(date)
        params["year"] = timeByDate[0].toString()
        params["planType"] = planTaskInfo.planType
        params["orgId"] = planTaskInfo.orgId
        if (planTaskInfo.isMonth) {
            params["month"] = timeByDate[1].toString()
        }
        params["page"] = page.toString()
        params["size"] = size.toString()
        mPresenter!!.getMyTaskList(params)
    }

    /**
     * Also ends the pull-to-refresh spinner whenever the presenter stops loading.
     */
    override fun stopLoading() {
        super.stopLoading()
        if (swipeRefreshLayout.isRefreshing) {
            swipeRefreshLayout.isRefreshing = false
        }
    }

    override fun onResume() {
        super.onResume()
        LogUtils.d("onResume", status)
        // The data is loaded the first time the fragment becomes visible, not when it is created.
        if (isFirstLoad) {
            refreshData()
        }
    }

    /**
     * The list comes from data.datas, and page takes whatever putData returns.
     */
    override fun getMyPlanList(data: PagingBean<MyPlanListBean>) {
        val list = data.datas
        page = adapter.putData(list, page, size)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_my_plan_list
    }

}
