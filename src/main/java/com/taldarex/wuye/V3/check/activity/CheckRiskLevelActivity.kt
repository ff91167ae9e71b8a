/*
 * Lists risk levels for a single choice. initData asks the presenter for the list, and the
 * getRiskLevelList callback replaces the rows. A tap puts the chosen level into the result Intent
 * with RESULT_OK and finishes. Backing out without a tap leaves the result canceled.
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
import com.taldarex.wuye.V3.check.bean.CheckRiskLevel
import com.taldarex.wuye.V3.check.model.CheckRecordModel
import com.taldarex.wuye.V3.check.presenter.CheckRiskLevelPresenter
import com.taldarex.wuye.V3.check.view.CheckRiskLevelView
import com.taldarex.wuye.databinding.ActivityCheckSelectListBinding

/**
 * 选择风险程度: the risk levels; a tap returns the level under "data".
 */
class CheckRiskLevelActivity :
    BaseViewBindActivity<ActivityCheckSelectListBinding, CheckRiskLevelPresenter>(), CheckRiskLevelView {

    private val adapter = object : BaseQuickAdapter<CheckRiskLevel, BaseViewHolder>(R.layout.item_check_select_layout) {
        override fun convert(helper: BaseViewHolder, item: CheckRiskLevel) {
            helper.setText(R.id.name_tv, item.riskName)
        }
    }

    override fun getmViewBinding() = ActivityCheckSelectListBinding.inflate(layoutInflater)

    override fun initPresenter() {
        mPresenter = CheckRiskLevelPresenter()
        // Uses the same check-record model as the problem-type and organisation pickers; only the
        // presenter type differs.
        mPresenter.initPresenter(CheckRecordModel(), this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.mTitleLayout.setContentTitle("风险程度")
        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mViewBinding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            setResult(Activity.RESULT_OK, Intent().putExtra("data", adapter.data[position]))
            finish()
        }
    }

    override fun initData() {
        mPresenter.getRiskLevelList()
    }

    override fun getRiskLevelList(data: List<CheckRiskLevel>) {
        // Each response replaces all rows; this list has no paging.
        adapter.setNewData(data.toMutableList())
    }
}
