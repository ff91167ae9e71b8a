/*
 * Shows a non-cancelable filter dialog with a search box and a three-column grid of coordinate
 * options (all, with coordinates, without coordinates). initView wires the views and marks the
 * first option checked. Tapping any option checks it and unchecks the others. Confirm closes the
 * dialog and passes the trimmed search text and the checked option's name to listener. Reset
 * clears the text and re-checks the first option.
 */
package com.taldarex.wuye.V2.normalInspection.dialog

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.common.adapter.CommonFilterListAdapter
import com.taldarex.wuye.V2.common.bean.CheckType
import com.taldarex.wuye.V2.plan_performance.util.EvaluationDialogUtil

class PointFilterDialog(val mContext: Context) : AlertDialog(mContext, R.style.my_dialog_style), View.OnClickListener {

    /**
     * Receives the trimmed search text, then the checked type name. When it is null, confirm only
     * closes the dialog.
     */
    var listener: ((String, String) -> Unit)? = null
    private val evaluationDialogUtil = EvaluationDialogUtil()
    private lateinit var searchTv: EditText
    private var times = arrayOf<Int>()
    private val meterTypeAdapter = CommonFilterListAdapter(R.layout.item_common_filter_layout)
    /**
     * The adapter is given this list, and confirm reads the same entries back through their
     * isChecked flags.
     */
    private val meterTypeList = mutableListOf(CheckType("全部"), CheckType("有坐标"), CheckType("无坐标"))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = LayoutInflater.from(context).inflate(R.layout.point_filter_layout, null)
        initView(view)
        setCancelable(false)
        setContentView(view)
        evaluationDialogUtil.resetWindowWidth(window as Window) //设置对话框的大小
        window!!.setBackgroundDrawableResource(R.drawable.shape_fill_ffffff_24)
        // Clearing these flags lets the search EditText take focus and bring up the soft keyboard
        // inside the AlertDialog.
        window!!.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
    }

    fun initView(contentView: View) {
        val btnClose = contentView.findViewById<ImageView>(R.id.btn_close)
        val typeList = contentView.findViewById<RecyclerView>(R.id.type_list)
        searchTv = contentView.findViewById(com.taldarex.saas.R.id.search_tv)
        typeList.layoutManager = GridLayoutManager(context, 3)
        typeList.adapter = meterTypeAdapter
        meterTypeAdapter.setNewData(meterTypeList)
        val btnReset = contentView.findViewById<TextView>(R.id.btn_reset)
        val btnConfirm = contentView.findViewById<TextView>(com.taldarex.saas.R.id.btn_confirm)
        btnClose.setOnClickListener(this)
        btnConfirm.setOnClickListener(this)
        btnReset.setOnClickListener(this)

        // Starts with 全部 checked, so confirm always has a selection even if the user never taps
        // the grid.
        meterTypeList[0].isChecked = true

        meterTypeAdapter.setOnItemClickListener { adapter, _, position -> selectItem(adapter, position) }
    }

    private fun selectItem(adapter: BaseQuickAdapter<*, *>, position: Int) {
        // Checks only the item at position and unchecks the rest. For example, position 2 leaves
        // only 无坐标 checked.
        for ((index, checkType) in adapter.data.withIndex()) {
            (checkType as CheckType).isChecked = position == index
        }
        adapter.notifyDataSetChanged()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_close -> {
                dismiss()
            }
            com.taldarex.saas.R.id.btn_confirm -> {
                dismiss()
                val text = searchTv.text.toString().trim()
                listener?.run {
                    // selectItem keeps exactly one entry checked, so [0] picks that single
                    // selection.
                    invoke(text, meterTypeList.filter { it.isChecked }[0].typeName)
                }
            }
            R.id.btn_reset -> {
                searchTv.setText("")
                // Goes through the same path as a tap, so 全部 becomes checked again and the grid
                // refreshes.
                selectItem(meterTypeAdapter, 0)
            }
        }
    }

}
