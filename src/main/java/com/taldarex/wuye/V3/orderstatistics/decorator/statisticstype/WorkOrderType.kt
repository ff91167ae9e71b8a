/*
 * Configures the statistics screen for work orders, with four rate tabs and a visible
 * engineering-only toggle whose state is mirrored into OrderStatisticsInfo.onlyEngineering.
 * Category data is kept per project. queryWorkTypeParentForQuery caches parent types for all
 * projects. When a current project is set, putCategoryData picks that project's optional type set
 * and gives it to the activity with a "全部" entry. resetCurrentTypeId copies the checked category's
 * id into the shared OrderStatisticsInfo.currentTypeId.
 */
package com.taldarex.wuye.V3.orderstatistics.decorator.statisticstype

import android.view.View
import com.taldarex.wuye.R
import com.taldarex.wuye.Utils.TabPagerUtil
import com.taldarex.wuye.Utils.TabUtils
import com.taldarex.wuye.V2.works.work_order.bean.WorkTypeParentBean
import com.taldarex.wuye.V2.works.work_order.bean.WorkTypeParentSetBean
import com.taldarex.wuye.V3.orderstatistics.activity.StatisticsHomeActivity
import com.taldarex.wuye.V3.orderstatistics.fragment.StatisticsFragment
import com.taldarex.wuye.V3.orderstatistics.util.OrderStatisticsInfo

class WorkOrderType(val activity: StatisticsHomeActivity) : StatisticsTypeDecorator {
    var tiltes = mutableListOf("工单完成率", "满意度统计", "接单及时率", "完成及时率")
    private val workTypeParentSourceList = mutableListOf<WorkTypeParentBean>()
    override fun initTabView() {
        // 添加fragment
        activity.fragments.add(StatisticsFragment.newInstance(tiltes[0]))
        activity.fragments.add(StatisticsFragment.newInstance(tiltes[1]))
        activity.fragments.add(StatisticsFragment.newInstance(tiltes[2]))
        activity.fragments.add(StatisticsFragment.newInstance(tiltes[3]))

        activity.mViewBinding.run {
            TabPagerUtil.initTabView(activity, tiltes, magicIndicator, false, true) { i ->
                TabUtils.switchFragment(activity.supportFragmentManager, activity.fragments, R.id.mFrame_layout, i)
            }
            TabUtils.switchFragment(activity.supportFragmentManager, activity.fragments, R.id.mFrame_layout, 0)
            // Tapping the whole row flips the checkbox and keeps the shared flag in step with it.
            onlyEngineeringLayout.setOnClickListener {
                onlyEngineering.isChecked = !onlyEngineering.isChecked
                OrderStatisticsInfo.onlyEngineering = onlyEngineering.isChecked
            }
            onlyEngineeringLayout.visibility = View.VISIBLE
            //同步当前是否打钩
            OrderStatisticsInfo.onlyEngineering = onlyEngineering.isChecked
        }
    }
    /**
     * The cache is cleared first. For null or empty input, putCategoryData would also return
     * early, so the categories are left as they were.
     */
    fun queryWorkTypeParentForQuery(workTypeParentBeans: MutableList<out WorkTypeParentBean>?) {
        workTypeParentSourceList.clear()
        if (workTypeParentBeans == null || workTypeParentBeans.isEmpty()) {
            return
        }
        workTypeParentSourceList.addAll(workTypeParentBeans)
        if (OrderStatisticsInfo.currentProject != null) {
            putCategoryData(OrderStatisticsInfo.currentProject!!.id)
        }
    }
    /**
     * The loop does not stop early, so if several nodes are checked, the last one wins. A null
     * node id becomes an empty string.
     */
    fun resetCurrentTypeId(){
        activity.categorySourceList.forEach {
            if (it.isTreeNodeChecked){
                OrderStatisticsInfo.currentTypeId = it.treeNodeId ?: ""
            }
        }
    }
    fun putCategoryData(projectId: String) {
        activity.mViewBinding.run {
            // run is inline, so this return leaves putCategoryData. The button text and the
            // categories stay unchanged when nothing is cached.
            if (workTypeParentSourceList.isEmpty()) {
                return
            }
            btnCategoryOpen.text = "更多"
            var optionalTypeParentSa: MutableList<WorkTypeParentSetBean>? = null
            // The first entry whose projectId matches is used. With no match, the activity gets an
            // empty list plus only the "全部" entry.
            for (item in workTypeParentSourceList) {
                if (item.projectId == projectId) {
                    optionalTypeParentSa = item.optionalTypeParentSet
                    break
                }
            }
            val bean = WorkTypeParentSetBean()
            bean.treeNodeName = "全部"
            activity.putCategoryData(optionalTypeParentSa ?: mutableListOf(),bean)
        }
    }
}
