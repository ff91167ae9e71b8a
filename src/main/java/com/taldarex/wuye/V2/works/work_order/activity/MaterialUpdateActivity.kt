/*
 * Lets the user view and edit the materials recorded against one work order, then save or delete
 * them through MaterialRequestPresenter. initData asks the presenter for the bill's material list.
 * The getBillMaterialList callback fills recordList, decides from the order status whether editing
 * is allowed, and stores the warehouse and stock-out bill ids. It also requests the pricing
 * manner. Quantity edits go to the presenter for a server-side price calculation, and the
 * moneyCalculate callback writes the result back into the row. Picking extra materials, saving and
 * deleting all go through other activities or presenter calls, and each success callback closes
 * the screen.
 */
package com.taldarex.wuye.V2.works.work_order.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.works.work_order.adapter.UpdateMaterialListAdapter
import com.taldarex.wuye.V2.works.work_order.bean.InventoryDocBean
import com.taldarex.wuye.V2.works.work_order.bean.InventoryTotalPrice
import com.taldarex.wuye.V2.works.work_order.bean.MaterialRecordBean
import com.taldarex.wuye.V2.works.work_order.bean.OperationTypeBean
import com.taldarex.wuye.V2.works.work_order.bean.PricingMannerBean
import com.taldarex.wuye.V2.works.work_order.bean.WorkOrderDetailBean
import com.taldarex.wuye.V2.works.work_order.model.MaterialRequestModel
import com.taldarex.wuye.V2.works.work_order.presenter.MaterialRequestPresenter
import com.taldarex.wuye.V2.works.work_order.view.MoneyCalculateView
import com.taldarex.wuye.V2.works.work_order.view.UpdateMaterialListView
import com.taldarex.wuye.widget.CommonToast
import com.taldarex.wuye.widget.InputAlertDialog
import com.taldarex.wuye.widget.WorkOrderOperationDialog

/**
 * 修改物料
 */
