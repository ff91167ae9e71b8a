/*
 * Feeds an ExpandableListView from a fixed list of groups. Each group row shows the group's name,
 * and its children are that group's evaluation summaries, each showing the evaluated person and
 * the result status. The list is read directly and is never copied or changed here. A child's
 * button reports only its group and child positions to the listener, which must look the item up
 * in its own list.
 */
package com.taldarex.wuye.V2.plan_performance.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.TextView
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.plan_performance.bean.EvaluationChildBean

/**
 * 考评详情：每组一个名称，组内为各被考评人的考评汇总，每项带“重新考评”按钮
 */
class EvaluationDetailAdapter(private val data: List<EvaluationChildBean>) : BaseExpandableListAdapter() {

    private var againEvaluationListener: ((Int, Int) -> Unit)? = null

    fun setAgainEvaluationListener(listener: (groupPosition: Int, childPosition: Int) -> Unit) {
        againEvaluationListener = listener
    }

    override fun getGroupCount(): Int = data.size

    /**
     * A null summary list counts as zero children, so the !! in getChild and getChildView is never
     * reached for such a group.
     */
    override fun getChildrenCount(groupPosition: Int): Int = data[groupPosition].evaluationSummaries?.size ?: 0

    override fun getGroup(groupPosition: Int): Any = data[groupPosition]

    override fun getChild(groupPosition: Int, childPosition: Int): Any =
        data[groupPosition].evaluationSummaries!![childPosition]

    override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()

    override fun getChildId(groupPosition: Int, childPosition: Int): Long = childPosition.toLong()

    override fun hasStableIds(): Boolean = false

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(parent.context)
            .inflate(R.layout.item_evaluation_detail_group_layout, parent, false)
        view.findViewById<TextView>(R.id.group_name_tv).text = data[groupPosition].name
        return view
    }

    override fun getChildView(
        groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup
    ): View {
        val view = convertView ?: LayoutInflater.from(parent.context)
            .inflate(R.layout.item_evaluation_detail_child_layout, parent, false)
        val item = data[groupPosition].evaluationSummaries!![childPosition]
        view.findViewById<TextView>(R.id.evaluatedPersonName_tv).text = item.evaluatedPersonName
        view.findViewById<TextView>(R.id.evaluation_status_tv).text = item.resultStatus
        // The listener is set again on every bind, so a recycled row reports the positions it
        // shows now, not those of its earlier use. With no listener set, the tap does nothing.
        view.findViewById<TextView>(R.id.btn_again_evaluation).setOnClickListener {
            againEvaluationListener?.invoke(groupPosition, childPosition)
        }
        return view
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = true
}
