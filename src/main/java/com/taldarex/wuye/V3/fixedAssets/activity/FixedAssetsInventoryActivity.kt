/*
 * Shows the fixed-asset inventory bills whose status is "盘点中", optionally filtered by the
 * companies the user picks, and loads them through the presenter. The presenter calls back into
 * `requestFixedAssetsInventoryBill(data)` and `saveLocalInventoryBill`. The company picker hands
 * its selection back under an `IntentDataHelper` key, which replaces `companyList` and triggers a
 * reload. Tapping a bill opens the local inventory screen at once if the bill is already saved.
 * Otherwise the presenter saves it locally first, and its callback opens the screen. When that
 * screen returns, the list is reset and requested again.
 */
package com.taldarex.wuye.V3.fixedAssets.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.taldarex.wuye.Base.BaseViewBindActivity
import com.taldarex.wuye.Utils.addEmptyView
import com.taldarex.wuye.V2.normalInspection.util.IntentDataHelper
import com.taldarex.wuye.V2.works.work_order.bean.CheckBean
import com.taldarex.wuye.V3.check.util.launchActivityForResultData
import com.taldarex.wuye.V3.check.util.launchActivityForResultOK
import com.taldarex.wuye.V3.fixedAssets.adapter.FixedAssetsInventoryAdapter
import com.taldarex.wuye.V3.fixedAssets.bean.FixedAssetsInventoryBill
import com.taldarex.wuye.V3.fixedAssets.model.FixedAssetsInventoryModel
import com.taldarex.wuye.V3.fixedAssets.presenter.FixedAssetsInventoryPresenter
import com.taldarex.wuye.V3.fixedAssets.view.FixedAssetsInventoryView
import com.taldarex.wuye.databinding.ActivityFixedAssetsInventoryBinding

class FixedAssetsInventoryActivity :
    BaseViewBindActivity<ActivityFixedAssetsInventoryBinding, FixedAssetsInventoryPresenter>(),
    FixedAssetsInventoryView,
    BaseQuickAdapter.OnItemClickListener {

    private var companyList: List<CheckBean>? = null
    private val fixedAssetsInventoryAdapter = FixedAssetsInventoryAdapter()
    /**
     * Runs when the local inventory screen comes back through this launcher; `resetToFirstLoad` is
     * called before the new request so the reload starts from the first load.
     */
    private val inventoryLauncher = this.launchActivityForResultOK {
        resetToFirstLoad()
        requestFixedAssetsInventoryBill()
    }
    private val selectCompanyLauncher = launchActivityForResultData {
        // A missing extra gives the empty key. The unchecked cast leaves `companyList` null if the
        // helper has nothing of that type.
        val companyListKey = it.getStringExtra("checkDataKey") ?: ""
        companyList =
            IntentDataHelper.getData("$companyListKey") as List<CheckBean>?
        putCompanyTvData()
        requestFixedAssetsInventoryBill()
    }

    private fun putCompanyTvData() {
        // A null or empty selection counts as zero and shows "全部公司"; three selected companies show
        // "已选中3个公司".
        val size = companyList?.size ?: 0
        val text = if (size > 0) "已选中$size" + "个公司" else "全部公司"
        mViewBinding.companyTv.text = text
    }

    override fun getmViewBinding() =
        ActivityFixedAssetsInventoryBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.mRecyclerView.adapter = fixedAssetsInventoryAdapter
        mViewBinding.mRecyclerView.layoutManager = LinearLayoutManager(this)
        fixedAssetsInventoryAdapter.onItemClickListener = this
        fixedAssetsInventoryAdapter.addEmptyView(mViewBinding.mRecyclerView)
        mViewBinding.btnCompany.setOnClickListener {
            selectOrganization()
        }
        // Pull-to-refresh repeats the request with the current company filter; `stopLoading`
        // clears the spinner afterwards.
        mViewBinding.swipeRefreshLayout.setOnRefreshListener {
            requestFixedAssetsInventoryBill()
        }
    }

    override fun initPresenter() {
        mPresenter = FixedAssetsInventoryPresenter()
        mPresenter.initPresenter(FixedAssetsInventoryModel(), this)
    }

    override fun initData() {
        requestFixedAssetsInventoryBill()
    }

    override fun stopLoading() {
        super.stopLoading()
        // Only touches the indicator while it is refreshing, so a load started by `initData` or a
        // launcher is unaffected.
        if (mViewBinding.swipeRefreshLayout.isRefreshing) {
            mViewBinding.swipeRefreshLayout.isRefreshing = false
        }
    }

    private fun requestFixedAssetsInventoryBill() {
        // Joins each `treeNodeId` with commas, then drops the last comma: ids a and b give "a,b,"
        // and then "a,b". A null or empty list yields "", so no `belongOrgIds` entry is sent.
        val companyListStr = if (companyList.isNullOrEmpty()) "" else {
            val sb = StringBuilder()
            companyList?.forEach {
                sb.append(it.treeNodeId)
                sb.append(",")
            }
            sb.substring(0, sb.length - 1)
        }
        val map = mutableMapOf<String, String>().apply {
            if (companyListStr.isNotBlank()) {
                put("belongOrgIds", companyListStr)
            }
            // Every request carries this fixed status, whatever companies are selected.
            put("checkAssetStatus", "盘点中")
        }
        mPresenter.requestFixedAssetsInventoryBill(map)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast assumes the adapter only holds `FixedAssetsInventoryBill` items, placed there
        // by `setNewData`.
        val fixedAssetsInventoryBill =
            fixedAssetsInventoryAdapter.data[position] as FixedAssetsInventoryBill
        // An unsaved bill is not opened here. `saveLocalInventoryBill` opens it once the presenter
        // reports the local save.
        if (fixedAssetsInventoryBill.isSaved) {
            startFixedAssetsInventoryLocal(fixedAssetsInventoryBill)
        } else {
            resetToFirstLoad()
            mPresenter.saveLocalInventoryBill(fixedAssetsInventoryBill)
        }
    }

    private fun startFixedAssetsInventoryLocal(inventoryBill: FixedAssetsInventoryBill) {
        val intent = Intent(this, FixedAssetsInventoryLocalActivity::class.java)
        // The bill's `serviceId` travels under the key "id".
        intent.putExtra("id", inventoryBill.serviceId)
        inventoryLauncher.launch(intent)
    }

    private fun selectOrganization() {
        val intent = Intent(this, OrganizationTreeMultiActivity::class.java)
        // The current selection is handed over only when non-empty, so the picker can preselect
        // it; otherwise no key is sent.
        if (companyList.isNullOrEmpty().not()) {
            intent.putExtra("checkDataKey", IntentDataHelper.putData(companyList!!, "公司"))
        }
        selectCompanyLauncher.launch(intent)
    }

    override fun requestFixedAssetsInventoryBill(data: List<FixedAssetsInventoryBill>) {
        // Replaces the whole list rather than appending.
        fixedAssetsInventoryAdapter.setNewData(data)
    }

    override fun saveLocalInventoryBill(data: FixedAssetsInventoryBill) {
        startFixedAssetsInventoryLocal(data)
    }
}
