/*
 * 储备计划 (menu app_0091, extra "menusBean" whose name is the title): the enabled reserve plans,
 * the reserve people counted by role and the reserve materials counted by kind, one tab each
 * (QueryStatisticsPresenter.getPlanList, getStatisticPersons, getStatisticMaterials).
 */
package com.taldarex.wuye.V2.earlywarning.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.Utils.TabPagerUtil
import com.taldarex.wuye.V2.earlywarning.bean.MaterialsStatisticBean
import com.taldarex.wuye.V2.earlywarning.bean.PersonStatisticBean
import com.taldarex.wuye.V2.earlywarning.bean.ReservePlanBean
import com.taldarex.wuye.V2.earlywarning.model.CallPoliceModel
import com.taldarex.wuye.V2.earlywarning.presenter.QueryStatisticsPresenter
import com.taldarex.wuye.V2.earlywarning.view.MaterialsStatisticsView
import com.taldarex.wuye.V2.earlywarning.view.PersonStatisticsView
import com.taldarex.wuye.V2.earlywarning.view.ReservePlanView
import com.taldarex.wuye.V2.login.bean.MenusBean
import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * Three tabs share one list; the activity implements all three view callbacks so
 * QueryStatisticsPresenter can deliver plans, people and materials to it.
 */
class QueryStatisticsActivity : BaseActivity<QueryStatisticsPresenter>(), ReservePlanView,
    PersonStatisticsView, MaterialsStatisticsView {

    /** one row: a name and what it counts */
    private val adapter = object : BaseQuickAdapter<Pair<String, String>, BaseViewHolder>(R.layout.item_record_car) {
        // Each row is a (name, count text) pair in the car-record row layout: first goes to the
        // plate field, second to the time field.
        override fun convert(helper: BaseViewHolder, item: Pair<String, String>) {
            helper.setText(R.id.licence_plate_tv, item.first)
            helper.setText(R.id.start_time_tv, item.second)
        }
    }

    override fun getLayoutId() = R.layout.activity_query_statistics

    override fun initView() {
        // as? yields null when the extra is missing or has another type, and the title then falls
        // back to 储备计划.
        val menusBean = intent.getSerializableExtra("menusBean") as? MenusBean
        titleLayout.setContentTitle(menusBean?.name ?: "储备计划")
        val list = findViewById<RecyclerView>(R.id.mRecyclerView)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        // This list's order sets the index meanings used by request's branches: 0 plans, 1 people,
        // 2 materials.
        TabPagerUtil.initTabView(this, listOf("预案", "人员", "物资"), findViewById<MagicIndicator>(R.id.magic_indicator), true, false) {
            request(it)
        }
    }

    override fun initPresenter() {
        mPresenter = QueryStatisticsPresenter()
        // CallPoliceModel serves this presenter too; the view attached is this activity.
        mPresenter.initPresenter(CallPoliceModel(), this)
    }

    override fun initData() {
        // Tab 0's plan list is loaded at start.
        request(0)
    }

    private fun request(tab: Int) {
        // Clearing first keeps the previous tab's rows from showing while the new request runs.
        adapter.setNewData(null)
        // Index 2, or any value other than 0 and 1, falls to the else branch and asks for
        // materials.
        when (tab) {
            0 -> mPresenter.getPlanList()
            1 -> mPresenter.getStatisticPersons()
            else -> mPresenter.getStatisticMaterials()
        }
    }

    override fun getPlanList(t: List<ReservePlanBean>) {
        // A null plan or type name becomes an empty string, so no pair holds null.
        adapter.setNewData(t.map { (it.planName ?: "") to (it.planTypeName ?: "") })
    }

    override fun getStatisticPersons(personStatisticBean: PersonStatisticBean?) {
        // Each entry becomes (role, count+人); a role counted 3 gives (role, 3人). LinkedHashMap
        // keeps the received order, and a null bean empties the list.
        adapter.setNewData(personStatisticBean?.map { it.key to "${it.value}人" } ?: listOf())
    }

    override fun getStatisticMaterials(materialsBean: MaterialsStatisticBean?) {
        // Same shape as the people tab with 项: a kind counted 4 shows 4项; a null bean empties the
        // list.
        adapter.setNewData(materialsBean?.map { it.key to "${it.value}项" } ?: listOf())
    }
}
