/*
 * Offers fixed time presets (全部, 本年, 本月, 本周, 本日) as a single-choice grid and turns the chosen one
 * into a start and end string. initFilterCondition inflates the view and fills in the five presets
 * with 全部 checked. A click updates the checked flags, computes the range through getTime, then
 * notifies the listener with a FilterTime built from the stored startTime and endTime.
 * mapFilterContent exposes the range as request parameters only when both ends are set.
 */
package com.taldarex.wuye.sas.quality.filter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.taldarex.wuye.R
import com.taldarex.wuye.Utils.DatesUtil
import com.taldarex.wuye.Utils.Utils
import com.taldarex.wuye.V2.works.work_order.adapter.WorkOrderFilterAdapter
import com.taldarex.wuye.V2.works.work_order.bean.CheckBean
import com.taldarex.wuye.V2.works.work_order.bean.WorkOrderStateBean

class TimeFilterCondition(val context: Context) : FilterCondition<List<String>, FilterTime>() {

    override var name: String = "时间"

    /**
     * Holds the checked flags. The adapter is given this same list, so flag changes appear after
     * notifyDataSetChanged.
     */
    private val sourceList: MutableList<CheckBean> = mutableListOf()

    private val filterAdapter =
        WorkOrderFilterAdapter(R.layout.item_work_order_filter_layout)

    private lateinit var contentView: View

    /**
     * An empty value means no range. getTime sets it and resetFilterCondition clears it.
     */
    private var startTime: String = ""

    private var endTime: String = ""

    override fun initFilterCondition(): View {
        contentView = LayoutInflater.from(context).inflate(R.layout.time_filter_condtion_layout, null)
        val nameTv = contentView.findViewById<TextView>(com.taldarex.saas.R.id.name_tv)
        val stateList = contentView.findViewById<RecyclerView>(R.id.state_list)
        nameTv.text = name
        stateList.layoutManager = GridLayoutManager(context, 2)
        stateList.adapter = filterAdapter
        filterAdapter.setOnItemClickListener { _, _, position -> onTimeItemClick(position) }
        putData()
        return contentView
    }

    private fun putData() {
        sourceList.clear()
        val workOrderStateBean = WorkOrderStateBean("全部").apply {
            isTreeNodeChecked = true
        }
        sourceList.add(workOrderStateBean)
        sourceList.add(WorkOrderStateBean("本年"))
        sourceList.add(WorkOrderStateBean("本月"))
        sourceList.add(WorkOrderStateBean("本周"))
        sourceList.add(WorkOrderStateBean("本日"))
        filterAdapter.setNewData(sourceList)
    }

    /**
     * Replaces the entries with one per label. getTime gives a range only to labels that match the
     * four presets; any other label clears the range.
     */
    override fun putData(data: List<String>) {
        sourceList.clear()
        val workOrderStateBean = WorkOrderStateBean("全部").apply {
            isTreeNodeChecked = true
        }
        data.forEach {
            sourceList.add(WorkOrderStateBean(it))
        }
        filterAdapter.setNewData(sourceList)
    }

    override fun resetFilterCondition() {
        sourceList.forEach {
            it.isTreeNodeChecked = false
        }
        // Assumes at least one entry. After the built-in presets are loaded, index 0 is 全部.
        sourceList[0].isTreeNodeChecked = true
        startTime = ""
        endTime = ""
        filterAdapter.notifyDataSetChanged()
    }

    override fun getFilterContent(): FilterTime {
        return FilterTime(startTime, endTime)
    }

    override fun mapFilterContent(): Map<String, String> {
        val map = LinkedHashMap<String, String>()
        // For 全部, or after a reset, both ends are empty, so the map comes back empty.
        if (startTime.isNullOrBlank().not() && endTime.isNullOrBlank().not()) {
            map["startTime"] = startTime
            map["endTime"] = endTime
        }
        return map
    }

    private fun getTime(typeName: String?) {
        // Each preset takes its begin and end Date from DatesUtil and formats their millisecond
        // values with Utils.ymdLongParseString. 全部, null or an unknown label clears both ends.
        when (typeName) {
            "本年" -> {
                startTime = Utils.ymdLongParseString(DatesUtil.getBeginDayOfYear().time)
                endTime = Utils.ymdLongParseString(DatesUtil.getEndDayOfYear().time)
            }
            "本月" -> {
                startTime = Utils.ymdLongParseString(DatesUtil.getBeginDayOfMonth().time)
                endTime = Utils.ymdLongParseString(DatesUtil.getEndDayOfMonth().time)
            }
            "本周" -> {
                startTime = Utils.ymdLongParseString(DatesUtil.getBeginDayOfWeek().time)
                endTime = Utils.ymdLongParseString(DatesUtil.getEndDayOfWeek().time)
            }
            "本日" -> {
                startTime = Utils.ymdLongParseString(DatesUtil.getDayBegin().time)
                endTime = Utils.ymdLongParseString(DatesUtil.getDayEnd().time)
            }
            else -> {
                startTime = ""
                endTime = ""
            }
        }
    }

    private fun onTimeItemClick(position: Int) {
        sourceList.forEach {
            it.isTreeNodeChecked = false
        }
        val data = sourceList[position]
        data.isTreeNodeChecked = true
        filterAdapter.notifyDataSetChanged()
        // getTime must run before getFilterContent, so the listener gets the range just picked
        // rather than the previous one.
        getTime(data.getTreeNodeName())
        getFilterConditionChange()?.change(getFilterContent())
    }
}
