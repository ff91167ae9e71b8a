/*
 * Shows one inventory bill and its assets, and sends each marking, bulk action and finish to
 * AssetInventoryPresenter. After each change succeeds, the asset list is fetched again, so the
 * rows are redrawn from a fresh fetch instead of being edited locally. Finishing closes the
 * screen.
 */
package com.taldarex.wuye.V2.assetInventory.activity

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.assetInventory.adapter.AssetListAdapter
import com.taldarex.wuye.V2.assetInventory.bean.AssetInventoryDetail
import com.taldarex.wuye.V2.assetInventory.bean.AssetListBean
import com.taldarex.wuye.V2.assetInventory.model.AssetInventoryModel
import com.taldarex.wuye.V2.assetInventory.presenter.AssetInventoryPresenter
import com.taldarex.wuye.V2.assetInventory.view.AssetInventoryDetailView
import com.taldarex.wuye.V2.works.work_order.bean.FileDocBean
import com.taldarex.wuye.widget.CommonToast

/**
 * One inventory bill (extra `id`): its assets, each marked 正常 or 异常 (with the reason typed
 * above the list), all passed or cleared at once, their attachments, and finishing the bill with a
 * memo.
 */
class AssetInventoryDetailActivity : BaseActivity<AssetInventoryPresenter>(), AssetInventoryDetailView {

    private val assetAdapter = AssetListAdapter()
    private var billId = ""

    override fun getLayoutId(): Int = R.layout.activity_asset_inventory_detail

    override fun initPresenter() {
        mPresenter = AssetInventoryPresenter()
        mPresenter.initPresenter(AssetInventoryModel(), this)
    }

    override fun initView() {
        // A missing extra leaves billId empty. It is the key for every bill request here and in
        // initData.
        billId = intent.getStringExtra("id") ?: ""
        val list = findViewById<RecyclerView>(R.id.mRecyclerView)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = assetAdapter
        assetAdapter.setOnItemChildClickListener { _, view, position ->
            val asset = assetAdapter.data[position]
            when (view.id) {
                // A normal result sends an empty reason.
                R.id.btn_normal -> mPresenter.assetInventory(mapOf("id" to asset.id, "result" to "正常", "reason" to ""))
                R.id.btn_abnormal -> {
                    // One reason field above the list serves every row, so the typed text applies
                    // to whichever asset's 异常 button is tapped next.
                    val reason = findViewById<EditText>(R.id.reason_et).text.toString().trim()
                    // Blank or whitespace-only text is refused before any request is sent.
                    if (reason.isEmpty()) {
                        CommonToast.getInstance("请填写异常原因").show()
                    } else {
                        mPresenter.assetInventory(mapOf("id" to asset.id, "result" to "异常", "reason" to reason))
                    }
                }
                // Attachments are fetched per asset and shown in one shared text view, replacing
                // those of the asset shown before.
                R.id.btn_files -> mPresenter.assetInventoryFileDoc(asset.id)
            }
        }
        findViewById<TextView>(R.id.btn_all_pass).setOnClickListener { mPresenter.allPass(billId) }
        findViewById<TextView>(R.id.btn_empty).setOnClickListener { mPresenter.empty(billId) }
        findViewById<TextView>(R.id.btn_finish).setOnClickListener {
            // The memo is trimmed and may be empty.
            mPresenter.inventoryFinish(billId, findViewById<EditText>(R.id.memo_et).text.toString().trim())
        }
    }

    override fun initData() {
        // These are two separate requests: the header fills code_tv and status_tv, and the asset
        // list fills the adapter.
        mPresenter.detail(billId)
        mPresenter.appAssetList(billId)
    }

    override fun assetInventoryDetail(assetInventoryDetail: AssetInventoryDetail) {
        findViewById<TextView>(R.id.code_tv).text = "${assetInventoryDetail.code} ${assetInventoryDetail.name}"
        findViewById<TextView>(R.id.status_tv).text = assetInventoryDetail.status
    }

    override fun getAssetList(data: List<AssetListBean>) {
        assetAdapter.setNewData(data.toMutableList())
    }

    override fun assetInventory(data: String, reason: String) {
        // Clearing the reason after a mark keeps it from carrying over to the next asset.
        findViewById<EditText>(R.id.reason_et).setText("")
        mPresenter.appAssetList(billId)
    }

    override fun allPassResult(data: String) {
        mPresenter.appAssetList(billId)
    }

    override fun emptyResult(data: String) {
        mPresenter.appAssetList(billId)
    }

    override fun inventoryFinish(data: String) {
        CommonToast.getInstance("盘点完成").show()
        // The screen closes, and AssetInventoryActivity reloads its list on resume.
        finish()
    }

    override fun assetInventoryFileDoc(data: List<FileDocBean>) {
        // An attachment without a name still takes a line, as an empty one.
        findViewById<TextView>(R.id.files_tv).text =
            if (data.isEmpty()) "无附件" else data.joinToString("\n") { it.name ?: "" }
    }
}
