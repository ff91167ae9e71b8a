/*
 * Lets the user pick the person who receives materials from the users of one organization, and
 * returns that person to the caller. MaterialRequestPresenter queries the users, and the result is
 * kept in data and shown as a flat list in a TreeDataFragment. Loading, errors and the back key
 * are handed to that fragment. Picking an entry finishes the activity with that entry as the
 * "data" extra.
 */
package com.taldarex.wuye.V2.works.work_order.activity

import android.app.Activity
import android.content.Intent
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.works.work_order.bean.ReceivingMaterialsPerson
import com.taldarex.wuye.V2.works.work_order.bean.TreeBean
import com.taldarex.wuye.V2.works.work_order.bean.TreeType
import com.taldarex.wuye.V2.works.work_order.fragment.TreeDataFragment
import com.taldarex.wuye.V2.works.work_order.model.MaterialRequestModel
import com.taldarex.wuye.V2.works.work_order.presenter.MaterialRequestPresenter
import com.taldarex.wuye.V2.works.work_order.view.ReceivingMaterialsPersonView
import java.io.Serializable

/**
 * 描述：领取人
 */
class ReceivingMaterialsPersonActivity : BaseActivity<MaterialRequestPresenter>(),
    TreeDataFragment.TreeDataListener, ReceivingMaterialsPersonView {
    private lateinit var treeDataFragment: TreeDataFragment
    /**
     * Holds a copy of the last query result, and is left empty when that result is null or empty.
     */
    private val data: MutableList<ReceivingMaterialsPerson> = mutableListOf()
    /**
     * If the extra is absent, this stays empty and the query sends [""] as the company list.
     */
    private var orgId: String = ""
    override fun initView() {
        treeDataFragment = TreeDataFragment.newInstance(
            "选择领料人",
            TreeType.LastSingle
        )
        val beginTransaction = supportFragmentManager.beginTransaction()
        beginTransaction.replace(R.id.mFrame_layout, treeDataFragment)
        beginTransaction.commit()
        treeDataFragment.setTreeDataListener(this)
    }

    override fun initPresenter() {
        mPresenter = MaterialRequestPresenter()
        mPresenter.initPresenter(MaterialRequestModel(), this)
    }

    override fun initData() {
        orgId = intent.getStringExtra("orgId") ?: ""
    }

    override fun initTreeData() {
        // The first run returns the JsonObject built by apply, so with orgId "A" the request sent
        // is {"companyIds":["A"],"withSealed":false}.
        JsonArray().run {
            add(orgId)
            JsonObject().apply {
                add("companyIds", this@run)
                addProperty("withSealed", false)
            }
        }.run {
            mPresenter.queryCompanyUsers(this.toString())
        }
    }

    override fun requestTreeData(treeBean: TreeBean) {
        // The list has only one level, so any node request just shows the cached users again.
        treeDataFragment.setTreeData(data)
    }

    override fun itemChecked(treeBean: TreeBean) {
        val intent = Intent()
        intent.putExtra("data", treeBean as Serializable)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_receiving_materials_person
    }

    override fun receivingMaterialsPerson(list: MutableList<ReceivingMaterialsPerson>?) {
        data.clear()
        if (!list.isNullOrEmpty()) {
            data.addAll(list)
        }
        // The original list is passed, so a null result reaches the fragment as null.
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

    /**
     * super is not called; the fragment decides whether the screen closes.
     */
    override fun onBackPressed() {
        treeDataFragment.onBackPressed()
    }
}