class MaterialUpdateActivity : BaseActivity<MaterialRequestPresenter>(), UpdateMaterialListView,
    MoneyCalculateView {
    private val adapter: UpdateMaterialListAdapter = UpdateMaterialListAdapter()
    private val recordList: MutableList<MaterialRecordBean> = mutableListOf()
    /**
     * Set in getBillMaterialList from the order status; it controls the adapter's edit mode and
     * whether the title's right action shows.
     */
    private var isUpdate = false
    private lateinit var detailBean: WorkOrderDetailBean
    /**
     * Stays null until getPricingManner answers, and moneyCalculate refuses to run while it is
     * null.
     */
    private var pricingMannerBean: PricingMannerBean? = null
    /**
     * Row whose quantity is being entered; the moneyCalculate callback writes into this same row,
     * so it must not change while a calculation is pending.
     */
    private var inputPosition = 0
    private val inputAlertDialog by lazy { InputAlertDialog(this) }
    private val workOrderOperationDialog by lazy { WorkOrderOperationDialog(this) }
    /**
     * Blank until a non-empty list is loaded, because it is copied from the first record.
     */
    private var storeHouseId = ""
    private var stockOutBillId: String = ""
    override fun initView() {
        // Hidden until the material list arrives and the status is known.
        titleLayout.setRightVisible(false)
        findViewById<RecyclerView>(R.id.mRecyclerView).adapter = adapter
        findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = LinearLayoutManager(this)
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.quantity_tv -> {
                    inputPosition = position
                    inputAlertDialog.show()
                }
                // This removes the row only from the list on screen; the server sees the change
                // only when the remaining rows are saved.
                R.id.btn_delete -> {
                    adapter.data.removeAt(position)
                    adapter.notifyItemRemoved(position)
                }
                else -> {
                }
            }
        }
        adapter.setNewData(recordList)
        inputAlertDialog.setOnClickListener {
            // Blank or unparseable input is rejected; any other input must be a non-zero number, so
            // "0" or "0.0" gets a toast and only something like "3" reaches moneyCalculate.
            if (it.isNotBlank() && it.toDoubleOrNull() != null) {
                if (it.toDouble() != 0.0) {
                    moneyCalculate(it)
                } else {
                    CommonToast.getInstance("输入的数量不能为0").show()
                }
            } else {
                CommonToast.getInstance("请输入数量").show()
            }
        }
        findViewById<Button>(R.id.button_save).setOnClickListener {
            updateMaterialList()
        }
        findViewById<ImageView>(R.id.btn_menu).setOnClickListener {
            workOrderOperationDialog.show()
        }
        workOrderOperationDialog.putOperationTypeData(
            mutableListOf(
                OperationTypeBean(
                    R.mipmap.close_order_icon,
                    "删除物料"
                )
            )
        )
        // The menu's single entry deletes the whole material list on the server, not one row.
        workOrderOperationDialog.setOperationListener {
            deleteMaterialList()
        }
    }

    /**
     * Builds {"stockOutBillId": ..., "stockOutBillClauses": [...]}, with one clause per row and
     * indexNo set to the row's position. If any row has a blank quantity, the save stops before
     * sending and names that row. For example, with rows A(qty "2") and B(qty ""), nothing is sent
     * and the toast names B.
     */
    private fun updateMaterialList() {
        val data = adapter.data
        if (data.isEmpty()) {
            CommonToast.getInstance("物料信息列表为空").show()
            return
        }
        val stockOutBillClauses = JsonArray()
        for (i in data.indices) {
            val bean = data[i]
            if (bean.quantity.isNotBlank()) {
                val jsonObject = JsonObject()
                jsonObject.addProperty("indexNo", i)
                jsonObject.addProperty("amount", bean.amount)
                jsonObject.addProperty("price", bean.price)
                jsonObject.addProperty("quantity", bean.quantity)
                jsonObject.addProperty("taxAmount", bean.taxAmount)
                jsonObject.addProperty("taxPrice", bean.taxPrice)
                jsonObject.addProperty("taxRate", bean.taxRate)
                jsonObject.addProperty("taxes", bean.taxes)
                jsonObject.addProperty("invTypeId", bean.invTypeId)
                jsonObject.addProperty("inventoryDocCode", bean.inventoryDocCode)
                jsonObject.addProperty("inventoryDocId", bean.inventoryDocId)
                jsonObject.addProperty("inventoryDocName", bean.inventoryDocName)
                jsonObject.addProperty("unitPrimaryId", bean.unitPrimaryId)
                jsonObject.addProperty("unitPrimaryName", bean.unitPrimaryName)
                stockOutBillClauses.add(jsonObject)
            } else {
                CommonToast.getInstance("${bean.inventoryDocName}未设置数量").show()
                return
            }
        }
        // Runs only after every row has passed the quantity check.
        resetToFirstLoad()
        val rootObject = JsonObject()
        rootObject.addProperty("stockOutBillId", stockOutBillId)
        rootObject.add("stockOutBillClauses", stockOutBillClauses)
        mPresenter.updateMaterialList(rootObject.toString())
    }

    /**
     * Sends the same bill identifiers used for loading; on success the deleteMaterialList(String)
     * callback shows a toast and finishes.
     */
    private fun deleteMaterialList() {
        resetToFirstLoad()
        val params = mutableMapOf<String, String>()
        params["billDetailId"] = detailBean.billDetailId
        //作业单id
        params["billId"] = detailBean.id
        mPresenter.deleteMaterial(params)
    }

    override fun getLayoutId() = R.layout.activity_update_material_list
    override fun initPresenter() {
        mPresenter = MaterialRequestPresenter()
        mPresenter.initPresenter(MaterialRequestModel(), this)
    }

    /**
     * The right title is "新增" only when the loaded list was empty. That case opens the material
     * request activity with code 1126; otherwise the material selection activity opens with code
     * 1125.
     */
    override fun rightOnClick() {
        //添加物料信息
        if (titleLayout.getRightTitle() == "新增") {
            startActivityForResult(
                Intent(this, MaterialRequestActivity::class.java).apply {
                    putExtra("workOrderDetailBean", detailBean)
                },
                1126
            )
        } else {
            //选择物料信息
            if (storeHouseId.isBlank()) {
                CommonToast.getInstance("未获取到仓库id,请返回重试").show()
                return
            }
            // Each current row is passed as "inventoryDocId:price", e.g. "M01:12.5", so the
            // selection screen can tell which material and price pairs are already listed.
            val inventoryDocIds = arrayListOf<String>()
            for (bean in recordList) {
                inventoryDocIds.add("${bean.inventoryDocId}:${bean.price}")
            }
            startActivityForResult(
                Intent(this, MaterialListSelectActivity::class.java).apply {
                    putExtra("storeHouseId", storeHouseId)
                    putExtra("orgId", detailBean.orgId)
                    putStringArrayListExtra("inventoryDocIds", inventoryDocIds)
                },
                1125
            )
        }

    }

    /**
     * 重新计算总价
     */
    private fun moneyCalculate(quantity: String) {
        // The calculation needs the outbound pricing manner of the warehouse, so it is skipped
        // until getPricingManner has stored a value.
        if (pricingMannerBean == null) {
            CommonToast.getInstance("未获取到计价方式， 不能自动计算总价").show()
        } else {
            resetToFirstLoad()
            val inventoryDoc = adapter.data[inputPosition]
            val param = mutableMapOf<String, String>()
            //物料id
            param["inventoryDocId"] = inventoryDoc.inventoryDocId
            //物料单价
            param["price"] = inventoryDoc.price.toString()
            //税转价
            param["taxPrice"] = inventoryDoc.taxPrice.toString()
            //计价方式（出库）
            param["pricingManner"] = pricingMannerBean!!.storeOutPricingManner
            //出库数量
            param["quantity"] = quantity
            //仓库id
            param["stockHouseId"] = storeHouseId
            //主计量id
            param["unitPrimaryId"] = inventoryDoc.unitPrimaryId
            // The quantity is passed along separately so the callback can store exactly what the
            // user typed.
            mPresenter.moneyCalculate(param, quantity)
        }
    }

    override fun initData() {
        // The caller must supply a WorkOrderDetailBean under this key; later calls read detailBean
        // without further checks.
        detailBean = intent.getSerializableExtra("workOrderDetailBean") as WorkOrderDetailBean
        val params = mutableMapOf<String, String>()
        params["billDetailId"] = detailBean.billDetailId
        //作业单id
        params["billId"] = detailBean.id
        mPresenter.getBillMaterialList(params)
    }

    override fun getBillMaterialList(data: MutableList<MaterialRecordBean>?) {
        recordList.clear()
        val status = detailBean.status
        // Editing is allowed only for these two status values; any other status leaves the list
        // read-only and hides the right action.
        isUpdate = status == "待开始" || status == "进行中"
        adapter.setUpdate(isUpdate)
        titleLayout.setRightVisible(isUpdate)
        if (data.isNullOrEmpty()) {
            if (isUpdate) {
                titleLayout.setRightTitle("新增")
            }
        } else {
            if (isUpdate) {
                findViewById<LinearLayout>(R.id.button_action_layout).visibility = View.VISIBLE
                titleLayout.setRightTitle("选择")
            }
            // The warehouse and stock-out bill ids are taken from the first record only; saving
            // and selection then use them for every row.
            val bean = data[0]
            storeHouseId = bean.storeHouseId
            stockOutBillId = bean.stockOutBillId
            mPresenter.getPricingManner(storeHouseId)
            recordList.addAll(data)
        }
        // The adapter was handed recordList in initView, so this refresh shows the rows added
        // above.
        adapter.notifyDataSetChanged()
    }

    override fun deleteMaterialList(data: String) {
        CommonToast.getInstance("删除物料成功").show()
        finish()
    }

    override fun updateMaterialList(data: String) {
        CommonToast.getInstance("修改物料成功").show()
        finish()
    }

    /**
     * Overwrites the row's price, tax and amount fields with the server's result, then stores the
     * typed quantity. If data is null, the row is left unchanged.
     */
    override fun moneyCalculate(data: InventoryTotalPrice?, quantity: String) {
        if (data != null) {
            val inventoryDoc = adapter.data[inputPosition]
            inventoryDoc.amount = data.amount
            inventoryDoc.price = data.price
            inventoryDoc.taxAmount = data.taxAmount
            inventoryDoc.taxPrice = data.taxPrice
            inventoryDoc.taxRate = data.taxRate
            inventoryDoc.taxes = data.taxes
            inventoryDoc.quantity = quantity
            adapter.notifyItemChanged(inputPosition)
        }
    }

    override fun getPricingManner(data: PricingMannerBean?) {
        pricingMannerBean = data
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Result of the selection screen started in rightOnClick; the chosen items come
                // back as a serialized list under "checkList".
                1125 -> {
                    if (data != null) {
                        val checkList = data.getSerializableExtra("checkList")
                                as ArrayList<InventoryDocBean>
                        putInventoryDocData(checkList)
                    }
                }
                // After materials are added through the request screen, this screen closes rather
                // than reloading.
                1126 -> finish()
                else -> {
                }
            }
        }
    }

    /**
     * Converts each chosen InventoryDocBean into a MaterialRecordBean row. Quantity and amounts
     * are not copied here, so each new row still needs a quantity from the input dialog before it
     * can be saved.
     */
    private fun putInventoryDocData(data: List<InventoryDocBean>) {
        val list = data.map {
            MaterialRecordBean().apply {
                inventoryDocCode = it.inventoryDocCode
                inventoryDocName = it.inventoryDocName
                inventoryDocId = it.inventoryDocId
                invTypeId = it.inventoryTypeId
                spec = it.spec
                price = it.price
                unitPrimaryId = it.unitPrimaryId
                unitPrimaryName = it.unitPrimaryName
                price = it.price
                taxPrice = it.taxPrice
            }
        }
        recordList.addAll(list)
        // Drop later entries with the same material id and price
        for (i in 0 until recordList.size - 1) {
            for (j in recordList.size - 1 downTo i + 1) {
                if (recordList[j].inventoryDocId == recordList[i].inventoryDocId
                    && recordList[j].price == recordList[i].price
                ) {
                    recordList.removeAt(j)
                }
            }
        }
        adapter.notifyDataSetChanged()
    }
}
