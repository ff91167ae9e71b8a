/*
 * Walks the house tree downward from one project to pick a problem location. current holds the
 * node whose children are listed, starting as a project node built from the intent. Each tap on a
 * node that is not last-level makes it current and loads its children, replacing the list. The
 * presenter is an empty anonymous BasePresenter used as the observer's presenter argument, and the
 * tree request goes straight through houseTreeModel.
 */
package com.taldarex.wuye.V3.check.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.Base.BasePresenter
import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.Base.BaseViewBindActivity
import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.works.work_order.bean.HouseTreeBean
import com.taldarex.wuye.V2.works.work_order.model.HouseTreeModel
import com.taldarex.wuye.databinding.ActivityCheckSelectListBinding

/**
 * 选择问题位置: the project (extra "projectId") and the nodes below it, one level at a time. A tap
 * on a node with children opens them; 确定 in the title returns the node opened last, a tap on a
 * last-level node returns that node, each under "data".
 */
class SelectProblemLocationActivity :
    BaseViewBindActivity<ActivityCheckSelectListBinding, BasePresenter<HouseTreeModel, BaseView>>(), BaseView {

    /**
     * Starts as the project node built in initData. Because 确定 returns whatever is current,
     * confirming without any tap returns that project node.
     */
    private var current: HouseTreeBean? = null
    private val houseTreeModel = HouseTreeModel()

    private val adapter = object : BaseQuickAdapter<HouseTreeBean, BaseViewHolder>(R.layout.item_check_select_layout) {
        override fun convert(helper: BaseViewHolder, item: HouseTreeBean) {
            helper.setText(R.id.name_tv, item.name)
        }
    }

    override fun getmViewBinding() = ActivityCheckSelectListBinding.inflate(layoutInflater)

    override fun initPresenter() {
        mPresenter = object : BasePresenter<HouseTreeModel, BaseView>() {}
        mPresenter.initPresenter(houseTreeModel, this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.mTitleLayout.setContentTitle("问题位置")
        mViewBinding.mTitleLayout.setRightTitle("确定")
        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mViewBinding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val bean = adapter.data[position]
            // The walk only goes deeper: current is set only in initData and on a tap here, and
            // the list shows just the latest level.
            if (bean.isLastStage) {
                back(bean)
            } else {
                current = bean
                loadChildren(bean.id, bean.nodeType)
            }
        }
    }

    override fun initData() {
        val projectId = intent.getStringExtra("projectId") ?: ""
        // The project node is built locally with nodeType project, so it can be returned without a
        // request; its name falls back to 项目 when projectName is missing.
        current = HouseTreeBean().apply {
            id = projectId
            nodeType = "project"
            name = intent.getStringExtra("projectName") ?: "项目"
        }
        loadChildren(projectId, "project")
    }

    private fun loadChildren(id: String?, type: String?) {
        houseTreeModel.houseTree(id, type).subscribe(object : ResultObserver<List<HouseTreeBean>>(mPresenter) {
            override fun _onNext(result: List<HouseTreeBean>) {
                // Each level replaces the previous list. An empty result leaves an empty list
                // while current still points at the tapped node.
                adapter.setNewData(result.toMutableList())
            }
        })
    }

    override fun rightOnClick() {
        current?.let { back(it) }
    }

    private fun back(bean: HouseTreeBean) {
        setResult(Activity.RESULT_OK, Intent().putExtra("data", bean))
        finish()
    }
}
