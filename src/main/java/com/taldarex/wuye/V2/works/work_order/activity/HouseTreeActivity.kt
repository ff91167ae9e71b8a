/*
 * Walks the property tree level by level until the user taps a node of the requested final type.
 * Tapping a non-final node pushes it onto path, shows the path as a slash-joined breadcrumb, and
 * asks the presenter for its children. The userPro and houseTree callbacks replace the list
 * contents. Back pops one level by reopening the parent, which reloads that parent's children. A
 * final pick returns the node and the project, taken as the first path entry.
 */
package com.taldarex.wuye.V2.works.work_order.activity

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.works.work_order.bean.HouseTreeBean
import com.taldarex.wuye.V2.works.work_order.model.HouseTreeModel
import com.taldarex.wuye.V2.works.work_order.presenter.HouseTreePresenter
import com.taldarex.wuye.V2.works.work_order.view.BaseHouseTreeView
import com.taldarex.wuye.V2.works.work_order.view.HouseTreeView

/**
 * 选择楼盘节点：项目 -> 楼栋 -> … -> 末级（extra LastNodeType，默认 house）。
 * extra projectBean 给出时从该项目下开始；选中末级节点（或无节点类型的节点，同 HouseTreeBean.isLastStage）后以
 * "data"（HouseTreeBean）返回，所在项目为 "checkedProject"。
 */
class HouseTreeActivity : BaseActivity<HouseTreePresenter>(), BaseHouseTreeView, HouseTreeView {
    private val adapter = object : BaseQuickAdapter<HouseTreeBean, BaseViewHolder>(R.layout.item_house_tree_layout) {
        override fun convert(helper: BaseViewHolder, item: HouseTreeBean) {
            helper.setText(R.id.node_name_tv, item.treeNodeName)
        }
    }

    /** 已进入的节点，返回键逐级退回 */
    private val path = ArrayList<HouseTreeBean>()
    /**
     * Node type that ends the walk. It is overwritten from the intent in initView before any node
     * can be opened.
     */
    private var lastNodeType = "house"

    override fun getLayoutId(): Int = R.layout.activity_house_tree

    override fun initPresenter() {
        mPresenter = HouseTreePresenter()
        mPresenter.initPresenter(HouseTreeModel(), this)
    }

    override fun initView() {
        lastNodeType = intent.getStringExtra("LastNodeType") ?: "house"
        val list = findViewById<RecyclerView>(R.id.house_tree_list)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        // Every row, at any depth, goes through open, which decides between descending and
        // returning.
        adapter.setOnItemClickListener { _, _, position -> open(adapter.data[position]) }
    }

    /** After initPresenter (BaseActivity runs initView first). */
    override fun initData() {
        // Safe cast: a missing or wrong-typed extra starts from the project list instead.
        val projectBean = intent.getSerializableExtra("projectBean") as? HouseTreeBean
        if (projectBean == null) {
            mPresenter.userPro("", "")
        } else {
            // Forced to "project" so open descends into it. If LastNodeType is "project", it is
            // returned at once instead.
            projectBean.nodeType = "project"
            open(projectBean)
        }
    }

    /**
     * Returns the node when its type equals lastNodeType or is empty; otherwise it descends.
     * Example: with lastNodeType "house", opening a building appends it to path and loads its
     * children, and tapping a house child returns that house with checkedProject set to path[0].
     */
    private fun open(bean: HouseTreeBean) {
        if (bean.nodeType == lastNodeType || bean.nodeType.isNullOrEmpty()) {
            // If nothing was entered yet (path empty), the picked node is itself reported as the
            // project.
            setResult(Activity.RESULT_OK, Intent().putExtra("data", bean).putExtra("checkedProject", path.firstOrNull() ?: bean))
            finish()
            return
        }
        path.add(bean)
        findViewById<TextView>(R.id.house_tree_path_tv).text = path.joinToString("/") { it.treeNodeName ?: "" }
        // The list is replaced only when the callback arrives, so the old level stays visible
        // until then.
        mPresenter.houseTree(bean.id, bean.nodeType)
    }

    override fun userPro(houseTreeBeans: List<HouseTreeBean>?) {
        // Projects are tagged "project" so open knows to descend into them.
        houseTreeBeans?.forEach { it.nodeType = "project" }
        adapter.setNewData(houseTreeBeans)
    }

    override fun houseTree(data: List<HouseTreeBean>?) {
        adapter.setNewData(data)
    }

    /**
     * Example: path [project, building] → drop building, pop project, and reopen it; open re-adds
     * it and reloads its children, leaving path [project]. With one entry or none, the screen
     * closes without a result.
     */
    override fun onBackPressed() {
        if (path.size > 1) {
            path.removeAt(path.size - 1)
            // The parent is removed too because open appends it again.
            val parent = path.removeAt(path.size - 1)
            open(parent)
        } else {
            super.onBackPressed()
        }
    }
}
