/*
 * Shows one status tab of check records as a paged list with pull-to-refresh, and keeps the host
 * screen's count for that status up to date. requestData and loadMoreData ask the presenter for
 * data, and the presenter answers through getCheckRecord with one page. The page number lives in
 * the presenter and goes back to 1 on refresh. When the host activity implements
 * CheckRecordHomeView, it supplies the project filter and receives counts and refresh requests.
 * Opening a record or starting a check saves the row position in the presenter, so
 * notifyRefreshData can later remove that row.
 */
package com.taldarex.wuye.V3.check.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.taldarex.wuye.Base.BaseViewBindFragment
import com.taldarex.wuye.LocationService.LocationClientManager
import com.taldarex.wuye.Utils.addEmptyView
import com.taldarex.wuye.Utils.putData
import com.taldarex.wuye.V2.learn.bean.PagingBean
import com.taldarex.wuye.V2.works.work_order.bean.HouseTreeBean
import com.taldarex.wuye.V3.check.activity.CheckRecordDetailActivity
import com.taldarex.wuye.V3.check.adapter.CheckRecordItemAdapter
import com.taldarex.wuye.V3.check.bean.CheckRecordItem
import com.taldarex.wuye.V3.check.model.CheckRecordModel
import com.taldarex.wuye.V3.check.presenter.CheckRecordFragmentPresenter
import com.taldarex.wuye.V3.check.util.launchActivityForResultOK
import com.taldarex.wuye.V3.check.view.CheckRecordFragmentView
import com.taldarex.wuye.V3.check.view.CheckRecordHomeView
import com.taldarex.wuye.databinding.FragmentCheckRecordBinding
import com.taldarex.wuye.widget.CommonToast

class CheckRecordFragment :
    BaseViewBindFragment<FragmentCheckRecordBinding, CheckRecordFragmentPresenter>(),
    CheckRecordFragmentView {

    companion object {
        /**
         * The status string travels in the arguments bundle. initData reads it back and uses the
         * pending status when it is missing.
         */
        fun newInstance(status: String) =
            CheckRecordFragment().apply {
                arguments = Bundle().apply {
                    putString("status", status)
                }
            }
    }

    /**
     * Stays null when the host activity does not implement CheckRecordHomeView. Requests then go
     * out without project data, and count updates are skipped.
     */
    private var checkRecordHomeView: CheckRecordHomeView? = null


    private val checkRecordItemAdapter = CheckRecordItemAdapter()

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCheckRecordBinding = FragmentCheckRecordBinding.inflate(inflater)


    override fun initPresenter() {
        mPresenter = CheckRecordFragmentPresenter()
        mPresenter.initPresenter(CheckRecordModel(), this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        with(requireActivity()) {
            if (this is CheckRecordHomeView) {
                checkRecordHomeView = this
            }
        }
        mViewBinding.recyclerView.adapter = checkRecordItemAdapter
        mViewBinding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext())
        // A pull refresh starts again at page 1 and switches off load-more while the first page is
        // fetched.
        mViewBinding.swipeRefreshLayout.setOnRefreshListener {
            requestData()
            //关闭上拉加载
            checkRecordItemAdapter.setEnableLoadMore(false)
        }
        checkRecordItemAdapter.setOnLoadMoreListener({
            loadMoreData()
        }, mViewBinding.recyclerView)

        // Registered once in initView. The callback removes the opened row through
        // notifyRefreshData instead of reloading the page.
        val launch = launchActivityForResultOK {
            notifyRefreshData()
        }
        checkRecordItemAdapter.setOnItemClickListener { adapter, view, position ->
            mPresenter.startPosition = position
            val intent = Intent(requireContext(), CheckRecordDetailActivity::class.java)
            intent.putExtra("status", mPresenter.status)
            intent.putExtra("checkRecordId", checkRecordItemAdapter.data[position].id)
            launch.launch(intent)
        }

        //开始检查
        checkRecordItemAdapter.setOnItemChildClickListener { adapter, view, position ->
            resetToFirstLoad(true)
            // The position is saved before the request so that startCheckRecordResult can remove
            // this row when the presenter answers.
            mPresenter.startPosition = position
            val id = checkRecordItemAdapter.data[position].id
            mPresenter.startCheckRecord(id ?: "")
        }

        addEmptyView(checkRecordItemAdapter, mViewBinding.recyclerView)
    }

    override fun initData() {
        mPresenter.status = arguments?.getString("status") ?: "待检查"
        // The adapter gets the same status before the first request, so its start-button decision
        // is already right when rows arrive.
        checkRecordItemAdapter.status = mPresenter.status
        requestData()
    }

    fun getStatus() = mPresenter.status

    fun requestData() {
        val location = LocationClientManager.getInstance().currentLocation
        mPresenter.mPageNum = 1
        mPresenter.getCheckRecord(checkRecordHomeView?.getProjectData(),location)
    }

    fun resetDataByProjectId() {
        if (isViewCreated) {
            requestData()
        }
    }

    private fun loadMoreData() {
        val location = LocationClientManager.getInstance().currentLocation
        // Unlike requestData, this keeps the presenter's current page number, which getCheckRecord
        // last set from putData's return value.
        mPresenter.getCheckRecord(checkRecordHomeView?.getProjectData(), location)
    }

    override fun stopLoading() {
        super.stopLoading()
        if (mViewBinding.swipeRefreshLayout.isRefreshing) {
            mViewBinding.swipeRefreshLayout.isRefreshing = false
        }
    }

    override fun userPro(houseTreeBeans: List<HouseTreeBean>) {
        // The first house tree entry becomes the host's current project.
        checkRecordHomeView?.setProjectData(houseTreeBeans[0])
    }

    override fun getCheckRecord(data: PagingBean<CheckRecordItem>) {
        // putData merges the page into the adapter using the current page number and page size.
        // Its return value becomes the page number for the next loadMoreData.
        mPresenter.mPageNum =
            checkRecordItemAdapter.putData(
                data.datas,
                mPresenter.mPageNum,
                mPresenter.mPageSize
            )
        // Here the host title shows the server total for this status, not the number of rows
        // loaded so far.
        checkRecordHomeView?.restTitleCount(mPresenter.status,data.total)
    }

    override fun startCheckRecordResult(data: String) {
        CommonToast.getInstance("开始成功").show()
        notifyRefreshData()
    }

    private fun notifyRefreshData() {
        val startPosition = mPresenter.startPosition
        // Removal is skipped when the saved position no longer falls inside the list, for example
        // after a refresh shrank it. With 5 rows and position 2, the third row is removed and the
        // count becomes 4.
        if (startPosition >= 0 && startPosition < checkRecordItemAdapter.data.size) {
            checkRecordItemAdapter.data.removeAt(startPosition)
            checkRecordItemAdapter.notifyItemRemoved(startPosition)
            // After a local removal, the title count is the number of rows left, not the server
            // total.
            checkRecordHomeView?.restTitleCount(mPresenter.status, checkRecordItemAdapter.data.size)
            checkRecordHomeView?.notifyRefreshData(mPresenter.status)
        }
    }

}
