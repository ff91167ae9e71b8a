/*
 * Pages through organisations or customers for a single choice. initData requests the first page
 * and load-more requests the next ones. Each response goes through putData, whose return becomes
 * the presenter's pageNum, so the paging state lives on the presenter. A tap returns that
 * OrgCustomer under data with RESULT_OK.
 */
package com.taldarex.wuye.V3.check.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.Base.BaseViewBindActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.Utils.putData
import com.taldarex.wuye.V2.learn.bean.PagingBean
import com.taldarex.wuye.V3.check.bean.OrgCustomer
import com.taldarex.wuye.V3.check.model.CheckRecordModel
import com.taldarex.wuye.V3.check.presenter.OrgCustomPresenter
import com.taldarex.wuye.V3.check.view.OrgCustomerView
import com.taldarex.wuye.databinding.ActivityCheckSelectListBinding

/**
 * 选择问题归属方: organisations or customers page by page; a tap returns the row under "data".
 */
class OrgCustomListActivity :
    BaseViewBindActivity<ActivityCheckSelectListBinding, OrgCustomPresenter>(), OrgCustomerView {

    private val adapter = object : BaseQuickAdapter<OrgCustomer, BaseViewHolder>(R.layout.item_check_select_layout) {
        override fun convert(helper: BaseViewHolder, item: OrgCustomer) {
            // The name comes from the nested orgCustomer; a row where that is null shows no text.
            helper.setText(R.id.name_tv, item.orgCustomer?.name)
        }
    }

    override fun getmViewBinding() = ActivityCheckSelectListBinding.inflate(layoutInflater)

    override fun initPresenter() {
        mPresenter = OrgCustomPresenter()
        mPresenter.initPresenter(CheckRecordModel(), this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.mTitleLayout.setContentTitle("问题归属方")
        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mViewBinding.recyclerView.adapter = adapter
        // Load-more and initData call the same request and rely on pageNum to choose the page.
        adapter.setOnLoadMoreListener({ mPresenter.getOrgCustomerList() }, mViewBinding.recyclerView)
        adapter.setOnItemClickListener { _, _, position ->
            setResult(Activity.RESULT_OK, Intent().putExtra("data", adapter.data[position]))
            finish()
        }
    }

    override fun initData() {
        mPresenter.getOrgCustomerList()
    }

    override fun getOrgCustomerList(data: PagingBean<OrgCustomer>) {
        // Only data.datas is read from the response; its other paging fields are not used here.
        mPresenter.pageNum = adapter.putData(data.datas, mPresenter.pageNum, mPresenter.pageSize)
    }
}
