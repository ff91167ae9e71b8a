/*
 * Shows a paged list of inspection task bills, filtered by the status and completion flag passed
 * in through the arguments. The first page loads on the first onResume. A swipe refresh reloads
 * from page 1, and load-more requests the next page. requestData starts from the presenter's map
 * built from the shared OrderStatisticsInfo filters and adds status and paging fields. The
 * response goes to putData, whose return value becomes the page to request next.
 */
package com.taldarex.wuye.V3.orderstatistics.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.taldarex.wuye.Base.BaseViewBindFragment
import com.taldarex.wuye.R
import com.taldarex.wuye.Utils.addEmptyView
import com.taldarex.wuye.Utils.putData
import com.taldarex.wuye.V2.learn.bean.PagingBean
import com.taldarex.wuye.V2.normalInspection.adpter.NormalInspectionAdapter
import com.taldarex.wuye.V2.normalInspection.bean.NormalInspection
import com.taldarex.wuye.V3.orderstatistics.model.OrderStatisticsModel
import com.taldarex.wuye.V3.orderstatistics.presenter.OrderStatisticsPresenter
import com.taldarex.wuye.V3.orderstatistics.util.OrderStatisticsInfo
import com.taldarex.wuye.V3.orderstatistics.view.InspectionStatisticsListView
import com.taldarex.wuye.databinding.FragmentInspectionStatisticsListBinding

/**
 * A simple [Fragment] subclass.
 * Use the [InspectionStatisticsListFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class InspectionStatisticsListFragment : BaseViewBindFragment<FragmentInspectionStatisticsListBinding, OrderStatisticsPresenter>(), InspectionStatisticsListView {

    /**
     * These defaults apply when the arguments are missing; initData overwrites them.
     */
    private var status: String = "全部"
    private var complete: Boolean = false
    /**
     * Loading is deferred to the first onResume and happens only once. Later resumes do not reload
     * the list.
     */
    private var isFirstLoading = true
    /**
     * This is the page of the next request. Refresh resets it to 1, and each response replaces it
     * with putData's result.
     */
    private var pageNum = 1
    private var pageSize = 10
    private val mInspectionAdapter = NormalInspectionAdapter(R.layout.item_normal_inspection)
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentInspectionStatisticsListBinding {
        return FragmentInspectionStatisticsListBinding.inflate(inflater, container, false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.run {
            mRecyclerView.layoutManager = LinearLayoutManager(requireContext())
            mRecyclerView.adapter = mInspectionAdapter
            mSwipeRefreshLayout.setOnRefreshListener {
                pageNum = 1
                requestData()
            }
            mInspectionAdapter.setOnLoadMoreListener({
                requestData()
            }, mRecyclerView)
            mInspectionAdapter.setShowFromLayout(false)
            mInspectionAdapter.setEventButton(5)
            mInspectionAdapter.addEmptyView(mRecyclerView)
        }
    }

    override fun initPresenter() {
        mPresenter = OrderStatisticsPresenter().apply {
            initPresenter(OrderStatisticsModel(), this@InspectionStatisticsListFragment)
        }
    }

    override fun initData() {
        arguments?.run {
            // A missing status argument falls back to "全部", and a missing flag falls back to
            // false.
            status = getString(statusKEY) ?: "全部"
            complete = getBoolean(completeKEY, false)
        }
    }

    override fun onResume() {
        super.onResume()
        if (isFirstLoading) {
            isFirstLoading = false
            pageNum = 1
            requestData()
        }
    }

    /**
     * Besides the base behaviour, this ends the swipe-refresh spinner once a request finishes.
     */
    override fun stopLoading() {
        super.stopLoading()
        if (mViewBinding.mSwipeRefreshLayout.isRefreshing) {
            mViewBinding.mSwipeRefreshLayout.isRefreshing = false
        }
    }

    /**
     * Maps a display status to the accomplishState code sent to the server. For example, "漏检"
     * yields "4", and any unlisted status yields "".
     */
    private fun getTypeFlag(status: String) = when (status) {
        "正常" -> "1"
        "时长异常" -> "2"
        "结果异常" -> "3"
        "漏检" -> "4"
        "点位异常" -> "5"
        else -> ""
    }

    private fun requestData() {
        val map = mPresenter.assembleInspectionData(OrderStatisticsInfo)
        // Example: with complete true and status "漏检", the request carries accomplishState "4" and
        // taskBillStatetEnum "已完成". With complete false and status "全部", only taskBillStatetEnum
        // "全部" is set.
        if (complete && status != "全部") {
            map["accomplishState"] = getTypeFlag(status)
        }
        map["taskBillStatetEnum"] = if (complete) "已完成" else status
        // Paging values are sent as strings, since the map holds strings; page starts at 1 and
        // size is 10.
        map["page"] = pageNum.toString()
        map["size"] = pageSize.toString()
        mPresenter.getInspectionTaskBillList(map)
    }

    override fun getInspectionTaskBillList(data: PagingBean<NormalInspection>) {
        // putData fills the adapter from data.datas, and its result is stored as the page for the
        // next load-more call.
        pageNum = putData(mInspectionAdapter, data.datas, pageNum, pageSize)
    }


    companion object {
        const val statusKEY = "status"
        const val completeKEY = "complete"
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment InspectionStatisticsListFragment.
         */
        @JvmStatic
        fun newInstance(status: String, complete: Boolean) =
            InspectionStatisticsListFragment().apply {
                // initData reads the arguments back under the same keys, so the filter survives
                // the fragment being recreated.
                arguments = Bundle().apply {
                    putString(statusKEY, status)
                    putBoolean(completeKEY, complete)
                }
            }
    }
}
