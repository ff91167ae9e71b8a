/*
 * Shows plan details in four tabs, each filled by its own manager singleton, and observes all four
 * managers from initView until onDestroy. The page field holds the selected tab. loadData starts
 * the loading indicator and asks that tab's manager, and update drops notifications from any other
 * manager. Tapping a row opens ConcernsActivity with the plan's id and state as extras, under the
 * names that screen reads.
 */
package com.taldarex.wuye.V2.works.weekplan

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.Base.BasePresenter
import com.taldarex.wuye.Interface.TabSelectListener
import com.taldarex.wuye.R
import com.taldarex.wuye.Utils.TabPagerUtil
import com.taldarex.wuye.V2.works.weekplan.bean.MyplanBean
import com.taldarex.wuye.V2.works.weekplan.manager.MyAuditePlanManager
import com.taldarex.wuye.V2.works.weekplan.manager.MyPlanManager
import com.taldarex.wuye.V2.works.weekplan.manager.MySubordinatePlanManager
import com.taldarex.wuye.V2.works.weekplan.manager.MyworkManager
import com.taldarex.wuye.widget.CommonToast
import net.lucode.hackware.magicindicator.MagicIndicator
import java.util.Observable
import java.util.Observer

/**
 * 周期计划（菜单 app_0041）：我的计划、下属计划、待审核计划、我的工作（未完成），各由其 manager 查询
 * queryPlanReportBill_d 并通知本页；点一条计划明细打开其关注与评价（ConcernsActivity）。
 * 第一版代码只留下了本页的名字，内容按这些 manager 写成
 */
class MainWorkActivity : BaseActivity<BasePresenter<*, *>>(), Observer {

    private val titles = listOf("我的计划", "下属计划", "待审核", "我的工作")
    private val adapter = object : BaseQuickAdapter<MyplanBean.PlanBean, BaseViewHolder>(R.layout.item_main_work_plan) {
        override fun convert(helper: BaseViewHolder, item: MyplanBean.PlanBean) {
            // A Finish value of "1" shows completed; "0", null or any other value shows not
            // completed.
            helper.setText(R.id.tv_plan_content, item.planContent.orEmpty())
                    .setText(R.id.tv_plan_info, "${item.userName.orEmpty()} ${item.endDate.orEmpty()} ${if (item.finish == "1") "已完成" else "未完成"}")
        }
    }
    /**
     * Index of the selected tab, 0 to 3 in the order of titles; starting at 0 makes the first load
     * fetch my plans.
     */
    private var page = 0

    override fun getLayoutId() = R.layout.activity_main_work

    override fun initView() {
        titleLayout.setContentTitle("周期计划")
        val list = findViewById<RecyclerView>(R.id.mRecyclerView)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val plan = adapter.data[position]
            startActivity(Intent(this, ConcernsActivity::class.java)
                    .putExtra("pk_planreport_d", plan.pk_planreport_d).putExtra("planreport_d_state", plan.planreport_d_state))
        }
        TabPagerUtil.initTabByViewPager1(this, titles, findViewById<MagicIndicator>(R.id.magic_indicator), true,
                onSelectItem = TabSelectListener {
                    // The selected index is stored before loadData, so the request and the later
                    // update both use the new tab.
                    page = it
                    loadData()
                })
        MyPlanManager.getInstance().addObserver(this)
        MySubordinatePlanManager.getInstance().addObserver(this)
        MyAuditePlanManager.getInstance().addObserver(this)
        MyworkManager.getInstance().addObserver(this)
    }

    override fun initData() {
        loadData()
    }

    private fun loadData() {
        startLoading()
        // The four calls share their first two arguments and differ only in the fixed strings
        // after them. The tab order here must match the order in update.
        when (page) {
            0 -> MyPlanManager.getInstance().getMyplan(1, "4", "", "", "", "0", "")
            1 -> MySubordinatePlanManager.getInstance().getMyplan(1, "4", "", "", "", "1", "")
            2 -> MyAuditePlanManager.getInstance().getMyplan(1, "4", "", "", "", "", "3")
            else -> MyworkManager.getInstance().getMyplan(1, "4", "", "0", "", "0", "")
        }
    }

    override fun update(o: Observable?, arg: Any?) {
        runOnUiThread {
            val current: Any = when (page) {
                0 -> MyPlanManager.getInstance()
                1 -> MySubordinatePlanManager.getInstance()
                2 -> MyAuditePlanManager.getInstance()
                else -> MyworkManager.getInstance()
            }
            // Checks identity against the current tab's manager. If the user moves from tab 0 to
            // tab 1 before tab 0 answers, that reply is dropped, the loading indicator stays on,
            // and tab 1's reply fills the list.
            if (o !== current) return@runOnUiThread
            stopLoading()
            // A String is shown as a toast and leaves the list as it was.
            when (arg) {
                is MyplanBean -> adapter.setNewData(arg.datas)
                is String -> CommonToast.getInstance(arg).show()
            }
        }
    }

    override fun onDestroy() {
        // Removes each of the four observers added in initView.
        MyPlanManager.getInstance().deleteObserver(this)
        MySubordinatePlanManager.getInstance().deleteObserver(this)
        MyAuditePlanManager.getInstance().deleteObserver(this)
        MyworkManager.getInstance().deleteObserver(this)
        super.onDestroy()
    }
}
