/*
 * Lists the leaf work types under one parent category and returns the chosen one. initData asks
 * QueryWorkTypePresenter for the tree under the WorkTypeParentId extra. queryWorkTypeTree walks
 * each top-level node depth-first and turns each node marked isLast into a row, paired with that
 * top-level node. A tap returns the leaf as "data" and its top-level node as "workTypeSecondBean".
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
import com.taldarex.wuye.V2.works.work_order.bean.WorkTypeBean
import com.taldarex.wuye.V2.works.work_order.bean.WorkTypeTreeBean
import com.taldarex.wuye.V2.works.work_order.model.QueryWorkTypeModel
import com.taldarex.wuye.V2.works.work_order.presenter.QueryWorkTypePresenter
import com.taldarex.wuye.V2.works.work_order.view.QueryWorkTypeView

/**
 * 选择子类别（extra WorkTypeParentId）：列出该大类下各二级类别的末级类别；选中后以 RESULT_OK 返回
 * "data"（末级类别）和 "workTypeSecondBean"（它所在的二级类别）。
 */
class SubCategoryActivity : BaseActivity<QueryWorkTypePresenter>(), QueryWorkTypeView {
    /** 每行一个末级类别，和它的二级类别 */
    private val adapter = object : BaseQuickAdapter<Pair<WorkTypeTreeBean, WorkTypeTreeBean>, BaseViewHolder>(R.layout.item_house_tree_layout) {
        override fun convert(helper: BaseViewHolder, item: Pair<WorkTypeTreeBean, WorkTypeTreeBean>) {
            // Only the leaf's fullName is shown; its second-level parent travels along in the Pair
            // unseen.
            helper.setText(R.id.node_name_tv, item.second.fullName)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_house_tree

    override fun initPresenter() {
        mPresenter = QueryWorkTypePresenter()
        mPresenter.initPresenter(QueryWorkTypeModel(), this)
    }

    override fun initView() {
        findViewById<TextView>(R.id.house_tree_path_tv).text = "选择子类别"
        val list = findViewById<RecyclerView>(R.id.house_tree_list)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val (second, leaf) = adapter.data[position]
            setResult(Activity.RESULT_OK, Intent().putExtra("data", leaf).putExtra("workTypeSecondBean", second))
            finish()
        }
    }

    override fun initData() {
        mPresenter.queryWorkTypeTree(intent.getStringExtra("WorkTypeParentId"))
    }

    override fun queryWorkTypeTree(data: List<WorkTypeTreeBean>?) {
        val rows = ArrayList<Pair<WorkTypeTreeBean, WorkTypeTreeBean>>()
        // Keeps walking below a node marked isLast. Example: top node A with children B (last) and
        // C (not last), where C has child D (last), gives rows (A,B) and (A,D); a top node that is
        // itself last also yields (A,A).
        fun addLeaves(second: WorkTypeTreeBean, node: WorkTypeTreeBean) {
            if (node.isLast) rows.add(Pair(second, node))
            node.children?.forEach { addLeaves(second, it) }
        }
        // Null data gives an empty list.
        data?.forEach { addLeaves(it, it) }
        adapter.setNewData(rows)
    }

    /**
     * This screen never uses this callback.
     */
    override fun queryWorkTypeParentForWork(data: WorkTypeBean?) {
    }
}
