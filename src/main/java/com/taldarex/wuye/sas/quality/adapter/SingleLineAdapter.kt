package com.taldarex.wuye.sas.quality.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.R
import com.taldarex.wuye.sas.quality.view.SingleLine

/**
 * A list of names to choose from: one at a time, or several when moreChoice is set. choiceList holds
 * the chosen rows in list order.
 */
class SingleLineAdapter(layoutResId: Int) : BaseQuickAdapter<SingleLine, BaseViewHolder>(layoutResId) {

    private var moreChoice = false
    private val checked = mutableSetOf<Int>()

    val choiceList: List<SingleLine>
        get() = data.filterIndexed { index, _ -> checked.contains(index) }

    fun setMoreChoice(moreChoice: Boolean) {
        this.moreChoice = moreChoice
    }

    /** Tapping a row chooses it (or, with moreChoice, toggles it). */
    fun setCheckedListener() {
        setOnItemClickListener { _, _, position ->
            if (moreChoice) {
                if (!checked.remove(position)) checked.add(position)
            } else {
                checked.clear()
                checked.add(position)
            }
            notifyDataSetChanged()
        }
    }

    override fun setNewData(data: List<SingleLine>?) {
        checked.clear()
        super.setNewData(data)
    }

    override fun convert(helper: BaseViewHolder, item: SingleLine) {
        helper.setText(R.id.person_name_tv, item.name ?: "")
        val chosen = checked.contains(helper.adapterPosition)
        helper.getView<TextView>(R.id.person_name_tv)
            .setBackgroundColor(Color.parseColor(if (chosen) "#FF0093FF" else "#FFFFFFFF"))
    }
}
