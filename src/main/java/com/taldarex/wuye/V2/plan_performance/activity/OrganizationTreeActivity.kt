/*
 * Organisation picker of the plan-performance home: lists the organisations of the tenant and
 * returns the tapped one as "checkedItem" (an OrganizationTreeBean) with RESULT_OK.
 */
package com.taldarex.wuye.V2.plan_performance.activity

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.works.work_order.bean.OrgUserBean
import com.taldarex.wuye.V2.works.work_order.bean.OrganizationTreeBean
import com.taldarex.wuye.V2.works.work_order.model.OrganizationTreeModel
import com.taldarex.wuye.V2.works.work_order.presenter.OrganizationTreePresenter
import com.taldarex.wuye.V2.works.work_order.view.OrganizationTreeView

/**
 * Implements OrganizationTreeView, so it must also provide getOrgUsers, but only the organisation
 * callback feeds the list.
 */
class OrganizationTreeActivity : BaseActivity<OrganizationTreePresenter>(), OrganizationTreeView {

    /**
     * Created with the activity, so it exists before initView. Its data list is what the rows
     * display and also what the click handler reads, and it stays empty until getOrganizationTree
     * delivers.
     */
    private val adapter = object : BaseQuickAdapter<OrganizationTreeBean, BaseViewHolder>(R.layout.item_organization_tree_layout) {
        override fun convert(helper: BaseViewHolder, item: OrganizationTreeBean) {
            helper.setText(R.id.org_name_tv, item.name)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_organization_tree

    override fun initView() {
        val recyclerView = findViewById<RecyclerView>(R.id.mRecyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        // The position indexes adapter.data, the same list that setNewData filled, so the extra is
        // the bean of the tapped row. finish() then returns it at once, so each visit yields one
        // pick.
        adapter.setOnItemClickListener { _, _, position ->
            setResult(Activity.RESULT_OK, Intent().putExtra("checkedItem", adapter.data[position]))
            finish()
        }
    }

    override fun initPresenter() {
        mPresenter = OrganizationTreePresenter()
        mPresenter.initPresenter(OrganizationTreeModel(), this)
    }

    override fun initData() {
        // The arguments are fixed values, and the answer comes back through getOrganizationTree
        // below.
        mPresenter.getOrganizationTree(false, "", false)
    }

    override fun getOrganizationTree(data: List<OrganizationTreeBean>) {
        adapter.setNewData(data)
    }

    /**
     * User lists are not shown on this screen, so this callback does nothing.
     */
    override fun getOrgUsers(data: List<OrgUserBean>) {
    }
}
