/*
 * Shows a paged list of fixed assets, narrowed by status, asset type, owning companies and a
 * search string. Any change to those filters resets paging and asks the presenter for page 1, and
 * the page comes back through `requestFixedAssetsLedgerList(data)`. Result launchers for the QR
 * scanner, company tree, type picker and detail screen feed their results back into this filter
 * state. When started with `isReplace` true, the screen acts as a picker. It hides the status and
 * company filters, queries only idle assets, and returns the tapped asset to the caller instead of
 * opening its details.
 */
package com.taldarex.wuye.V3.fixedAssets.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.taldarex.wuye.Base.BaseViewBindActivity
import com.taldarex.wuye.CameraView.WeChatQRCodeActivity
import com.taldarex.wuye.Utils.putData
import com.taldarex.wuye.V2.learn.bean.PagingBean
import com.taldarex.wuye.V2.normalInspection.util.IntentDataHelper
import com.taldarex.wuye.V2.works.work_order.bean.CheckBean
import com.taldarex.wuye.V2.works.work_order.util.WatchSearchUtil
import com.taldarex.wuye.V3.check.util.launchActivityForResultData
import com.taldarex.wuye.V3.check.util.launchActivityForResultOK
import com.taldarex.wuye.V3.fixedAssets.adapter.FixedAssetsLedgerAdapter
import com.taldarex.wuye.V3.fixedAssets.bean.FixedAssetsLedger
import com.taldarex.wuye.V3.fixedAssets.dialog.FixedAssetsFilterDialog
import com.taldarex.wuye.V3.fixedAssets.dialog.FixedAssetsFilterListener
import com.taldarex.wuye.V3.fixedAssets.model.FixedAssetsLedgerModel
import com.taldarex.wuye.V3.fixedAssets.presenter.FixedAssetsLedgerPresenter
import com.taldarex.wuye.V3.fixedAssets.view.FixedAssetsLedgerView
import com.taldarex.wuye.databinding.ActivityFixedAssetsLedgerBinding

/**
 * descripe：固定资产台账
 */
