/*
 * Drives a statistics screen for work orders or inspections: a filter drawer picks a project and a
 * category, and a row of day/week/month/year check boxes plus a date picker set a time range. The
 * chosen project, time type index and start/end times are written into the shared
 * OrderStatisticsInfo object, and every such change ends in requestStatisticsData, which asks each
 * visible StatisticsFragment to reload. initView builds the filter and time views, initPresenter
 * wires OrderStatisticsPresenter to this activity, and initData asks for the project list plus,
 * depending on the "type" extra, categories or inspection types. The presenter answers through the
 * userPro, queryWorkTypeParentForQuery and getInspectionTypeList callbacks, and per-type work is
 * handed to lazily created WorkOrderType or InspectionOrderType helpers.
 */
package com.taldarex.wuye.V3.orderstatistics.activity

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.CheckBox

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager

import com.taldarex.wuye.R
import com.taldarex.wuye.Base.BaseViewBindActivity
import com.taldarex.wuye.Utils.LogUtils
import com.taldarex.wuye.Utils.TimePickerUtil
import com.taldarex.wuye.V2.works.work_order.adapter.WorkOrderFilterAdapter
import com.taldarex.wuye.V2.works.work_order.bean.CheckBean
import com.taldarex.wuye.V2.works.work_order.bean.HouseTreeBean
import com.taldarex.wuye.V2.works.work_order.bean.WorkTypeParentBean
import com.taldarex.wuye.V2.works.work_order.view.HouseTreeView
import com.taldarex.wuye.V2.works.work_order.view.WorkOrderCategoryView
import com.taldarex.wuye.V3.orderstatistics.bean.InspectionTypeByUser
import com.taldarex.wuye.V3.orderstatistics.decorator.statisticstype.InspectionOrderType
import com.taldarex.wuye.V3.orderstatistics.decorator.statisticstype.WorkOrderType
import com.taldarex.wuye.V3.orderstatistics.fragment.StatisticsFragment
import com.taldarex.wuye.V3.orderstatistics.model.OrderStatisticsModel
import com.taldarex.wuye.V3.orderstatistics.presenter.OrderStatisticsPresenter
import com.taldarex.wuye.V3.orderstatistics.util.OrderStatisticsInfo
import com.taldarex.wuye.V3.orderstatistics.view.InspectionTypeView
import com.taldarex.wuye.databinding.ActivityWorkOrderStatisticsBinding

import java.util.ArrayList
import java.util.Date

/**
 * Implements the three view interfaces so the presenter can hand back project trees, work type
 * parents and inspection types to the callbacks further down.
 */
