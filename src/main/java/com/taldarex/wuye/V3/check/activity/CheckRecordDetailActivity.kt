/*
 * Shows one check record and its paged contents. initData reads checkRecordId and status from the
 * intent, then requests the detail. When the detail arrives, it is stored on the presenter and
 * bound to the header, and only then is the first content page requested. Pull-to-refresh repeats
 * that chain, and load-more fetches further content pages. The start button starts the record and
 * switches the local status to 检查中.
 */
package com.taldarex.wuye.V3.check.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.Base.BaseViewBindActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.Utils.addEmptyView
import com.taldarex.wuye.Utils.putData
import com.taldarex.wuye.V2.learn.bean.PagingBean
import com.taldarex.wuye.V3.check.bean.CheckRecordContentItem
import com.taldarex.wuye.V3.check.bean.CheckRecordDetail
import com.taldarex.wuye.V3.check.model.CheckRecordModel
import com.taldarex.wuye.V3.check.presenter.CheckRecordDetailPresenter
import com.taldarex.wuye.V3.check.view.CheckRecordDetailView
import com.taldarex.wuye.databinding.ActivityCheckRecordDetailBinding
import com.taldarex.wuye.widget.CommonToast

/**
 * 检查记录详情: the record header and its contents. A record still 待检查 can be started here,
 * which answers RESULT_OK to the list. A content row opens CheckContentDetailActivity.
 */
class CheckRecordDetailActivity :
    BaseViewBindActivity<ActivityCheckRecordDetailBinding, CheckRecordDetailPresenter>(),
    CheckRecordDetailView {

    private val contentAdapter = object :
        BaseQuickAdapter<CheckRecordContentItem, BaseViewHolder>(R.layout.item_check_content_layout) {
        override fun convert(helper: BaseViewHolder, item: CheckRecordContentItem) {
            helper.setText(R.id.name_tv, item.name)
            helper.setText(R.id.check_requirement_tv, item.checkRequirement)
        }
    }

    override fun getmViewBinding(): ActivityCheckRecordDetailBinding =
        ActivityCheckRecordDetailBinding.inflate(layoutInflater)

    override fun initPresenter() {
        mPresenter = CheckRecordDetailPresenter()
        mPresenter.initPresenter(CheckRecordModel(), this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mViewBinding.recyclerView.adapter = contentAdapter
        contentAdapter.addEmptyView(mViewBinding.recyclerView)
        mViewBinding.swipeRefreshLayout.setOnRefreshListener {
            mPresenter.getCheckRecordDetail()
        }
        contentAdapter.setOnLoadMoreListener({
            mPresenter.getCheckRecordContentList()
        }, mViewBinding.recyclerView)
        contentAdapter.setOnItemClickListener { _, _, position ->
            startActivity(Intent(this, CheckContentDetailActivity::class.java).apply {
                putExtra("checkRecordContentId", contentAdapter.data[position].id)
                // Passes the detail stored by getCheckRecordDetail and the current status, which
                // becomes 检查中 after a successful start.
                putExtra("checkRecordDetail", mPresenter.checkRecordDetail)
                putExtra("status", mPresenter.status)
            })
        }
        mViewBinding.btnStart.setOnClickListener {
            resetToFirstLoad()
            // The start request uses the id read from the intent; its answer arrives in
            // startCheckRecordResult.
            mPresenter.startCheckBill(mPresenter.checkRecordId)
        }
    }

    override fun initData() {
        // Missing extras become empty strings, so neither id nor status is null here.
        mPresenter.checkRecordId = intent.getStringExtra("checkRecordId") ?: ""
        mPresenter.status = intent.getStringExtra("status") ?: ""
        // The button depends on status alone, so it is set before any network result.
        showStartButton()
        mPresenter.getCheckRecordDetail()
    }

    private fun showStartButton() {
        // Only the exact status 待检查 shows the button; any other value hides it.
        mViewBinding.btnStart.visibility = if (mPresenter.status == "待检查") View.VISIBLE else View.GONE
    }

    override fun stopLoading() {
        // Besides the base loading stop, this also ends the pull-to-refresh spinner, which
        // otherwise stays visible after a refresh.
        super.stopLoading()
        if (mViewBinding.swipeRefreshLayout.isRefreshing) {
            mViewBinding.swipeRefreshLayout.isRefreshing = false
        }
    }

    override fun getCheckRecordDetail(data: CheckRecordDetail) {
        mPresenter.checkRecordDetail = data
        mPresenter.putDetailData(mViewBinding, data)
        mPresenter.getCheckRecordContentList()
    }

    override fun getCheckRecordContentList(data: PagingBean<CheckRecordContentItem>) {
        // putData gets the page just loaded and the page size, and its return is stored as
        // mPageNum for the next content request.
        mPresenter.mPageNum = contentAdapter.putData(data.datas, mPresenter.mPageNum, mPresenter.mPageSize)
    }

    override fun startCheckRecordResult(data: String?) {
        // Updates the status locally instead of reloading, hides the start button, and sets
        // RESULT_OK so the list screen learns of the change when this one closes.
        CommonToast.getInstance("开始成功").show()
        mPresenter.status = "检查中"
        showStartButton()
        setResult(Activity.RESULT_OK)
    }
}