class FixedAssetsLedgerActivity : BaseViewBindActivity<ActivityFixedAssetsLedgerBinding, FixedAssetsLedgerPresenter>(),
    BaseQuickAdapter.OnItemClickListener, FixedAssetsLedgerView {
    /**
     * One dialog instance is reused for every show, so the `putTypeTv` and `putCompanyTv` calls
     * update the same dialog the user reopens.
     */
    private val fixedAssetsFilterDialog = FixedAssetsFilterDialog()
    /**
     * Read from the launching intent in `initData`. It switches both the query parameters and what
     * an item tap does.
     */
    private var isReplace = false

    private var fixedAssetsLedgerAdapter = FixedAssetsLedgerAdapter()
    /**
     * Next page to request. `refreshData` sets it to 1, and after each response it takes the value
     * returned by the adapter's `putData`.
     */
    private var mPageNum = 1
    private val mPageSize = 10
    private var searchText = ""

    private var fixedAssetStatus = ""

    private var selectType : CheckBean?= null
    private var selectCompanyList:List<CheckBean>?= null

    override fun initPresenter() {
        mPresenter = FixedAssetsLedgerPresenter()
        mPresenter.initPresenter(FixedAssetsLedgerModel(), this)
    }

    override fun getmViewBinding(): ActivityFixedAssetsLedgerBinding {
        return ActivityFixedAssetsLedgerBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.mRecyclerView.adapter = fixedAssetsLedgerAdapter
        mViewBinding.mRecyclerView.layoutManager = LinearLayoutManager(this)
        fixedAssetsLedgerAdapter.setOnItemClickListener(this)
        mViewBinding.swipeRefreshLayout.setOnRefreshListener {
            refreshData()
        }
        // Load-more asks for `mPageNum` without resetting it, so it relies on the value stored
        // after the previous response.
        fixedAssetsLedgerAdapter.setOnLoadMoreListener({
           requestFixedAssetsLedgerList()
        }, mViewBinding.mRecyclerView)

        WatchSearchUtil.watchSearch(
            mViewBinding.searchTv,
            mViewBinding.btnSearch
        ) { searchText ->
            this@FixedAssetsLedgerActivity.searchText = searchText
            resetToFirstLoad()
            refreshData()
        }

        mViewBinding.btnScan.setOnClickListener {
            val intent = Intent(this@FixedAssetsLedgerActivity, WeChatQRCodeActivity::class.java)
            scanResultLauncher.launch(intent)
        }

        fixedAssetsFilterDialog.filterListener = object : FixedAssetsFilterListener {
            override fun selectType() {
                selectFixedAssetType()
            }

            override fun selectCompany() {
                selectOrganization()
            }

            override fun confirm(
                status: String,
                type: CheckBean?,
                companyList: List<CheckBean>?,
            ) {
                // The 全部 option becomes an empty status, so no `fixedAssetStatus` parameter is
                // sent for it.
                fixedAssetStatus = if (status == "全部") "" else status
                selectType = type
                // Type and companies are only committed here, on confirm. The pickers only update
                // the dialog's text.
                selectCompanyList = companyList
                resetToFirstLoad()
                refreshData()
            }

        }
    }

    override fun initData() {
        // Filters are hidden before the first request, and in this mode the stored status is never
        // sent.
        isReplace = intent.getBooleanExtra("isReplace",false)
        if (isReplace) {
            fixedAssetsFilterDialog.showCompanyFilter = false
            fixedAssetsFilterDialog.showStatusFilter = false
        }
        refreshData()
    }

    private fun refreshData() {
        mPageNum = 1
        requestFixedAssetsLedgerList()
    }

    private fun requestFixedAssetsLedgerList() {
        // Optional filters default to empty strings, and blank values are left out of the request
        // map.
        val typeCode = selectType?.treeNodeId?:""
        var company = ""
        selectCompanyList?.apply {
            if (isNotEmpty()) {
                val builder = StringBuilder()
                forEach {
                    builder.append(it.treeNodeId).append(",")
                }
                // Joins the ids and drops the trailing comma, e.g. ids `a` and `b` build `a,b,`
                // and send `a,b`. An empty or null list sends no `belongOrgIds`.
                company = builder.substring(0, builder.length - 1)
            }
        }

        val params = mutableMapOf<String, String>()
        params["page"] = "$mPageNum"
        params["size"] = "$mPageSize"
        if (isReplace) {
            // Picker mode always forces status 闲置 and the audit status `-`, ignoring whatever
            // status the user chose.
            params["fixedAssetStatus"] = "闲置"
            params["fixedAssetAuditStatus"] = "-"
        } else {
            if (fixedAssetStatus.isNotBlank()) {
                params["fixedAssetStatus"] = fixedAssetStatus
            }
        }

        if (company.isNotBlank()) {
            params["belongOrgIds"] = company
        }
        if (typeCode.isNotBlank()) {
            params["assetTypeId"] = typeCode
        }

        if (searchText.isNotBlank()) {
            params["nameCode"] = searchText
        }
        mPresenter.requestFixedAssetsLedgerList(params)
    }


    override fun stopLoading() {
        super.stopLoading()
        // Ends the pull-to-refresh spinner, whichever request triggered the loading state.
        if (mViewBinding.swipeRefreshLayout.isRefreshing)
            mViewBinding.swipeRefreshLayout.isRefreshing = false
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        if (isReplace) {
            val intent = Intent(this, FixedAssetsLedgerDetailActivity::class.java)
            // Picker mode hands back the whole asset object under `asset` with `RESULT_OK` and
            // closes. The detail screen is never started.
            intent.putExtra("asset", fixedAssetsLedgerAdapter.data[position])
           setResult(Activity.RESULT_OK,intent)
           finish()
        } else {
            val intent = Intent(this, FixedAssetsLedgerDetailActivity::class.java)
            intent.putExtra("id", fixedAssetsLedgerAdapter.data[position].id)
            // Only the id is passed here. An OK result from the detail screen reloads the list
            // from page 1.
            fixedAssetsLedgerDetailLauncher.launch(intent)
        }
    }

    override fun rightOnClick() {
        fixedAssetsFilterDialog.show(supportFragmentManager, "filter")
    }

    /**
     * Created as a field initializer, so the launcher exists before `initView` wires the scan
     * button. The callback receives the scanned text and uses it as the search string.
     */
    private val scanResultLauncher =
        launchActivityForResultData(
            this, "sweepJson"
        ) { result ->
            searchText = result
            mViewBinding.searchTv.setText(searchText)
            if (result.isNotBlank()) {
                // The cursor moves to the end of the text only when the scan produced text.
                mViewBinding.searchTv.setSelection(searchText.length)
            }

            resetToFirstLoad()
            refreshData()
        }

    // 选择公司
    private var selectCompanyLauncher: ActivityResultLauncher<Intent> = launchActivityForResultData(
        this
    ) {
        val companyList = it.getStringExtra("checkDataKey") ?: ""
        // The string extra is decoded by `IntentDataHelper` back into the company list. It is
        // stored at once and shown in the dialog, then overwritten by whatever the dialog passes
        // to `confirm`.
        selectCompanyList = IntentDataHelper.getData(companyList) as List<CheckBean>?
        fixedAssetsFilterDialog.putCompanyTv(selectCompanyList)
    }

    private fun selectOrganization() {
        val intent = Intent(this, OrganizationTreeMultiActivity::class.java)
        selectCompanyList?.apply {
            // The current selection is sent to the tree screen only when it is non-empty.
            if (isNotEmpty()) {
                intent.putExtra(
                    "checkDataKey",
                    IntentDataHelper.putData(this, "公司")
                )
            }
        }
        selectCompanyLauncher.launch(intent)
    }

    // 固定资产类型
    private var selectTypeLauncher: ActivityResultLauncher<Intent> = launchActivityForResultData(
        this
    ) {
        // The chosen type is only shown in the dialog. `selectType` changes when the dialog
        // confirms.
        val type: CheckBean = it.getSerializableExtra("checkedItem") as CheckBean
        fixedAssetsFilterDialog.putTypeTv(type)
    }

    private fun selectFixedAssetType() {
        val intent = Intent(this, FixedAssetsTypeActivity::class.java)
        selectTypeLauncher.launch(intent)
    }

    private var fixedAssetsLedgerDetailLauncher: ActivityResultLauncher<Intent> =
        launchActivityForResultOK(
            this
        ) {
            resetToFirstLoad()
            refreshData()
        }

    override fun requestFixedAssetsLedgerList(data: PagingBean<FixedAssetsLedger>) {
        // `putData` gets the current page number and page size and returns the page number kept
        // for the next load-more. The total shown comes from the response, not from the rows
        // loaded so far.
        mPageNum = fixedAssetsLedgerAdapter.putData(data.datas, mPageNum, mPageSize)
        mViewBinding.totalTv.text = "固定资产总数:${data.total}个"
    }
}