class StatisticsHomeActivity : BaseViewBindActivity<ActivityWorkOrderStatisticsBinding, OrderStatisticsPresenter>(),
    HouseTreeView, WorkOrderCategoryView, InspectionTypeView {
    override fun getmViewBinding() = ActivityWorkOrderStatisticsBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.titleLayout.taldarexBack.setOnClickListener { finish() }
        mViewBinding.titleLayout.taldarexRightIcon.visibility = View.VISIBLE
        mViewBinding.titleLayout.taldarexRightIcon.setImageResource(R.mipmap.fixed_filter_white_icon)
        // The filter drawer opens from the right edge; confirmFilter closes it from the same side.
        mViewBinding.titleLayout.taldarexRightIcon.setOnClickListener { mViewBinding.drawerLayout.openDrawer(Gravity.END) }
        initFilterView()
        initTimeView()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        LogUtils.d("StatisticsHome", "onRestoreInstanceState:$savedInstanceState")
        // Restoring re-applies the shared time type index with resetTime left true, so the range
        // becomes the current period of that type rather than any range picked before.
        timeTypeChecked(OrderStatisticsInfo.timeTypeIndex)
    }

    override fun initPresenter() {
        mPresenter = OrderStatisticsPresenter()
        mPresenter.initPresenter(OrderStatisticsModel(), this)
    }

    var fragments: MutableList<Fragment> = ArrayList()
    private val checkBoxList: MutableList<CheckBox> = mutableListOf()

    private fun initTimeView() {
        checkBoxList.add(mViewBinding.dayBtn)
        checkBoxList.add(mViewBinding.weekBtn)
        checkBoxList.add(mViewBinding.monthBtn)
        checkBoxList.add(mViewBinding.yearBtn)
        // The index is forced to day before the listeners exist, so a fresh screen always starts
        // on today's date.
        OrderStatisticsInfo.timeTypeIndex = 0
        timeTypeChecked(OrderStatisticsInfo.timeTypeIndex)
        for (ii in checkBoxList.indices) {
            // Each listener captures its own ii. A CheckBox toggles itself on click, but
            // timeTypeChecked then sets every box again, so tapping the already checked box leaves
            // it checked and only resets the range to the current period.
            checkBoxList[ii].setOnClickListener {
                OrderStatisticsInfo.timeTypeIndex = ii
                timeTypeChecked(OrderStatisticsInfo.timeTypeIndex)
                requestStatisticsData()
            }
        }
        // 选择时间
        mViewBinding.selectTimeBtn.setOnClickListener { showTimePicker() }
    }

    //<editor-fold desc="填单位数据">
    // 筛选界面填单位数据与菜单适配器
    private val projectFilterAdapter =
        WorkOrderFilterAdapter(R.layout.item_work_order_filter_layout)
    /**
     * Both adapters use the same item layout; their data is always built by getMenuData, so
     * positions they report index the start of the matching source list.
     */
    private val categoryFilterAdapter =
        WorkOrderFilterAdapter(R.layout.item_work_order_filter_layout)

    private fun initFilterView() {
        // 填单位数据
        mViewBinding.projectList.layoutManager = GridLayoutManager(this, 2)
        mViewBinding.projectList.adapter = projectFilterAdapter
        // 分类
        mViewBinding.categoryList.layoutManager = GridLayoutManager(this, 2)
        mViewBinding.categoryList.adapter = categoryFilterAdapter
        // 添加单位数据比对事件
        projectFilterAdapter.setOnItemClickListener { _, _, position ->
            onProjectItemClick(position)
        }

        // 添加分类数据对比事件
        categoryFilterAdapter.setOnItemClickListener { _, _, position ->
            onCategoryItemClick(position)
        }

        // 打开更多按键
        mViewBinding.btnProjectOpen.setOnClickListener {
            // The button text doubles as the open/closed state: "更多" means collapsed, so a tap
            // expands to the full list and shows "收起", and the next tap collapses it again.
            val isOpen = mViewBinding.btnProjectOpen.text == "更多"
            mViewBinding.btnProjectOpen.text = if (isOpen) "收起" else "更多"
            // 设置数据
            var menuData = getMenuData(projectSourceList, isOpen)
            projectFilterAdapter.setNewData(menuData)
        }
        // 打开分类按键
        mViewBinding.btnCategoryOpen.setOnClickListener {
            val isOpen = mViewBinding.btnCategoryOpen.text == "更多"
            mViewBinding.btnCategoryOpen.text = if (isOpen) "收起" else "更多"
            // Rebuilding from categorySourceList keeps the same bean objects, so checked flags
            // survive expanding and collapsing.
            var menuData = getMenuData(categorySourceList, isOpen)
            categoryFilterAdapter.setNewData(menuData)
        }

        // 确认筛选
        mViewBinding.confirmBtn.setOnClickListener { confirmFilter() }
    }

    private var typeName: String = "工单统计"

    override fun initData() {
        // A missing extra becomes an empty string, which matches neither branch below, so only the
        // project list is requested and no tab view is set up.
        typeName = intent.getStringExtra("type") ?: ""
        mViewBinding.titleLayout.taldarexTitle.text = typeName
        mPresenter.getProjectList()
        when (typeName) {
            "工单统计" -> {
                mPresenter.getCategoryList()
                // First access here creates the lazy WorkOrderType helper; the inspection helper
                // is never created for this type unless confirmFilter touches it.
                workOrderType.initTabView()
            }
            "巡检统计" -> {
                mPresenter.getInspectionTypeList()
                inspectionOrderType.initTabView()
            }
            else -> {}
        }
    }

    /**
     * 工单类型
     */
    private val workOrderType: WorkOrderType by lazy {
        WorkOrderType(this)
    }

    /**
     * 巡检类型
     */
    private val inspectionOrderType: InspectionOrderType by lazy {
        InspectionOrderType(this)
    }

    // 时间选择器工具
    private val timePickerUtil: TimePickerUtil by lazy { TimePickerUtil() }
    /**
     * The branch follows the stored time type index: 0 picks one day, 1 a week, 2 a month and 3 a
     * year. Each callback writes start and end into OrderStatisticsInfo, refreshes the label and
     * reloads; an index outside 0 to 3 shows no picker.
     */
    private fun showTimePicker() {
        when (OrderStatisticsInfo.timeTypeIndex) {
            0 -> {
                // 选择日期
                timePickerUtil.showTimePicker(this, mViewBinding.timeTv, { date ->
                    val time = timePickerUtil.timeSdf.format(date)
                    OrderStatisticsInfo.startTime = time
                    // A single day is stored as a range whose start and end are equal, which
                    // resetTimeStr shows as one date.
                    OrderStatisticsInfo.endTime = time
                    resetTimeStr()
                    requestStatisticsData()
                })
            }
            1 -> {
                // 选择周时间
                timePickerUtil.showWeekTimePicker(this, mViewBinding.timeTv) { startD, endD ->
                    val pattern = timePickerUtil.timeSdf
                    OrderStatisticsInfo.startTime = pattern.format(startD)
                    OrderStatisticsInfo.endTime = pattern.format(endD)
                    resetTimeStr()
                    requestStatisticsData()
                }
            }
            2 -> {
                // 选择月时间
                timePickerUtil.showTimePicker(this, mViewBinding.timeTv, { date ->
                    val times = timePickerUtil.getRangeByMonth(date)
                    OrderStatisticsInfo.startTime = times[0]
                    OrderStatisticsInfo.endTime = times[1]
                    resetTimeStr()
                    requestStatisticsData()
                }, type = booleanArrayOf(true, true, false, false, false, false))
            }
            3 -> {
                // 选择年时间
                timePickerUtil.showTimePicker(this, mViewBinding.timeTv, { date ->
                    val times = timePickerUtil.getRangeByYear(date)
                    OrderStatisticsInfo.startTime = times[0]
                    OrderStatisticsInfo.endTime = times[1]
                    resetTimeStr()
                    requestStatisticsData()
                }, type = booleanArrayOf(true, false, false, false, false, false))
            }
        }
    }

    private fun resetTimeStr() {
        // Equal start and end show one value; otherwise the label is start, "至", end, which
        // onRestart later searches for both values.
        mViewBinding.timeTv.text =
            if (OrderStatisticsInfo.startTime == OrderStatisticsInfo.endTime) OrderStatisticsInfo.startTime else "${OrderStatisticsInfo.startTime}至${OrderStatisticsInfo.endTime}"
    }

    /**
     * 选择机构
     */
    private val projectSourceList: MutableList<HouseTreeBean> = mutableListOf()

    /**
     * 选择分类
     */
    val categorySourceList: MutableList<CheckBean> = mutableListOf()

    /**
     * Only projects checked in the drawer count; if several are checked the last one in list order
     * wins. With none checked the drawer just closes and nothing is stored or requested.
     */
    private fun confirmFilter() {
        mViewBinding.drawerLayout.closeDrawer(Gravity.END)
        var lastSelPro: HouseTreeBean? = null
        for (obj in projectSourceList) {
            if (obj.isTreeNodeChecked) {
                lastSelPro = obj
            }
        }
        if (lastSelPro != null) {
            mViewBinding.projectNameTv.text = lastSelPro.name
            OrderStatisticsInfo.currentProject = lastSelPro
            when (typeName) {
                "工单统计" -> {
                    // The type helper is told to reset its current type id before the reload, so
                    // the new project is not queried with a type left over from the old one.
                    workOrderType.resetCurrentTypeId()
                }
                "巡检统计" -> {
                    inspectionOrderType.resetCurrentTypeId()
                }
                else -> {}
            }
            requestStatisticsData()
        }
    }

    /**
     * 发送请求数据
     */
    private fun requestStatisticsData(showLoading: Boolean = true) {
        // Only fragments in the fragments list that are both visible and StatisticsFragment are
        // reset and asked to reload; hidden ones are skipped. showLoading is false for the
        // automatic first load from userPro.
        for (obj in fragments) {
            if (obj.isVisible && obj is StatisticsFragment) {
                obj.resetToFirstLoad(showLoading)
                obj.requestData()
            }
        }
    }

    private fun onProjectItemClick(position: Int) {
        // Flags are cleared on the full source list, not just the shown rows, so a project hidden
        // by collapsing cannot stay checked.
        for (bean in projectSourceList) {
            bean.isTreeNodeChecked = false
        }
        val tempList: List<CheckBean> = projectFilterAdapter.data
        // The adapter rows are the same objects as in projectSourceList, so this flag is what
        // confirmFilter later reads. The pick stays staged until the confirm button is pressed,
        // while categories for the project load right away.
        tempList[position].isTreeNodeChecked = true
        projectFilterAdapter.notifyDataSetChanged()
        val projectBean = tempList[position]
        val projectId: String = projectBean.treeNodeId
        putCategoryData(projectId)
    }

    /**
     * 对比分类
     */
    private fun onCategoryItemClick(position: Int) {
        for (bean in categorySourceList) {
            bean.isTreeNodeChecked = false
        }
        // Indexing categorySourceList by the adapter position works because the shown rows are
        // always its first entries in the same order, including an "all" entry at index 0.
        val tempList: List<CheckBean> = categorySourceList
        val ch = tempList[position]
        ch.isTreeNodeChecked = true
        categoryFilterAdapter.notifyDataSetChanged()
    }

    /**
     * 选择时间
     */
    private fun timeTypeChecked(index: Int, resetTime: Boolean = true) {
        for (ii in checkBoxList.indices) {
            // Exactly one box ends up checked, the one at index; any other index unchecks all
            // four.
            checkBoxList[ii].isChecked = index == ii
        }
        // onRestart passes false so the range already stored in OrderStatisticsInfo is kept and
        // only the boxes and label change.
        if (resetTime) {
            when (index) {
                0 -> {
                    // Day type uses today's date for both start and end.
                    val startEnd: String = timePickerUtil.timeSdf.format(Date())
                    OrderStatisticsInfo.startTime = startEnd
                    OrderStatisticsInfo.endTime = startEnd
                }
                1 -> {
                    val weekStartEnd = timePickerUtil.getRangeByWeek(Date())
                    OrderStatisticsInfo.startTime = weekStartEnd[0]
                    OrderStatisticsInfo.endTime = weekStartEnd[1]
                }
                2 -> {
                    val monthStartEnd = timePickerUtil.getRangeByMonth(Date())
                    OrderStatisticsInfo.startTime = monthStartEnd[0]
                    OrderStatisticsInfo.endTime = monthStartEnd[1]
                }
                3 -> {
                    val yearStartEnd = timePickerUtil.getRangeByYear(Date())
                    OrderStatisticsInfo.startTime = yearStartEnd[0]
                    OrderStatisticsInfo.endTime = yearStartEnd[1]
                }
            }
        }
        // The label is refreshed even when the range is kept, so it always mirrors the stored
        // values.
        resetTimeStr()
    }

    override fun onRestart() {
        super.onRestart()
        // Because OrderStatisticsInfo is shared, its values can differ from what this screen shows
        // when it comes back to the front, so the label and checked box are compared against them.
        val timeStr = mViewBinding.timeTv.text.toString()
        var curTimeTypeIndex = 0
        for (ii in checkBoxList.indices) {
            if (checkBoxList[ii].isChecked) {
                curTimeTypeIndex = ii
            }
        }
        // A reload happens when the label lacks either stored time or the checked box differs from
        // the stored index. Example: stored index 2 with the day box checked gives 0 != 2, so the
        // month box is checked, the stored range is shown and data is requested.
        if (!(timeStr.contains(OrderStatisticsInfo.startTime) && timeStr.contains(
                OrderStatisticsInfo.endTime
            )) || curTimeTypeIndex != OrderStatisticsInfo.timeTypeIndex
        ) {
            timeTypeChecked(OrderStatisticsInfo.timeTypeIndex, false)
            requestStatisticsData()
        }
    }

    /**
     * 获取项目树信息
     */
    override fun userPro(houseTreeBeans: List<HouseTreeBean>?) {
        // A null list just clears the projects, so no default is chosen and the adapter gets an
        // empty list.
        projectSourceList.clear()
        houseTreeBeans?.let {
            projectSourceList.addAll(houseTreeBeans)
        }
        // 是否有更多数据
        if (projectSourceList.size > 6) {
            mViewBinding.btnProjectOpen.visibility = View.VISIBLE
        } else {
            mViewBinding.btnProjectOpen.visibility = View.INVISIBLE
        }
        val menuData = getMenuData(projectSourceList, false)
        // 设置默认所选
        if (projectSourceList.size > 0) {
            val firstProjectBean = projectSourceList[0]
            // The first project is checked and stored as current without going through
            // confirmFilter, so the first load needs no user action.
            firstProjectBean.isTreeNodeChecked = true
            // 设置左侧界面的名称
            mViewBinding.projectNameTv.text = firstProjectBean.name
            OrderStatisticsInfo.currentProject = firstProjectBean
            // 获取工单类型
            putCategoryData(firstProjectBean.id)
            // 发送请求
            requestStatisticsData(false)
        }
        projectFilterAdapter.setNewData(menuData)
    }

    /**
     * 查询所有的固定条件
     */
    override fun queryWorkTypeParentForQuery(workTypeParentBeans: List<WorkTypeParentBean>?) {
        workOrderType.queryWorkTypeParentForQuery(workTypeParentBeans?.toMutableList())
    }

    /**
     * 获取工单的类型
     */
    private fun putCategoryData(projectId: String) {
        workOrderType.putCategoryData(projectId)
    }

    override fun getInspectionTypeList(data: MutableList<InspectionTypeByUser>?) {
        inspectionOrderType.getInspectionTypeList(data)
    }

    /**
     * 设置分类数据
     */
    public fun putCategoryData(source: List<CheckBean>, all: CheckBean? = null) {
        categorySourceList.clear()
        if (source.isNotEmpty()) {
            categorySourceList.addAll(source)
        }
        // 是否有更多数据
        if (categorySourceList.size >= 6) {
            mViewBinding.btnCategoryOpen.visibility = View.VISIBLE
        } else {
            mViewBinding.btnCategoryOpen.visibility = View.INVISIBLE
        }
        if (categorySourceList.size == 0) {
            categoryFilterAdapter.setNewData(ArrayList())
            // Returning before the insert means an "all" entry is never shown on its own when the
            // source is empty.
            return
        }
        all?.let {
            categorySourceList.add(0, all)
        }
        // 默认选中第一个
        for (f in categorySourceList) {
            // Flags are cleared on every bean because source beans may still carry flags from an
            // earlier selection.
            f.isTreeNodeChecked = false
        }
        val menuData = getMenuData(categorySourceList, false)
        // menuData[0] is the same object as categorySourceList[0], so the "all" entry, when given,
        // is the default pick.
        menuData[0].isTreeNodeChecked = true
        categoryFilterAdapter.setNewData(menuData)
    }

    /**
     * Returns a new list that holds the same bean references. Open shows everything; closed shows
     * at most the first six, indices 0 to 5. Example: nine beans give six rows, four beans give
     * four, and an empty source gives an empty list either way.
     */
    private fun getMenuData(source: List<CheckBean>, isOpen: Boolean): MutableList<CheckBean> {
        val menuData: MutableList<CheckBean> = mutableListOf()
        if (source.isNotEmpty()) {
            if (isOpen) {
                menuData.addAll(source)
            } else {
                if (source.size <= 6) {
                    menuData.addAll(source)
                } else {
                    for (i in 0..5) {
                        menuData.add(source[i])
                    }
                }
            }
        }
        return menuData
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared statistics state so a later screen does not start with this one's
        // project, time type or range.
        OrderStatisticsInfo.resetData()
    }

    //</editor-fold>
}
