package com.taldarex.wuye.V3.certificatephoto.activity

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
 * Picks one person: the organisations of the tree (shown flat), then the people of the tapped
 * organisation (userauth/user/info/orgUsersByApp). The person goes back as an OrgUserBean under
 * `checkedItem`.
 */
class OrganizationPersonSingleActivity : BaseActivity<OrganizationTreePresenter>(), OrganizationTreeView {

    private var orgs: List<OrganizationTreeBean> = listOf()
    private var users: List<OrgUserBean>? = null

    private val nameAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_fixed_assets_tree_layout) {
        override fun convert(helper: BaseViewHolder, item: String) {
            helper.setText(R.id.name_tv, item)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_organization_person_single

    override fun initPresenter() {
        mPresenter = OrganizationTreePresenter()
        mPresenter.initPresenter(OrganizationTreeModel(), this)
    }

    override fun initView() {
        val list = findViewById<RecyclerView>(R.id.mRecyclerView)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = nameAdapter
        nameAdapter.setOnItemClickListener { _, _, position ->
            val people = users
            if (people == null) {
                mPresenter.getOrgUsers(orgs[position].id)
            } else {
                setResult(Activity.RESULT_OK, Intent().putExtra("checkedItem", people[position]))
                finish()
            }
        }
    }

    override fun initData() {
        mPresenter.getOrganizationTree(false, null, true)
    }

    override fun getOrganizationTree(data: List<OrganizationTreeBean>) {
        orgs = data
        nameAdapter.setNewData(data.map { it.name })
    }

    override fun getOrgUsers(data: List<OrgUserBean>) {
        users = data
        nameAdapter.setNewData(data.map { it.realName })
    }
}
