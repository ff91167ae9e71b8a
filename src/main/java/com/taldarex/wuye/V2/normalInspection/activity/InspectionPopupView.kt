package com.taldarex.wuye.V2.normalInspection.activity

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.taldarex.wuye.R

/**
 * A drop-down menu of up to four entries (tv_one_hint … tv_four_hint) under a title; the entries
 * given texts show, a tap reports the entry's view id.
 */
class InspectionPopupView(context: Context) {

    interface OnClickCallBack {
        fun onClick(viewId: Int)
    }

    private val contentView: View = LayoutInflater.from(context).inflate(R.layout.popup_inspection_menu, null)
    private val popup = PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
    private val ids = intArrayOf(R.id.tv_one_hint, R.id.tv_two_hint, R.id.tv_three_hint, R.id.tv_four_hint)

    /** Two entries: the first and the last. */
    fun setHintText(one: String, four: String) {
        ids.forEach { contentView.findViewById<TextView>(it).visibility = View.GONE }
        contentView.findViewById<TextView>(R.id.tv_one_hint).apply { text = one; visibility = View.VISIBLE }
        contentView.findViewById<TextView>(R.id.tv_four_hint).apply { text = four; visibility = View.VISIBLE }
    }

    /** [outsideDismiss]: whether a tap outside closes the menu. */
    fun showView(callBack: OnClickCallBack, outsideDismiss: Boolean) {
        popup.isOutsideTouchable = outsideDismiss
        popup.isFocusable = outsideDismiss
        ids.forEach { id -> contentView.findViewById<TextView>(id).setOnClickListener { callBack.onClick(id) } }
    }

    fun showDropDown(anchor: View) {
        popup.showAsDropDown(anchor)
    }

    fun dismissDropDown() {
        popup.dismiss()
    }
}
