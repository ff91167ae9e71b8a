/*
 * Shows a single-choice grid of projects inside a filter drawer and reports which one the user
 * picked. initFilterCondition must run first, because it inflates the view and sets the lateinit
 * button that putData uses. putData keeps the full list in projectSourceList, while the adapter
 * shows either the first six projects or all of them, toggled by the 更多/收起 button. The selection
 * lives in the isTreeNodeChecked flag on the beans themselves, and getFilterContent and
 * mapFilterContent read it back by taking the first checked entry.
 */
package com.taldarex.wuye.sas.quality.filter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.taldarex.wuye.R
import com.taldarex.wuye.V2.works.work_order.adapter.WorkOrderFilterAdapter
import com.taldarex.wuye.V2.works.work_order.bean.CheckBean
import com.taldarex.wuye.V2.works.work_order.bean.HouseTreeBean

class ProjectFilterCondition(val context: Context) : FilterCondition<List<HouseTreeBean>, HouseTreeBean>() {

    override var name: String = "项目"

    private lateinit var contentView: View

    private lateinit var btnStateOpen: TextView

    /**
     * Holds the full project list. The adapter only ever shows a prefix of it, so an adapter
     * position indexes this list directly whether the grid is collapsed or expanded.
     */
    private val projectSourceList: MutableList<HouseTreeBean> = mutableListOf()

    private val projectFilterAdapter =
        WorkOrderFilterAdapter(R.layout.item_work_order_filter_layout)


    override fun initFilterCondition(): View {
        contentView =
            LayoutInflater.from(context).inflate(R.layout.project_filter_condtion_layout, null)
        btnStateOpen = contentView.findViewById(R.id.btn_state_open)
        val nameTv = contentView.findViewById<TextView>(com.taldarex.saas.R.id.name_tv)
        val stateList = contentView.findViewById<RecyclerView>(R.id.state_list)
        nameTv.text = name
        btnStateOpen.text = "更多"
        stateList.layoutManager = GridLayoutManager(context, 2)
        stateList.adapter = projectFilterAdapter
        projectFilterAdapter.setOnItemClickListener { _, _, position ->
            onProjectItemClick(position)
        }
        btnStateOpen.setOnClickListener {
            // The text 更多 means the list is collapsed, so a click expands it to every project and
            // relabels the button 收起; the next click collapses it back to six.
            val state = btnStateOpen.text.equals("更多")
            btnStateOpen.text = if (state) "收起" else "更多"
            projectFilterAdapter.setNewData(getMenuData(projectSourceList, state))
        }

        return contentView
    }

    override fun putData(data: List<HouseTreeBean>) {
        projectSourceList.clear()
        projectSourceList.addAll(data)
        // The toggle only matters above six entries, the collapsed limit in getMenuData. INVISIBLE
        // keeps the button's layout space.
        if (projectSourceList.size > 6) {
            btnStateOpen.visibility = View.VISIBLE
        } else {
            btnStateOpen.visibility = View.INVISIBLE
        }
        // New data always starts in the collapsed view.
        val menuData = getMenuData(projectSourceList, false)
        projectFilterAdapter.setNewData(menuData)
    }

    override fun resetFilterCondition() {
        if (projectSourceList.isNotEmpty()) {
            projectSourceList.forEach {
                it.isTreeNodeChecked = false
            }
            // After a reset the first project is selected, not the 全部 fallback that
            // getFilterContent returns when nothing is checked.
            projectSourceList[0].isTreeNodeChecked = true
            projectFilterAdapter.notifyDataSetChanged()
        }
    }

    override fun getFilterContent(): HouseTreeBean {
        val currentProject: MutableList<HouseTreeBean> = mutableListOf()
        projectSourceList.forEach {
            if (it.isTreeNodeChecked) {
                currentProject.add(it)
            }
        }
        // Returns the first checked project. A click or a reset leaves exactly one project
        // checked.
        if (currentProject.isNullOrEmpty().not()) {
            return currentProject[0]
        }
        return HouseTreeBean().apply {
            name = "全部"
        }
    }

    override fun mapFilterContent(): Map<String, String> {
        val map = LinkedHashMap<String, String>()
        val currentProject = mutableListOf<String>()
        projectSourceList.forEach {
            if (it.isTreeNodeChecked) {
                currentProject.add(it.id ?: "")
            }
        }
        // An empty selection and a checked project with a null id both give an empty projectId.
        if (currentProject.size > 0) {
            map["projectId"] = currentProject[0]
        } else {
            map["projectId"] = ""
        }
        return map
    }

    private fun onProjectItemClick(position: Int) {
        projectSourceList.forEach {
            it.isTreeNodeChecked = false
        }
        val data = projectSourceList[position]
        data.isTreeNodeChecked = true
        projectFilterAdapter.notifyDataSetChanged()
        // Listeners get the project bean itself, after the flags and the view have been updated.
        getFilterConditionChange()?.change(data)
    }

    // When collapsed, only the first six entries are shown
    private fun getMenuData(source: List<CheckBean>, open: Boolean): List<CheckBean> {
        // Example: with ten projects, collapsed gives indices 0 to 5 and expanded gives all ten.
        // With four projects, both give all four. An empty source gives an empty list.
        val data: MutableList<CheckBean> = mutableListOf()
        if (source.isNullOrEmpty().not()) {
            if (open) {
                data.addAll(source)
            } else {
                if (source.size > 6) {
                    for (i in 0..5) {
                        data.add(source[i])
                    }
                } else {
                    data.addAll(source)
                }
            }
        }
        return data
    }
}
