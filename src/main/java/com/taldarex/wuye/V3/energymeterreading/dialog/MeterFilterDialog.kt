/*
 * Shows a full-width, non-cancelable filter dialog with a search field and two single-choice
 * grids, one for meter type and one for reading state. The grids share their CheckType lists with
 * the dialog, so selectItem marks the choice and confirm reads it back from those same lists.
 * Fields set before the dialog is shown, such as stateType, shape the initial checks in onCreate,
 * and selectLocation fills in the location and search text afterwards. Reset restores the
 * defaults, and close just dismisses.
 */
package com.taldarex.wuye.V3.energymeterreading.dialog

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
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

/**
 * Filter dialog for meter lists. Confirm hands the chosen location, meter type, search text and
 * reading state to listener.
 */
class MeterFilterDialog(val mContext: Context) : AlertDialog(mContext, R.style.my_dialog_style), View.OnClickListener {

    /**
     * Arguments arrive in this order. meterType and stateType are the checked typeNames, which are
     * "全部" when the filter is left at its default.
     */
    var listener: ((String, String, String, String, String) -> Unit)? = null // locationId，nodeType,meterType,meterNo,stateType

    var selectLocationListener: (() -> Unit)? = null

    /**
     * Assigned in initView during onCreate; selectLocation and onClick touch it, so calling
     * selectLocation before the dialog is first shown throws.
     */
    private lateinit var searchTv: EditText
    var locationId = "" // 项目、房屋....Id
    var nodeType = ""
    var locationName = ""// 项目、楼栋、单元、楼层、房屋名称
    /**
     * Read once in initView, so it must be set before the first show; later changes do not move
     * the check.
     */
    var stateType = "" // the state checked at first: the list's own
    private var times = arrayOf<Int?>()

    private val evaluationDialogUtil = EvaluationDialogUtil()

    private val meterTypeAdapter = CommonFilterListAdapter(R.layout.item_common_filter_layout)
    private val stateListAdapter = CommonFilterListAdapter(R.layout.item_common_filter_layout)

    /**
     * setNewData gives these same lists to the adapters, so checks set through the adapters are
     * what onClick filters.
     */
    private val meterTypeList = mutableListOf(CheckType("全部"), CheckType("电表"), CheckType("水表"), CheckType("燃气表"), CheckType("其他表"))
    private val stateTypeList = mutableListOf(CheckType("全部"), CheckType("已抄表"), CheckType("未抄表"))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val contentView = LayoutInflater.from(context).inflate(R.layout.meter_filter_layout, null)
        initView(contentView)
        // Back and outside taps do not close the dialog; only the close and confirm buttons
        // dismiss it.
        setCancelable(false)
        setContentView(contentView)
        evaluationDialogUtil.resetWindowWidth(window!!)
        window!!.setBackgroundDrawableResource(R.drawable.shape_fill_ffffff_24)
        window!!.clearFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
        ) //让弹出框内的输入框可以调起软键盘
        window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
    }

    fun initView(contentView: View) {
        val btnClose = contentView.findViewById<ImageView>(R.id.btn_close)
        val typeList = contentView.findViewById<RecyclerView>(R.id.type_list)
        val stateList = contentView.findViewById<RecyclerView>(R.id.state_list)
        // These ids come from the com.taldarex.saas R class, and onClick matches btn_confirm against
        // that same class.
        searchTv = contentView.findViewById(com.taldarex.saas.R.id.search_tv)
        // With three columns, the five meter types wrap into two rows and the three states fit in
        // one.
        typeList.layoutManager = GridLayoutManager(context, 3)
        stateList.layoutManager = GridLayoutManager(context, 3)
        typeList.adapter = meterTypeAdapter
        stateList.adapter = stateListAdapter
        meterTypeAdapter.setNewData(meterTypeList)
        stateListAdapter.setNewData(stateTypeList)
        val btnReset = contentView.findViewById<TextView>(R.id.btn_reset)
        val btnConfirm = contentView.findViewById<TextView>(com.taldarex.saas.R.id.btn_confirm)
        btnClose.setOnClickListener(this)
        btnConfirm.setOnClickListener(this)
        btnReset.setOnClickListener(this)
        // Start with "全部" checked in the type list and the list's state (else "全部") in the
        // other. The filter on confirm takes the first checked item and throws if none is checked.
        meterTypeList[0].checked = true
        (stateTypeList.find { it.typeName == stateType } ?: stateTypeList[0]).checked = true
        meterTypeAdapter.setOnItemClickListener { adapter, _, position ->
            selectItem(adapter, position)
        }
        stateListAdapter.setOnItemClickListener { adapter, _, position ->
            selectItem(adapter, position)
        }
    }

    /**
     * Single choice: only the item at position stays checked, e.g. position 2 in the type grid
     * leaves just "水表" checked, then the whole grid redraws.
     */
    private fun selectItem(adapter: BaseQuickAdapter<*, *>, position: Int) {
        adapter.data.forEachIndexed { index, item ->
            (item as CheckType).checked = position == index

        }
        adapter.notifyDataSetChanged()
    }

    fun selectLocation(locationId: String, nodeType: String, locationName: String) {

        this.locationId = locationId
        this.nodeType = nodeType
        this.locationName = locationName
        // The same field is read as meterNo on confirm, so unless the user edits it, the location
        // name is what gets passed as the search text.
        searchTv.setText(locationName)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Clears the text and location and rechecks "全部" in both grids; the dialog stays open.
            R.id.btn_reset -> {
                searchTv.setText("")
                this.locationId = ""
                this.locationName = ""
                selectItem(meterTypeAdapter, 0)
                selectItem(stateListAdapter, 0)
            }
            com.taldarex.saas.R.id.btn_confirm -> {
                dismiss()

                // Surrounding spaces are dropped, e.g. " A12 " becomes "A12"; an empty field gives
                // an empty string.
                val meterNo = searchTv.text.toString().trim()

                // Dismiss has already run, but the fields and checked items read here are not
                // changed by it.
                listener?.invoke(locationId, nodeType, meterTypeList.filter { it.checked }[0].typeName, meterNo,
                        stateTypeList.filter { it.checked }[0].typeName)
            }
            R.id.btn_close -> {

                // Closes without calling listener, so no filter values are handed out.
                dismiss()
            }
        }
    }


}
