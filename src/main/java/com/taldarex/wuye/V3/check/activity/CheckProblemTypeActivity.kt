/*
 * Lists problem types so the user can pick one. initData asks the presenter for the list, and the
 * getProblemTypeList callback replaces the adapter's rows. A row tap puts that item into the
 * result Intent under data with RESULT_OK, then closes the screen. No paging or empty view is set
 * up here.
 */
package com.taldarex.wuye.V3.check.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.Base.BaseViewBindActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.V3.check.bean.CheckProblemType
import com.taldarex.wuye.V3.check.model.CheckRecordModel
import com.taldarex.wuye.V3.check.presenter.CheckProblemTypePresenter
import com.taldarex.wuye.V3.check.view.CheckProblemTypeView
import com.taldarex.wuye.databinding.ActivityCheckSelectListBinding

/**
 * 选择问题分类: the enabled problem types; a tap returns the type under "data".
 */
class CheckProblemTypeActivity :
    BaseViewBindActivity<ActivityCheckSelectListBinding, CheckProblemTypePresenter>(), CheckProblemTypeView {

    private val adapter = object : BaseQuickAdapter<CheckProblemType, BaseViewHolder>(R.layout.item_check_select_layout) {
        override fun convert(helper: BaseViewHolder, item: CheckProblemType) {
            helper.setText(R.id.name_tv, item.name)
        }
    }

    override fun getmViewBinding() = ActivityCheckSelectListBinding.inflate(layoutInflater)

    override fun initPresenter() {
        mPresenter = CheckProblemTypePresenter()
        // Binds the presenter to the check-record model and to this screen, which receives the
        // list callback.
        mPresenter.initPresenter(CheckRecordModel(), this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.mTitleLayout.setContentTitle("问题分类")
        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mViewBinding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            setResult(Activity.RESULT_OK, Intent().putExtra("data", adapter.data[position]))
            finish()
        }
    }

    override fun initData() {
        mPresenter.getProblemTypeList()
    }

    override fun getProblemTypeList(data: List<CheckProblemType>) {
        // Copies the result into a mutable list because setNewData takes one; each call replaces
        // all rows.
        adapter.setNewData(data.toMutableList())
    }
}
