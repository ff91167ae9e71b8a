/*
 * Lets the user pick a department from an organisation tree and returns it to the caller. A
 * TreeDataFragment shows the tree and calls back into this activity: initTreeData asks the
 * presenter for the departments of the given orgId, and getOrganizationTree keeps the root list
 * and displays it. Opening a node shows its children, and the 全部 node shows the root list again.
 * Checking a node finishes the activity with that bean, and loading, errors and back presses are
 * handed to the fragment.
 */
package com.taldarex.wuye.V2.works.work_order.activity

import android.app.Activity
import android.content.Intent
import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.works.work_order.bean.OrganizationTreeBean
import com.taldarex.wuye.V2.works.work_order.bean.TreeBean
import com.taldarex.wuye.V2.works.work_order.bean.TreeType
import com.taldarex.wuye.V2.works.work_order.fragment.TreeDataFragment
import com.taldarex.wuye.V2.works.work_order.model.OrganizationTreeModel
import com.taldarex.wuye.V2.works.work_order.presenter.OrganizationTreePresenter
import com.taldarex.wuye.V2.works.work_order.view.DepartmentListView
import java.io.Serializable

class DepartmentListActivity : BaseActivity<OrganizationTreePresenter>(), TreeDataFragment.TreeDataListener, DepartmentListView {
    override fun getLayoutId(): Int = R.layout.activity_department_list

    private lateinit var treeDataFragment: TreeDataFragment
    private var data = mutableListOf<OrganizationTreeBean>()
    private var orgId = ""
    override fun initView() {
        treeDataFragment = TreeDataFragment.newInstance("选择领料部门", TreeType.MultiSingle)
        val beginTransaction = supportFragmentManager.beginTransaction()
        beginTransaction.replace(R.id.mFrame_layout, treeDataFragment)
        beginTransaction.commit()
        // treeDataFragment is assigned in this method, before any presenter callback or delegated
        // method reads the lateinit field.
        treeDataFragment.setTreeDataListener(this)
    }

    override fun initPresenter() {
        mPresenter = OrganizationTreePresenter()
        mPresenter.initPresenter(OrganizationTreeModel(), this)
    }

    override fun initTreeData() {
        // A missing orgId is sent as an empty string.
        orgId = intent.getStringExtra("orgId") ?: ""
        mPresenter.getOrgDept(orgId)
    }

    override fun requestTreeData(treeBean: TreeBean) {
        if (treeBean.treeNodeName == "全部") {
            treeDataFragment.setTreeData(data)
        } else {
            if (treeBean is OrganizationTreeBean) {
                treeDataFragment.setTreeData(treeBean.child)
            }
        }
    }

    override fun itemChecked(treeBean: TreeBean) {
        val i = Intent()
        // The checked bean must be Serializable or this cast throws; the caller reads it under the
        // "data" key.
        i.putExtra("data", treeBean as Serializable)
        setResult(Activity.RESULT_OK, i)
        finish()
    }

    override fun getOrganizationTree(list: List<OrganizationTreeBean>?) {
        data.clear()
        if (!list.isNullOrEmpty())
            // data keeps a copy for the 全部 node, while the fragment gets the list itself, null
            // included.
            data.addAll(list)
        treeDataFragment.setTreeData(list)
    }

    override fun startLoading() {
        treeDataFragment.startLoading()
    }

    override fun stopLoading() {
        treeDataFragment.stopLoading()
    }

    override fun showMessage(msg: String?) {
        treeDataFragment.showErrorMessage(msg)
    }

    override fun onBackPressed() {
        // super is not called, so this activity never finishes on back by itself; the fragment
        // decides.
        treeDataFragment.onBackPressed()
    }
}
