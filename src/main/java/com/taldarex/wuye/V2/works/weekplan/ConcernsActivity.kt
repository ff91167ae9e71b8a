/*
 * Drives three pages for one plan detail through the shared ConcernsManager singleton, which the
 * activity observes from initView until onDestroy. Tapping a record stores its pk_planrecord in
 * recordId and opens the evaluate page, so the next evaluation is sent for that record. The
 * manager answers with a ConcernsBean, an AppraiseResultOutBean or a status String. Every String
 * except the network-failure text makes the screen request both lists again.
 */
package com.taldarex.wuye.V2.works.weekplan

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.Base.BasePresenter
import com.taldarex.wuye.Base.BaseViewBindActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.works.weekplan.bean.AppraiseResultOutBean
import com.taldarex.wuye.V2.works.weekplan.bean.ConcernsBean
import com.taldarex.wuye.V2.works.weekplan.manager.ConcernsManager
import com.taldarex.wuye.databinding.ActivityConcernsBinding
import com.taldarex.wuye.widget.CommonToast
import java.util.Observable
import java.util.Observer

/**
 * 一条计划明细（extra pk_planreport_d、planreport_d_state，从周期计划的列表点开）的关注与评价：
 * 跟进记录（可关注；点一条记录即评价该记录）、评价、评价结果三页，都经 ConcernsManager。
 * 第一版代码只留下了本页的 ActivityConcernsBinding，内容按 ConcernsManager 的四个请求写成
 */
class ConcernsActivity : BaseViewBindActivity<ActivityConcernsBinding, BasePresenter<*, *>>(), Observer {

    /**
     * Reuses the plan row layout. The first line shows the creator and time; the second shows the
     * satisfaction and memo once the record is evaluated, and otherwise the follow label.
     */
    private val adapter = object : BaseQuickAdapter<ConcernsBean.RecordBean, BaseViewHolder>(R.layout.item_main_work_plan) {
        override fun convert(helper: BaseViewHolder, item: ConcernsBean.RecordBean) {
            helper.setText(R.id.tv_plan_content, "${item.createUserName.orEmpty()} ${item.createTime.orEmpty()}")
                    .setText(R.id.tv_plan_info, item.evaluatesatisfaction?.let { "$it ${item.evaluatememo.orEmpty()}" } ?: "关注")
        }
    }
    /**
     * Read lazily because the intent is not set yet when fields are initialized. A missing extra
     * becomes an empty id, and every request still carries it.
     */
    private val planId by lazy { intent.getStringExtra("pk_planreport_d").orEmpty() }
    /**
     * Null until a record is tapped, and cleared again after a successful evaluation, so an
     * evaluation made without tapping a record sends null.
     */
    private var recordId: String? = null
    private lateinit var pages: List<View>

    override fun getmViewBinding() = ActivityConcernsBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        layoutInflater.inflate(R.layout.layout_concerns_content, mViewBinding.content)
        // Collected after the content layout is inflated into the container, so pages holds that
        // layout's children in order and select(i) shows child i.
        pages = (0 until mViewBinding.content.childCount).map { mViewBinding.content.getChildAt(it) }
        val tabs = listOf(mViewBinding.tvConcernOne, mViewBinding.tvConcernTwo, mViewBinding.tvConcernThree)
        listOf("跟进记录", "评价", "评价结果").forEachIndexed { i, title -> tabs[i].text = title }
        listOf(mViewBinding.llConcernOne, mViewBinding.llConcernTwo, mViewBinding.llConcernThree)
                .forEachIndexed { i, tab -> tab.setOnClickListener { select(i) } }
        val list = findViewById<RecyclerView>(R.id.rv_concerns)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            recordId = adapter.data[position].pk_planrecord
            select(1)
        }
        findViewById<View>(R.id.btn_attention).setOnClickListener {
            ConcernsManager.getInstance().requestAttention(intent.getStringExtra("planreport_d_state").orEmpty(), planId)
        }
        findViewById<View>(R.id.btn_evaluate).setOnClickListener {
            val group = findViewById<RadioGroup>(R.id.rg_satisfaction)
            // With no button checked, the group's id is -1, findViewById finds nothing, and
            // satisfaction is sent as empty text.
            val satisfaction = group.findViewById<RadioButton>(group.checkedRadioButtonId)?.text?.toString().orEmpty()
            val memo = findViewById<EditText>(R.id.et_evaluate_memo).text.toString()
            ConcernsManager.getInstance().requestAppraise(satisfaction, memo, recordId, planId)
        }
        ConcernsManager.getInstance().addObserver(this)
        select(0)
    }

    override fun initData() {
        // Sent again from update after most status messages, so the record list and the result
        // refresh after an attention or an evaluation.
        ConcernsManager.getInstance().request("1", "20", "", planId)
        ConcernsManager.getInstance().requestAppraiseResult(planId)
    }

    private fun select(index: Int) {
        pages.forEachIndexed { i, page -> page.visibility = if (i == index) View.VISIBLE else View.GONE }
        listOf(mViewBinding.concernOneLine, mViewBinding.concernTwoLine, mViewBinding.concernThreeLine)
                .forEachIndexed { i, line -> line.visibility = if (i == index) View.VISIBLE else View.INVISIBLE }
        listOf(mViewBinding.tvConcernOne, mViewBinding.tvConcernTwo, mViewBinding.tvConcernThree)
                .forEachIndexed { i, tab -> tab.setTextColor(if (i == index) Color.parseColor("#1E88E5") else Color.DKGRAY) }
    }

    override fun update(o: Observable?, arg: Any?) {
        runOnUiThread {
            when (arg) {
                is ConcernsBean -> adapter.setNewData(arg.datas)
                is AppraiseResultOutBean -> findViewById<TextView>(R.id.tv_appraise_result).text =
                        arg.datas?.lastOrNull()?.let { "${it.evaluatesatisfaction.orEmpty()} ${it.evaluatememo.orEmpty()}" } ?: "暂无评价"
                is String -> {
                    CommonToast.getInstance(arg).show()
                    // Compared with the manager's exact success text; on a match, recordId is
                    // cleared and the result page opens.
                    if (arg == "评价成功") {
                        recordId = null
                        select(2)
                    }
                    // Skipped on the exact network-failure text, so a failed request is not
                    // followed by two more.
                    if (arg != "网络请求失败!") initData()
                }
            }
        }
    }

    override fun onDestroy() {
        ConcernsManager.getInstance().deleteObserver(this)
        super.onDestroy()
    }
}
