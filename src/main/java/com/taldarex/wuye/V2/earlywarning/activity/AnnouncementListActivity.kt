/*
 * Shows a paged list of notices. initData and pull-to-refresh call requestData, which sends
 * pageNum and pageSize to the presenter, and the page comes back through getNoticeList into
 * putData, which fills the adapter. pageNum is state shared by refresh, load-more and putData.
 * Tapping a row opens the details screen for a result, and a success flag coming back marks that
 * row as read.
 */
package com.taldarex.wuye.V2.earlywarning.activity

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.earlywarning.adapter.AnnouncementListAdapter
import com.taldarex.wuye.V2.earlywarning.bean.NoticeListBean
import com.taldarex.wuye.V2.earlywarning.model.CallPoliceModel
import com.taldarex.wuye.V2.earlywarning.presenter.CallPolicePresenter
import com.taldarex.wuye.V2.earlywarning.view.AnnouncementListView
import com.taldarex.wuye.V2.learn.bean.PagingBean
import kotlinx.android.synthetic.main.activity_announcement_list.*

/**
 * 通知列表Activity
 */
class AnnouncementListActivity : BaseActivity<CallPolicePresenter>(), AnnouncementListView,
    BaseQuickAdapter.RequestLoadMoreListener {

    private val adapter = AnnouncementListAdapter(R.layout.item_announcement_list_layout)

    override fun getLayoutId(): Int = R.layout.activity_announcement_list

    private val pageSize = 10
    // Next page to request. A value of 1 means the next result replaces the whole list, and
    // putData advances it after each non-empty page.
    private var pageNum = 1
    // True while a load-more request is unanswered; a refresh waits for it, so that its reply
    // can't land as page 1.
    private var loadingMore = false

    override fun initView() {

        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mRecyclerView.adapter = adapter

        adapter.setOnItemClickListener { adapter, view, position ->
            var intent = Intent(this, AnnouncementDetailsActivity::class.java)
            intent.putExtra(
                "noticeId",
                (adapter.data[position] as NoticeListBean).noticeId
            )
            // The row index goes out with the notice id so that onActivityResult can find the item
            // to mark as read.
            intent.putExtra("position", position)
            startActivityForResult(intent, REQUEST_DETAIL)
        }

        mSwipeRefreshLayout.setOnRefreshListener {
            if (loadingMore) {
                mSwipeRefreshLayout.isRefreshing = false
                return@setOnRefreshListener
            }
            pageNum = 1
            // Load-more stays off during a refresh, and putData turns it back on once page 1
            // arrives.
            adapter.setEnableLoadMore(false)
            requestData()
        }

        adapter.setOnLoadMoreListener(this, mRecyclerView)

    }

    override fun initPresenter() {
        mPresenter = CallPolicePresenter()
        mPresenter.initPresenter(CallPoliceModel(), this)
    }

    override fun initData() {
        requestData()
    }

    fun requestData() {
        var map = LinkedHashMap<String, Any>()
        map["pageNum"] = pageNum
        map["pageSize"] = pageSize
        mPresenter.getNoticeList(map)
    }

    override fun stopLoading() {
        // The refresh spinner is cleared after the base stopLoading runs.
        super.stopLoading()
        loadingMore = false

        if (mSwipeRefreshLayout.isRefreshing) {
            mSwipeRefreshLayout.isRefreshing = false
        }

    }

    override fun getNoticeList(t: PagingBean<NoticeListBean>) {
        putData(t.datas)
    }

    private fun putData(data: List<NoticeListBean>?) {

        // This is read before pageNum is advanced, so a result for page 1 is treated as a refresh.
        val isRefresh = pageNum == 1
        val datasize = data?.size ?: 0
        if (datasize > 0) {
            // An empty page leaves pageNum unchanged, so the next load-more asks for the same page
            // again.
            pageNum++
        }
        if (isRefresh) {
            adapter.setNewData(data)
        } else {
            if (datasize > 0) adapter.addData(data!!)
        }
        // A short page ends paging. For example, 7 items with pageSize 10 calls loadMoreEnd, while
        // a full page of 10 calls loadMoreComplete and keeps load-more on.
        if (datasize < pageSize) {
            //第一页如果不够一页就不显示没有更多数据布局
            adapter.loadMoreEnd(isRefresh)
        } else {
            adapter.loadMoreComplete()
        }
        if (isRefresh) {
            adapter.setEnableLoadMore(true)
        }

    }

    override fun onLoadMoreRequested() {
        loadingMore = true
        requestData()
    }

    companion object {
        const val REQUEST_DETAIL = 101
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_DETAIL && resultCode == Activity.RESULT_OK
            && data != null
        ) {
            val loadSuccess = data.getBooleanExtra("loadSuccess", false)
            val position = data.getIntExtra("position", 0)

            val item = adapter.data[position] as NoticeListBean
            // Only an unread item whose details loaded successfully is switched to read and
            // redrawn.
            if (!item.haveRead && loadSuccess) {
                item.haveRead = loadSuccess
                adapter.notifyItemChanged(position)
            }

        }

    }
}
