/*
 * Builds a material requisition for a work order. initData fetches the user's organisation,
 * getUserData then loads that organisation's storehouses, and tapping one opens
 * MaterialListSelectActivity for it. The returned materials fill the second list. Submitting turns
 * them into stock-out clauses tied to the bill, bill detail and storehouse. Picking another
 * storehouse clears the current materials first, so every clause comes from the storehouse that is
 * sent.
 */
package com.taldarex.wuye.V2.works.work_order.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.Utils.UserInfoUtil
import com.taldarex.wuye.V2.works.work_order.bean.InventoryDocBean
import com.taldarex.wuye.V2.works.work_order.bean.MaterialDepositoryBean
import com.taldarex.wuye.V2.works.work_order.bean.UserOrganizationBean
import com.taldarex.wuye.V2.works.work_order.bean.WorkOrderDetailBean
import com.taldarex.wuye.V2.works.work_order.model.MaterialRequestModel
import com.taldarex.wuye.V2.works.work_order.presenter.MaterialRequestPresenter
import com.taldarex.wuye.V2.works.work_order.view.MaterialRequisitionView
import com.taldarex.wuye.widget.CommonToast
import com.taldarex.wuye.widget.CustomTitle

/**
 * 领用物料（extra workOrderDetailBean）：在我所在组织可见的仓库中选一个，再选物料（MaterialListSelectActivity），
 * 提交后以 RESULT_OK 返回；数量在物料信息页里填写。
 */
class MaterialRequestActivity : BaseActivity<MaterialRequestPresenter>(), MaterialRequisitionView {
    private lateinit var detailBean: WorkOrderDetailBean
    /**
     * Set by getUserData and needed before any storehouse can be listed or searched.
     */
    private var orgId = ""
    /**
     * The selected storehouse; it drives the tick in depositoryAdapter and the storeHouseId field
     * in the request.
     */
    private var storeHouseId = ""
    private val depositoryAdapter = object : BaseQuickAdapter<MaterialDepositoryBean, BaseViewHolder>(R.layout.item_house_tree_layout) {
        override fun convert(helper: BaseViewHolder, item: MaterialDepositoryBean) {
            // Comparing against storeHouseId at bind time means notifyDataSetChanged moves the
            // tick to the new selection.
            helper.setText(R.id.node_name_tv, (if (item.id == storeHouseId) "✓ " else "") + item.name)
        }
    }
    private val materialAdapter = object : BaseQuickAdapter<InventoryDocBean, BaseViewHolder>(R.layout.item_house_tree_layout) {
        override fun convert(helper: BaseViewHolder, item: InventoryDocBean) {
            helper.setText(R.id.node_name_tv, item.inventoryDocName + " " + item.spec)
        }
    }

    /**
     * Dispatch layout reused: handler_list holds storehouses and copy_list holds materials.
     */
    override fun getLayoutId(): Int = R.layout.activity_dispatch_order

    override fun initPresenter() {
        mPresenter = MaterialRequestPresenter()
        mPresenter.initPresenter(MaterialRequestModel(), this)
    }

    override fun initView() {
        // Non-safe cast: the screen requires the workOrderDetailBean extra.
        detailBean = intent.getSerializableExtra("workOrderDetailBean") as WorkOrderDetailBean
        findViewById<CustomTitle>(R.id.mTitle_layout).apply {
            setContentTitle("领用物料")
            setRightTitle("提交")
        }
        findViewById<TextView>(R.id.copy_title_tv).text = "物料"
        findViewById<View>(R.id.reason_et).visibility = View.GONE
        findViewById<RecyclerView>(R.id.handler_list).apply {
            layoutManager = LinearLayoutManager(this@MaterialRequestActivity)
            adapter = depositoryAdapter
        }
        findViewById<RecyclerView>(R.id.copy_list).apply {
            layoutManager = LinearLayoutManager(this@MaterialRequestActivity)
            adapter = materialAdapter
        }
        depositoryAdapter.setOnItemClickListener { _, _, position ->
            storeHouseId = depositoryAdapter.data[position].id
            depositoryAdapter.notifyDataSetChanged()
            // Materials are cleared before the picker opens, so cancelling leaves an empty list
            // instead of items from the previous storehouse.
            materialAdapter.setNewData(null)
            // inventoryDocIds is not passed, so the picker hides nothing. Request code 1125 is
            // matched in onActivityResult.
            startActivityForResult(Intent(this, MaterialListSelectActivity::class.java)
                .putExtra("storeHouseId", storeHouseId).putExtra("orgId", orgId), 1125)
        }
    }

    override fun initData() {
        // Starts the chain: user data, then storehouses.
        mPresenter.getUserData(UserInfoUtil.getInstance().userId)
    }

    override fun getUserData(data: UserOrganizationBean) {
        // A null orgId becomes empty and is still used for the storehouse query.
        orgId = data.orgId ?: ""
        mPresenter.getDepositoryList(orgId)
    }

    override fun getMaterialDepositoryList(data: List<MaterialDepositoryBean>) {
        depositoryAdapter.setNewData(data)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful 1125 result with data replaces the list. The list cast is unchecked
        // and assumes the picker returned an ArrayList.
        if (requestCode == 1125 && resultCode == Activity.RESULT_OK && data != null) {
            materialAdapter.setNewData(data.getSerializableExtra("checkList") as ArrayList<InventoryDocBean>)
        }
    }

    /**
     * Needs at least one material. Each material becomes a clause whose indexNo is its 0-based
     * position, so three materials give indexNo 0, 1, 2.
     */
    override fun rightOnClick() {
        if (materialAdapter.data.isEmpty()) {
            CommonToast.getInstance("请选择物料").show()
            return
        }
        val clauses = JsonArray()
        materialAdapter.data.forEachIndexed { i, doc ->
            clauses.add(JsonObject().apply {
                addProperty("indexNo", i)
                addProperty("inventoryDocId", doc.inventoryDocId)
                addProperty("inventoryDocCode", doc.inventoryDocCode)
                addProperty("inventoryDocName", doc.inventoryDocName)
                addProperty("invTypeId", doc.inventoryTypeId)
                addProperty("spec", doc.spec)
                addProperty("unitPrimaryId", doc.unitPrimaryId)
                addProperty("unitPrimaryName", doc.unitPrimaryName)
                addProperty("price", doc.price)
                addProperty("taxPrice", doc.taxPrice)
                addProperty("quantity", "")
            })
        }
        val params = JsonObject()
        params.addProperty("billId", detailBean.id)
        params.addProperty("billDetailId", detailBean.billDetailId)
        params.addProperty("storeHouseId", storeHouseId)
        params.add("stockOutBillClauses", clauses)
        // The body is sent as a JSON string; success arrives in addMaterialList.
        mPresenter.addMaterialList(params.toString())
    }

    /**
     * Success: toast, RESULT_OK, close; the returned data string is not used.
     */
    override fun addMaterialList(data: String) {
        CommonToast.getInstance("领用成功").show()
        setResult(Activity.RESULT_OK)
        finish()
    }
}
