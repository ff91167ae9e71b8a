/*
 * Configures the statistics screen for inspection orders, with a single completion-rate tab backed
 * by one StatisticsFragment and the engineering-only toggle hidden. getInspectionTypeList caches
 * the incoming inspection types and passes them to the activity together with an extra "全部" entry.
 * resetCurrentTypeId later reads the activity's checked category and writes the matching ids into
 * the shared OrderStatisticsInfo.currentTypeId.
 */
package com.taldarex.wuye.V3.orderstatistics.decorator.statisticstype

import android.view.View
import com.taldarex.wuye.R
import com.taldarex.wuye.Utils.TabPagerUtil
import com.taldarex.wuye.Utils.TabUtils
import com.taldarex.wuye.V3.orderstatistics.activity.StatisticsHomeActivity
import com.taldarex.wuye.V3.orderstatistics.bean.InspectionTypeByUser
import com.taldarex.wuye.V3.orderstatistics.fragment.StatisticsFragment
import com.taldarex.wuye.V3.orderstatistics.util.OrderStatisticsInfo

class InspectionOrderType(val activity: StatisticsHomeActivity) : StatisticsTypeDecorator {
    //标题
    private var tiltes = mutableListOf("巡检完成率")
    private var inspectionTypeList = mutableListOf<InspectionTypeByUser>()
    override fun initTabView() {
        // 添加fragment
        activity.fragments.add(StatisticsFragment.newInstance(tiltes[0]))
        activity.mViewBinding.run {
            TabPagerUtil.initTabView(activity, tiltes, magicIndicator, false, true) { i ->
                TabUtils.switchFragment(activity.supportFragmentManager, activity.fragments, R.id.mFrame_layout, i)
            }
            TabUtils.switchFragment(activity.supportFragmentManager, activity.fragments, R.id.mFrame_layout, 0)
            onlyEngineeringLayout.visibility = View.GONE
        }
    }

    /**
     * Only the first checked node counts, because the return stops the loop. "全部" clears the type
     * id. A checked InspectionTypeByUser with children of ids 3 and 7 gives "3,7". A checked node
     * with no children, or one of another type, leaves currentTypeId unchanged.
     */
    fun resetCurrentTypeId(){
        activity.categorySourceList.forEach {
            if (it.isTreeNodeChecked){
                if (it.treeNodeName =="全部") {
                    OrderStatisticsInfo.currentTypeId = ""
                } else {
                    if (it is InspectionTypeByUser) {
                        if (it.child!=null && it.child!!.isNotEmpty()){
                            val buffer = StringBuffer()
                            it.child!!.forEachIndexed { index, bean ->
                                buffer.append(bean.id)
                                // The comma goes only between ids, so no comma trails the last
                                // one.
                                if (index < it.child!!.size -1) {
                                    buffer.append(",")
                                }
                            }
                            OrderStatisticsInfo.currentTypeId = buffer.toString()
                        }
                    }
                }
                return
            }
        }
    }
    fun getInspectionTypeList(data: MutableList<InspectionTypeByUser>?) {
        // The cache is cleared first. Null or empty data leaves it empty, and the activity's
        // categories are not updated.
        inspectionTypeList.clear()
        if (data == null || data.isEmpty()) {
            return
        }
        inspectionTypeList.addAll(data)
        val bean = InspectionTypeByUser()
        bean.name = "全部"
        activity.putCategoryData(inspectionTypeList,bean)
    }
}
