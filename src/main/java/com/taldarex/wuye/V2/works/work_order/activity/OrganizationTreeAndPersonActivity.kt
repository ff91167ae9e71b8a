package com.taldarex.wuye.V2.works.work_order.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.normalInspection.util.IntentDataHelper
import com.taldarex.wuye.V2.works.work_order.bean.OrgUserBean
import com.taldarex.wuye.V2.works.work_order.bean.OrganizationTreeBean
import com.taldarex.wuye.V2.works.work_order.model.OrganizationTreeModel
import com.taldarex.wuye.V2.works.work_order.presenter.OrganizationTreePresenter
import com.taldarex.wuye.V2.works.work_order.view.OrganizationTreeView

/**
 * Picks people: the organisations of the tree (shown flat), then the people of the tapped organisation
 * (userauth/user/info/orgUsersByApp). Here several: each tap checks or unchecks one; back returns to the
 * organisations, so people of several organisations can be checked. The title's right button returns the
 * checked people as a List<OrgUserBean> through IntentDataHelper, its key under `personKey`.
 * OrganizationPersonSingleActivity picks one: the tapped person goes back as an OrgUserBean under `checkedItem`.
 */
open class OrganizationTreeAndPersonActivity : BaseActivity<OrganizationTreePresenter>(), OrganizationTreeView {

    /** One person, returned at the tap. */
    protected open val single = false

    private var orgs: List<OrganizationTreeBean> = listOf()
    private var users: List<OrgUserBean>? = null
    private val checked = LinkedHashMap<String, OrgUserBean>()

    private val nameAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_fixed_assets_tree_layout) {
        override fun convert(helper: BaseViewHolder, item: String) {
            helper.setText(R.id.name_tv, item)
            val person = users?.getOrNull(helper.adapterPosition)
            if (!single) helper.getView<View>(R.id.name_tv).setBackgroundResource(
                if (person != null && checked.containsKey(person.id)) R.drawable.common_filter_checked else R.drawable.common_filter_unchecked
            )
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_organization_tree_and_person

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
            } else if (single) {
                setResult(Activity.RESULT_OK, Intent().putExtra("checkedItem", people[position]))
                finish()
            } else {
                val person = people[position]
                if (checked.remove(person.id) == null) checked[person.id] = person
                nameAdapter.notifyItemChanged(position)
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

    override fun rightOnClick() {
        setResult(Activity.RESULT_OK, Intent().putExtra("personKey", IntentDataHelper.putData(ArrayList(checked.values))))
        finish()
    }

    override fun onBackPressed() {
        if (users != null && !single) {
            users = null
            nameAdapter.setNewData(orgs.map { it.name })
        } else {
            super.onBackPressed()
        }
    }
}
