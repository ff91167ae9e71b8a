/*
 * Lists the history entries passed in the intent, one row each, with no presenter or network call.
 * Each row shows the rectification line, plus an audit line only when the entry has an audit id.
 */
package com.taldarex.wuye.sas.quality.activity

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.Base.BasePresenter
import com.taldarex.wuye.R
import com.taldarex.wuye.sas.quality.bean.QualityHistory

/**
 * The rounds of one rectification bill ("items", from its detail): each rectification with its
 * date and text, and the audit of it when there is one.
 */
class QualityHistoryListActivity : BaseActivity<BasePresenter<*, *>>() {

    override fun getLayoutId(): Int = R.layout.activity_quality_history_list

    override fun initView() {
        // The generic list type cannot be checked at runtime, hence the suppression. An extra that
        // is missing or not a List falls back to an empty list.
        @Suppress("UNCHECKED_CAST")
        val items = intent.getSerializableExtra("items") as? List<QualityHistory> ?: listOf()
        val recycler = findViewById<RecyclerView>(R.id.quality_history_recycler)
        recycler.layoutManager = LinearLayoutManager(this)
        // toMutableList is used because the adapter takes a mutable list.
        recycler.adapter = object : BaseQuickAdapter<QualityHistory, BaseViewHolder>(R.layout.item_quality_history, items.toMutableList()) {
            override fun convert(helper: BaseViewHolder, item: QualityHistory) {
                helper.setText(R.id.tv_history_finish, "${item.finishDate ?: ""} ${item.finishContent ?: ""}")
                // An empty or null auditId leaves the audit line blank. Otherwise the line joins
                // type, result and content with spaces, and any null part shows as blank.
                helper.setText(R.id.tv_history_audit, if (item.auditId.isNullOrEmpty()) ""
                    else "${item.auditType ?: ""} ${item.auditResult ?: ""} ${item.auditContent ?: ""}")
            }
        }
    }
}
