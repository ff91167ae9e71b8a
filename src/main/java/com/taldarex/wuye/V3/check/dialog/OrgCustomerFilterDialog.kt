/*
 * Shows a filter dialog with two three-column grids of single-choice options and reports the
 * chosen pair through listener on confirm. Both option lists are built in place, and their first
 * entries start checked. Item taps and the reset button all go through selectItem, which rewrites
 * the checked flags and redraws the grid. Confirm dismisses the dialog first and then passes the
 * typeName of the checked entry from each list.
 */
package com.taldarex.wuye.V3.check.dialog

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.common.adapter.CommonFilterListAdapter
import com.taldarex.wuye.V2.common.bean.CheckType
import com.taldarex.wuye.V2.plan_performance.util.EvaluationDialogUtil

class OrgCustomerFilterDialog(val mContext: Context) : AlertDialog(mContext, R.style.my_dialog_style),
    View.OnClickListener {

    /**
     * Receives the checked customerTypeList name as its first argument and the checked typeList
     * name as its second. When it is null, confirm only closes the dialog.
     */
    var listener: ((orgType: String, customerType: String) -> Unit)? = null

    private val evaluationDialogUtil = EvaluationDialogUtil()

    private val customerTypeAdapter = CommonFilterListAdapter(R.layout.item_common_filter_layout)
    private val typeAdapter= CommonFilterListAdapter(R.layout.item_common_filter_layout)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val contentView = LayoutInflater.from(context).inflate(R.layout.org_customer_filter_layout, null)
        initView(contentView)
        // With cancel disabled, back presses and outside taps do nothing, so only the close and
        // confirm buttons dismiss the dialog.
        setCancelable(false)
        setContentView(contentView)
        evaluationDialogUtil.resetWindowWidth(window!!)
        window!!.apply {
            setBackgroundDrawableResource(R.drawable.shape_fill_ffffff_24)
            // Clearing these two flags lets the dialog window take focus and input, which the
            // visible soft-input mode on the next line depends on.
            clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        }
    }

    /**
     * Although these lists are declared below onCreate, they are initialised at construction, so
     * they already exist when initView reads them.
     */
    private val customerTypeList = mutableListOf(CheckType("公司"), CheckType("个人"))
    private val typeList = mutableListOf(CheckType("供应商"), CheckType("开发商"),
        CheckType("业户"))

    fun initView(contentView: View) {
        val btnClose = contentView.findViewById<ImageView>(R.id.btn_close)
        val typeListView = contentView.findViewById<RecyclerView>(R.id.type_list)
        val stateListView = contentView.findViewById<RecyclerView>(R.id.state_list)
        typeListView.layoutManager = GridLayoutManager(context, 3)
        stateListView.layoutManager =GridLayoutManager(context, 3)
        typeListView.adapter = customerTypeAdapter
        stateListView.adapter = typeAdapter
        customerTypeAdapter.setNewData(customerTypeList)
        typeAdapter.setNewData(typeList)
        val btnRest = contentView.findViewById<TextView>(R.id.btn_reset)
        val btnConfirm = contentView.findViewById<TextView>(com.taldarex.saas.R.id.btn_confirm)
        btnClose.setOnClickListener(this)
        btnConfirm.setOnClickListener(this)
        btnRest.setOnClickListener(this)
        // The first entry of each list starts checked, so each list begins with exactly one
        // selection. Confirm relies on this when it indexes [0].
        customerTypeList[0].checked = true
        typeList[0].checked = true
        customerTypeAdapter.setOnItemClickListener { adapter, view, position ->
            selectItem(adapter, position)
        }
        typeAdapter.setOnItemClickListener { adapter, view, position ->
            selectItem(adapter, position)
        }
    }

    private fun selectItem(adapter: BaseQuickAdapter<*, *>, selectPosition: Int) {
        adapter.data.forEachIndexed { index, any ->
            val type = any as CheckType
            // Only the tapped index stays checked and every other entry is cleared, so each list
            // keeps exactly one selection. For example, tapping position 2 in typeList leaves only
            // the third entry checked.
            type.checked = selectPosition == index
        }
        // The whole grid is redrawn because two rows change state: the old selection and the new
        // one.
        adapter.notifyDataSetChanged()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_close -> dismiss()
            com.taldarex.saas.R.id.btn_confirm -> {
                dismiss()
                listener?.let {
                    // The filter finds the single checked entry in each list. The one-selection
                    // rule kept by selectItem stops the result from being empty.
                    it(customerTypeList.filter { item ->
                        item.checked
                    }[0].typeName,
                        typeList.filter { item ->
                        item.checked
                    }[0].typeName)
                }
            }
            R.id.btn_reset -> {
                // Reset moves both grids back to their first entries without closing the dialog or
                // calling listener.
                selectItem(customerTypeAdapter, 0)
                selectItem(typeAdapter, 0)
            }
        }

    }

}
