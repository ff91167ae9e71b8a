/*
 * Loads a material-category tree for an organization and returns the category the user picks to
 * the calling screen. It embeds a TreeDataFragment and registers itself as that fragment's
 * listener. The presenter's results, loading state and errors are all passed on to the fragment. A
 * root-level copy is kept so that the "全部" node can show the top level again. Picking an item
 * finishes with RESULT_OK and puts the item under "data".
 */
package com.taldarex.wuye.V2.works.work_order.activity

import android.app.Activity
import android.content.Intent

import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.works.work_order.bean.InventoryTypeBean
import com.taldarex.wuye.V2.works.work_order.bean.TreeBean
import com.taldarex.wuye.V2.works.work_order.bean.TreeType
import com.taldarex.wuye.V2.works.work_order.fragment.TreeDataFragment
import com.taldarex.wuye.V2.works.work_order.model.MaterialRequestModel
import com.taldarex.wuye.V2.works.work_order.presenter.MaterialRequestPresenter
import com.taldarex.wuye.V2.works.work_order.view.InventoryTypeTreeView

import java.io.Serializable

/**
 *@描述 物料类别选择
 */
class MaterialTypeActivity : BaseActivity<MaterialRequestPresenter>(), TreeDataFragment.TreeDataListener, InventoryTypeTreeView {

    private lateinit var treeDataFragment: TreeDataFragment

    /**
     * Holds the root categories from the last load. It stays empty until a load returns.
     */
    private val data = mutableListOf<InventoryTypeBean>()

    private var orgId = ""

    override fun getLayoutId()= R.layout.activity_inventory_type_list

    override fun initView() {
        treeDataFragment = TreeDataFragment.newInstance("物料类别", TreeType.MultiSingle)
        supportFragmentManager.beginTransaction().replace(R.id.mFrame_layout, treeDataFragment).commit()
        treeDataFragment.setTreeDataListener(this)
    }

    override fun initPresenter() {
        mPresenter = MaterialRequestPresenter()
        mPresenter.initPresenter(MaterialRequestModel(), this)
    }

    override fun initTreeData() {
        // If the extra is missing, it becomes an empty string, and the request is still sent with
        // empty companyIds.
        orgId = intent.getStringExtra("orgId") ?: ""
        val param = mutableMapOf<String, String>()
        param["companyIds"] = orgId
        param["withCompanyType"] = "true"
        mPresenter.getInventoryTypeTree(param)
    }

    override fun requestTreeData(treeBean: TreeBean) {
        // "全部" shows the cached roots again. Any other node shows its own children. Nodes that are
        // not InventoryTypeBean are ignored.
        if (treeBean.treeNodeName.equals("全部")) {
            treeDataFragment.setTreeData(data)
        } else if (treeBean is InventoryTypeBean) {
            treeDataFragment.setTreeData(treeBean.child)
        }
    }


    override fun itemChecked(treeBean: TreeBean) {
        val intent = Intent()
        // The chosen bean must be Serializable, or this cast throws ClassCastException.
        intent.putExtra("data", treeBean as Serializable)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun getInventoryTypeTree(list: MutableList<InventoryTypeBean>?) {
        this.data.clear()
        // A null or empty result leaves the cache empty, but the fragment still gets the raw list,
        // even when it is null.
        if (list != null && list.isNotEmpty()) {
            this.data.addAll(list)
        }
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
     * Back presses go only to the fragment. The activity's default back handling never runs here.
     */
    override fun onBackPressed() {
        treeDataFragment.onBackPressed()
    }
}
