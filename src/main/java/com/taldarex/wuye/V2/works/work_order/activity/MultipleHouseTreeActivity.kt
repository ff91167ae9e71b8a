/*
 * Lets the user pick a public-area node from a drill-down tree and returns it to the caller. A
 * TreeDataFragment shows the tree. HouseTreePresenter fetches each level with
 * multipleHouseTree(id, type, resourceType), and its data, loading and error callbacks all go to
 * that fragment. The fragment calls requestTreeData when a node is opened and itemChecked when one
 * is picked. cacheData collects the opened nodes along the way and is returned with the result.
 */
package com.taldarex.wuye.V2.works.work_order.activity

import android.app.Activity
import android.content.Intent
import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.works.work_order.bean.HouseTreeBean
import com.taldarex.wuye.V2.works.work_order.bean.TreeBean
import com.taldarex.wuye.V2.works.work_order.bean.TreeType
import com.taldarex.wuye.V2.works.work_order.fragment.TreeDataFragment
import com.taldarex.wuye.V2.works.work_order.model.HouseTreeModel
import com.taldarex.wuye.V2.works.work_order.presenter.HouseTreePresenter
import com.taldarex.wuye.V2.works.work_order.view.BaseHouseTreeView
import java.io.Serializable

/**
 * 描述：公共区域树
 */
class MultipleHouseTreeActivity : BaseActivity<HouseTreePresenter>(),
    BaseHouseTreeView, TreeDataFragment.TreeDataListener {
    private var projectId: String = ""
    private var projectBean: HouseTreeBean? = null
    /**
     * Created in initView; the presenter callbacks and the back key all use it, so initView must
     * run before any of them.
     */
    private lateinit var treeDataFragment: TreeDataFragment
    /**
     * Holds one bean per nodeType, so opening two nodes of the same type keeps only the later one;
     * the caller's project is stored under "project".
     */
    private val cacheData: HashMap<String, HouseTreeBean> = hashMapOf()
    override fun initView() {
        treeDataFragment = TreeDataFragment.newInstance(
            "选择公区档案",
            TreeType.LastSingleArrow
        )
        val beginTransaction = supportFragmentManager.beginTransaction()
        beginTransaction.replace(R.id.multiple_house_tree_layout, treeDataFragment)
        beginTransaction.commit()
        treeDataFragment.setTreeDataListener(this)
    }

    override fun initPresenter() {
        mPresenter = HouseTreePresenter()
        mPresenter.initPresenter(HouseTreeModel(), this)
    }

    override fun initTreeData() {
        // A missing extra, or one that is not a HouseTreeBean, yields null, and the tree then
        // starts at the top with an empty id and type.
        projectBean = intent.getSerializableExtra("projectBean") as? HouseTreeBean
        resetToFirstLoad(false)
        //初始化公共区域树显示在所选的项目下
        if (projectBean == null) {
            mPresenter.multipleHouseTree("", "", resourceType)
        } else {
            // For example, a project with id "P1" requests ("P1", "project", resourceType), and
            // projectId keeps "P1" for later "全部" clicks.
            projectBean!!.run {
                projectId = id
                mPresenter.multipleHouseTree(projectId, "project", resourceType)
                cacheData["project"] = this
            }
        }
    }

    override fun requestTreeData(treeBean: TreeBean) {
        //点击的是全部进行切换 其他则根据当前选中项的nodeId和nodeType进行切换数据
        if (treeBean.treeNodeName == "全部") {
            if (projectId.isBlank()) {
                mPresenter.multipleHouseTree("", "", resourceType)
            } else {
                mPresenter.multipleHouseTree(projectId, "project", resourceType)
            }
        } else {
            mPresenter.multipleHouseTree(
                treeBean.treeNodeId,
                treeBean.nodeType,
                resourceType
            )
        }
        cacheData.run {
            val nodeType = treeBean.nodeType
            // A node with no type, or one that is not a HouseTreeBean, is still requested but not
            // cached.
            if (!nodeType.isNullOrEmpty() && treeBean is HouseTreeBean) {
                put(nodeType, treeBean)
            }
        }
    }

    override fun itemChecked(treeBean: TreeBean) {
        cacheData.run {
            val nodeType = treeBean.nodeType
            if (!nodeType.isNullOrEmpty() && treeBean is HouseTreeBean) {
                put(nodeType, treeBean)
            }
        }
        val intent = Intent()
        // The picked node must be Serializable or this cast throws.
        intent.putExtra("data", treeBean as Serializable)
        intent.putExtra("cacheData", cacheData as Serializable)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_multiple_house_tree
    }

    override fun houseTree(houseTreeBeans: MutableList<HouseTreeBean>?) {
        treeDataFragment.setTreeData(houseTreeBeans)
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
     * super is not called, so the fragment decides whether the screen closes.
     */
    override fun onBackPressed() {
        treeDataFragment.onBackPressed()
    }

    companion object {
        const val resourceType: String = "公共区域"
    }
}
