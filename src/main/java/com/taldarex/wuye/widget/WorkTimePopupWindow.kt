/*
 * Builds a popup with one tappable text row per work-time entry, in list order. Tapping a row
 * closes the popup and then passes that entry's id to onSelected. The rows are created once in
 * init, so the list given to the constructor fixes the choices.
 */
package com.taldarex.wuye.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.attendance.bean.WorkTimeBean

/**
 * 班次选择弹窗：每个班次一行，点选后关闭并回传班次 id
 */
class WorkTimePopupWindow(
    context: Context,
    workTimeList: List<WorkTimeBean>,
    private val onSelected: (Long) -> Unit
) : PopupWindow(context) {

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.popup_work_time, null) as LinearLayout
        val listLayout = root.findViewById<LinearLayout>(R.id.work_time_list_layout)
        workTimeList.forEach { bean ->
            val row = LayoutInflater.from(context).inflate(R.layout.item_work_time, listLayout, false) as TextView
            row.text = bean.name
            row.setOnClickListener {
                // The popup closes before the callback, so onSelected runs with it already
                // dismissed.
                dismiss()
                onSelected(bean.id)
            }
            // Each row is inflated with the list as its parent but not attached, so it takes the
            // list's layout params; this call attaches it.
            listLayout.addView(row)
        }
        contentView = root
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Being focusable lets the popup receive back presses and outside touches so it can be
        // dismissed by them.
        isFocusable = true
        // An opaque white background is drawn behind the rows.
        setBackgroundDrawable(ColorDrawable(0xFFFFFFFF.toInt()))
    }
}
