/*
 * Lists inventory bills and the count for each state, and routes each row click by the action
 * label the adapter gives it. A row is either grabbed, started, or opened in
 * AssetInventoryDetailActivity with the bill id. The presenter answers through the view callbacks.
 * A grab refreshes the list and the counts, and a start opens the bill that was being started.
 */
package com.taldarex.wuye.V2.assetInventory.activity

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.assetInventory.adapter.AssetInventoryAdapter
import com.taldarex.wuye.V2.assetInventory.bean.AssetInventoryBean
import com.taldarex.wuye.V2.assetInventory.model.AssetInventoryModel
import com.taldarex.wuye.V2.assetInventory.presenter.AssetInventoryPresenter
import com.taldarex.wuye.V2.assetInventory.view.AssetInventoryListView
import com.taldarex.wuye.widget.CommonToast

/**
 * 资产盘点: the inventory bills with the count of each state. A bill waiting to be grabbed can be
 * grabbed, a grabbed one started (which opens it), the others opened.
 */
class AssetInventoryActivity : BaseActivity<AssetInventoryPresenter>(), AssetInventoryListView {

    private val billAdapter = AssetInventoryAdapter()
    /**
     * Id of the bill whose start is pending, needed because the startBill callback receives only a
     * result string. A second start before the reply arrives replaces it.
     */
    private var startingId = ""

    override fun getLayoutId(): Int = R.layout.activity_asset_inventory

    override fun initPresenter() {
        mPresenter = AssetInventoryPresenter()
        mPresenter.initPresenter(AssetInventoryModel(), this)
    }

    override fun initView() {
        val list = findViewById<RecyclerView>(R.id.mRecyclerView)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = billAdapter
        billAdapter.setOnItemChildClickListener { _, _, position ->
            val item = billAdapter.data[position]
            when (billAdapter.actionOf(item)) {
                "抢单" -> mPresenter.scrambleBill(item.id)
                "开始盘点" -> {
                    startingId = item.id
                    mPresenter.startBill(item.id)
                }
                else -> openBill(item.id)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume shows changes made in the detail screen once the user comes
        // back.
        refresh()
    }

    private fun refresh() {
        // Only the first page of 50 bills is requested.
        mPresenter.appList(mapOf("page" to "1", "size" to "50"))
        mPresenter.appBillNum {
            findViewById<TextView>(R.id.counts_tv).text =
                "待抢单 ${it.waitScramble}  待盘点 ${it.waitStart}  盘点中 ${it.doing}  已完成 ${it.finished}"
        }
    }

    private fun openBill(id: String) {
        startActivity(Intent(this, AssetInventoryDetailActivity::class.java).putExtra("id", id))
    }

    override fun getAssetInventoryList(data: List<AssetInventoryBean>) {
        // The adapter gets its own mutable copy of the list.
        billAdapter.setNewData(data.toMutableList())
    }

    override fun scrambleBill(data: String) {
        CommonToast.getInstance("抢单成功").show()
        refresh()
    }

    override fun startBill(data: String) {
        openBill(startingId)
    }
}
