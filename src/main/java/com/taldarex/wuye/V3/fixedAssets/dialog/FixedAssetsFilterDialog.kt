/*
 * Bottom-anchored filter dialog for fixed assets. The user picks one status from a three-column
 * radio grid, while type and company are chosen elsewhere through filterListener callbacks and
 * pushed back through putTypeTv and putCompanyTv. Choices live in fields, so they can be set
 * before the view exists, and onCreateView rebuilds the grid and labels from them. Confirm
 * dismisses and hands status, type and companies to filterListener; reset returns every field and
 * label to the "all" defaults.
 */
package com.taldarex.wuye.V3.fixedAssets.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.works.work_order.bean.CheckBean
import com.taldarex.wuye.sas.quality.dialog.RadioItem
import com.taldarex.wuye.sas.quality.dialog.RadioItemAdapter

class FixedAssetsFilterDialog : DialogFragment(), BaseQuickAdapter.OnItemClickListener {

    private val statusAdapter = RadioItemAdapter(R.layout.item_common_filter_layout)
    /**
     * Starts as 全部, which marks the first radio item checked in putStatus; confirm overwrites it
     * from the checked item.
     */
    private var status = "全部"
    private var selectType: CheckBean? = null
    private var companyList:List<CheckBean>? = null
    private var typeTv: TextView? = null
    private var companyTv: TextView? = null
    /**
     * Receives the picker requests and the confirmed result; while null, those buttons do nothing
     * and confirm only dismisses.
     */
    var filterListener:FixedAssetsFilterListener? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fixed_assets_filter_dialog_layout, container, false)
        root.findViewById<TextView>(R.id.btn_reset).setOnClickListener { reset() }
        root.findViewById<ImageView>(R.id.btn_close).setOnClickListener { dismiss() }
        root.findViewById<LinearLayout>(R.id.btn_select_type).setOnClickListener { filterListener?.selectType() }
        root.findViewById<LinearLayout>(com.taldarex.saas.R.id.btn_select_company).setOnClickListener { filterListener?.selectCompany() }
        typeTv = root.findViewById(com.taldarex.saas.R.id.type_tv)
        companyTv = root.findViewById(R.id.company_tv)
        root.findViewById<TextView>(com.taldarex.saas.R.id.btn_confirm).setOnClickListener { confirm() }
        root.findViewById<RecyclerView>(R.id.status_list).let {
            it.adapter = statusAdapter
            it.layoutManager = GridLayoutManager(requireContext(), 3)
            statusAdapter.setOnItemClickListener(this)
            // Rebuilds the items from the stored status, so reopening the dialog keeps the
            // previous choice.
            putStatus()
        }
        // Called here because typeTv and companyTv are only found now; values put earlier were
        // stored but not yet shown.
        putTypeTv(selectType)
        putCompanyTv(companyList)
        root.findViewById<LinearLayout>(R.id.status_layout).visibility =
            if (showStatusFilter) View.VISIBLE else View.GONE
        root.findViewById<LinearLayout>(R.id.company_layout).visibility =
            if (showCompanyFilter) View.VISIBLE else View.GONE
        initWindow(dialog)
        return root
    }
    /**
     * Read only in onCreateView, so a change takes effect only if made before the view is created.
     */
    var showCompanyFilter = true
    var showStatusFilter = true

    fun reset() {
        status = "全部"
        selectType = null
        companyList = null
        // Index 0 is the 全部 item, added first in putStatus.
        selectItem(statusAdapter, 0)
        typeTv?.text = "全部类别"
        companyTv?.text = "全部公司"
    }

    fun confirm() {
        dismiss()
        // The data of the first checked radio item becomes the returned status; for example,
        // tapping 闲置 yields "闲置".
        status = statusAdapter.data.filter { it.checked }[0].data.toString()
        filterListener?.confirm(status, selectType, companyList)
    }


    fun putTypeTv(selectType: CheckBean?) {
        this.selectType = selectType
        if (selectType != null) {
            typeTv?.text = selectType.treeNodeName
        } else {
            typeTv?.text = "全部类别"
        }
    }

    fun putCompanyTv(companyList:List<CheckBean>?){
        this.companyList = companyList
        val companySize = companyList?.size ?: 0
        // Example: three companies show 已选中3个公司, while null or an empty list shows 全部公司.
        val text = if (companySize > 0) "已选中${companySize}个公司" else "全部公司"
        companyTv?.text = text
    }

    private fun putStatus() {
        val list = arrayListOf<RadioItem<*>>()
        list.add(RadioItem("全部", status == "全部"))
        list.add(RadioItem("在用", status == "在用"))
        list.add(RadioItem("闲置", status == "闲置"))
        list.add(RadioItem("报废", status == "报废"))
        statusAdapter.setNewData(list)
    }

    fun selectItem(adapter: BaseQuickAdapter<*, *>, position: Int) {
        // Checks only the item at position and clears the rest, which gives single-choice
        // behavior; notifyDataSetChanged redraws every row.
        adapter.data.forEachIndexed { index, it -> (it as RadioItem<*>).checked = position == index }
        adapter.notifyDataSetChanged()
    }


    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        selectItem(adapter, position)
    }

    private fun initWindow(dialog: Dialog?) {
        if (dialog == null) return
        val window = dialog.window!!
        window.setBackgroundDrawableResource(R.drawable.dialog_bg_white_radius_20)
        // Clearing decor padding lets the rounded white background span the full width.
        window.decorView.setPadding(0, 0, 0, 0)

        // Anchors the window to the bottom at full width and content height; the attributes are
        // assigned back so the window applies them.
        window.attributes.apply {
            gravity = android.view.Gravity.BOTTOM
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
        }.also {
            window.attributes = it
        }
    }

}
