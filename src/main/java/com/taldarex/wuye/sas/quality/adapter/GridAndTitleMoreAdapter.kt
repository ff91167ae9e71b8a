/*
 * Renders each titled group as its own grid with an inner adapter over the group's items. Tapping
 * a choice flips isChecked on that shared item object. moreChoiceInfo and reset both work directly
 * on those flags, so no callback is needed to collect the selection.
 */
package com.taldarex.wuye.sas.quality.adapter

import android.graphics.Color
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.ehs.bean.GridAndTitleBean
import com.taldarex.wuye.V2.ehs.bean.GridItem

/**
 * Titled groups of choices, each a grid where several choices may be picked. moreChoiceInfo maps
 * each group's key to the values chosen in it (groups with no choice are left out).
 */
class GridAndTitleMoreAdapter(layoutResId: Int) : BaseQuickAdapter<GridAndTitleBean, BaseViewHolder>(layoutResId) {

    /**
     * Columns per grid. Convert reads it at bind time, so a new count affects only rows bound
     * afterwards.
     */
    private var gridCount = 3

    fun setGridCount(count: Int) {
        gridCount = count
    }

    /**
     * Rebuilt from the isChecked flags on every read. LinkedHashMap keeps group order, so choosing
     * A and C in group "level" gives {"level": [codeA, codeC]}.
     */
    val moreChoiceInfo: Map<String, List<String>>
        get() {
            val map = LinkedHashMap<String, List<String>>()
            data.forEach { group ->
                val values = group.items.filter { it.isChecked }.map { it.code }
                if (values.isNotEmpty()) map[group.key] = values
            }
            return map
        }

    /**
     * Clears every flag in every group and then redraws, so the grids show nothing chosen.
     */
    fun reset() {
        data.forEach { group -> group.items.forEach { it.isChecked = false } }
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: GridAndTitleBean) {
        helper.setText(R.id.grid_title_tv, item.title)
        val grid = helper.getView<RecyclerView>(R.id.grid_recycler)
        // Each bind creates a fresh layout manager and inner adapter, because recycled rows may
        // hold another group.
        grid.layoutManager = GridLayoutManager(mContext, gridCount)
        val itemAdapter = object : BaseQuickAdapter<GridItem, BaseViewHolder>(R.layout.item_grid_choice) {
            override fun convert(helper: BaseViewHolder, choice: GridItem) {
                helper.setText(R.id.grid_choice_tv, choice.name)
                helper.getView<android.view.View>(R.id.grid_choice_tv)
                    .setBackgroundColor(Color.parseColor(if (choice.isChecked) "#FF0093FF" else "#FFF2F2F2"))
            }
        }
        itemAdapter.setNewData(item.items)
        itemAdapter.setOnItemClickListener { _, _, position ->
            val choice = item.items[position]
            choice.isChecked = !choice.isChecked
            // The whole grid is redrawn so the tapped choice's background follows its new flag.
            itemAdapter.notifyDataSetChanged()
        }
        grid.adapter = itemAdapter
    }
}
