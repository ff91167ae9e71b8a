/*
 * Shows a paged, pull-to-refresh list of check problems for the record content id passed in the
 * launching intent. The presenter fetches pages through a CheckRecordModel, and results come back
 * through getCheckProblemList. The presenter's mPageNum is shared state: refresh resets it to 1,
 * load-more reuses it, and each result replaces it with what putData returns. Tapping a row opens
 * CheckProblemDetailActivity with that row's id.
 */
package com.taldarex.wuye.V3.check.activity

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.taldarex.wuye.Base.BaseViewBindActivity
import com.taldarex.wuye.Utils.addEmptyView
import com.taldarex.wuye.Utils.putData
import com.taldarex.wuye.V2.learn.bean.PagingBean
import com.taldarex.wuye.V3.check.adapter.CheckProblemItemAdapter
import com.taldarex.wuye.V3.check.bean.CheckProblemItem
import com.taldarex.wuye.V3.check.model.CheckRecordModel
import com.taldarex.wuye.V3.check.presenter.CheckProblemListPresenter
import com.taldarex.wuye.V3.check.view.CheckProblemListView
import com.taldarex.wuye.databinding.ActivityCheckProblemListBinding

class CheckProblemListActivity : BaseViewBindActivity<ActivityCheckProblemListBinding,CheckProblemListPresenter>(),CheckProblemListView {
    override fun getmViewBinding(): ActivityCheckProblemListBinding {
       return ActivityCheckProblemListBinding.inflate(layoutInflater)
    }
    override fun initPresenter() {
        mPresenter = CheckProblemListPresenter()
        mPresenter.initPresenter(CheckRecordModel(),this)
    }
    private val checkProblemItemAdapter:CheckProblemItemAdapter = CheckProblemItemAdapter()
    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.recyclerView.adapter=checkProblemItemAdapter
        mViewBinding.recyclerView.layoutManager= LinearLayoutManager(this)
        mViewBinding.swipeRefreshLayout.setOnRefreshListener {
            refreshData()
        }
        // Load-more requests the current mPageNum without resetting it, so it relies on
        // getCheckProblemList having already updated it.
        checkProblemItemAdapter.setOnLoadMoreListener({
            requestData()
        },mViewBinding.recyclerView)
        checkProblemItemAdapter.setOnItemClickListener { adapter, view, i ->
            startActivity(Intent(this, CheckProblemDetailActivity::class.java).apply {
                putExtra("id",checkProblemItemAdapter.data[i].id)
            })
        }
        checkProblemItemAdapter.addEmptyView(mViewBinding.recyclerView)
    }
    override fun initData() {
        // A missing extra becomes an empty id rather than null.
        mPresenter.checkRecordContentId = intent.getStringExtra("checkRecordContentId")?:""
        refreshData()
    }

     fun requestData(){
         mPresenter.getCheckProblemListById()
     }
     fun refreshData() {
        // Resetting first means the response is handed to putData as page 1.
        mPresenter.mPageNum = 1
         mPresenter.getCheckProblemListById()
     }
    override fun stopLoading() {
        super.stopLoading()
        // Clears the pull-to-refresh spinner only when it is showing.
        if(mViewBinding.swipeRefreshLayout.isRefreshing) {
            mViewBinding.swipeRefreshLayout.isRefreshing = false
        }
    }

    override fun getCheckProblemList(data: PagingBean<CheckProblemItem>) {
        // putData gets the page number and size the request used, and its return value becomes the
        // page the next load-more asks for.
        mPresenter.mPageNum=  checkProblemItemAdapter.putData(data.datas ,mPresenter.mPageNum,mPresenter.mPageSize)
    }
}
