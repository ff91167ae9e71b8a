/*
 * Loads the fixed-asset type tree and flattens it into one list, indenting each level with a
 * full-width space. The screen finishes with the tapped row as its RESULT_OK result. The tree
 * arrives through the subscription in initData, which passes it to requestFixedAssetsTypeTree to
 * build the rows.
 */
package com.taldarex.wuye.V3.fixedAssets.activity

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.Base.BasePresenter
import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.works.work_order.bean.CheckBean
import com.taldarex.wuye.V3.fixedAssets.bean.FixedAssetsType
import com.taldarex.wuye.V3.fixedAssets.model.FixedAssetsLedgerModel
import com.taldarex.wuye.V3.fixedAssets.view.FixedAssetsTypeView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Picks one fixed-asset type from the type tree (shown flat, children indented) and returns it as
 * the CheckBean extra `checkedItem`.
 */
class FixedAssetsTypeActivity : BaseActivity<BasePresenter<FixedAssetsLedgerModel, FixedAssetsTypeView>>(),
    FixedAssetsTypeView {

    private val typeAdapter = object : BaseQuickAdapter<CheckBean, BaseViewHolder>(R.layout.item_fixed_assets_tree_layout) {
        override fun convert(helper: BaseViewHolder, item: CheckBean) {
            helper.setText(R.id.name_tv, item.treeNodeName)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_fixed_assets_type

    override fun initPresenter() {
        // A bare anonymous BasePresenter is enough, because the screen's only request is issued
        // directly in initData.
        mPresenter = object : BasePresenter<FixedAssetsLedgerModel, FixedAssetsTypeView>() {}
        mPresenter.initPresenter(FixedAssetsLedgerModel(), this)
    }

    override fun initView() {
        val list = findViewById<RecyclerView>(R.id.mRecyclerView)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = typeAdapter
        typeAdapter.setOnItemClickListener { _, _, position ->
            setResult(Activity.RESULT_OK, Intent().putExtra("checkedItem", typeAdapter.data[position]))
            finish()
        }
    }

    override fun initData() {
        // observeOn delivers the reply on the main thread, where the adapter may be changed.
        FixedAssetsLedgerModel().requestFixedAssetsTypeTree(mapOf())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<List<FixedAssetsType>>(mPresenter) {
                override fun _onNext(data: List<FixedAssetsType>) {
                    requestFixedAssetsTypeTree(data)
                }
            })
    }

    override fun requestFixedAssetsTypeTree(data: List<FixedAssetsType>) {
        val rows = mutableListOf<CheckBean>()
        fun add(nodes: List<FixedAssetsType>?, depth: Int) {
            nodes?.forEach {
                rows.add(CheckBean(it.id, "　".repeat(depth) + it.name))
                add(it.children, depth + 1)
            }
        }
        add(data, 0)
        // setNewData replaces any earlier rows, so loading again does not duplicate the list.
        typeAdapter.setNewData(rows)
    }
}
