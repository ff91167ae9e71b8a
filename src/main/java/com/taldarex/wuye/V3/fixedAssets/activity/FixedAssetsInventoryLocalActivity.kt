/*
 * Shows one locally stored fixed-asset inventory check, picked by the "id" intent extra, as three
 * tabbed FixedAssetsInventoryFragment pages, and sends sync, one-tap inventory, submit and delete
 * requests to FixedAssetsInventoryLocalPresenter. Search text, scan results and filter choices are
 * kept in activity fields, and refreshData sends them as one parameter map to every attached page.
 * Presenter callbacks either refresh the pages or finish with RESULT_OK. Each presenter request is
 * preceded by resetToFirstLoad, and a reply about an already reviewed check becomes a confirm
 * dialog that deletes the local data.
 */
package com.taldarex.wuye.V3.fixedAssets.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import com.taldarex.wuye.Base.BaseViewBindActivity
import com.taldarex.wuye.CameraView.WeChatQRCodeActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.Utils.TabPagerUtil
import com.taldarex.wuye.V2.plan_performance.adapter.MyViewPager2Adapter
import com.taldarex.wuye.V2.works.work_order.bean.CheckBean
import com.taldarex.wuye.V2.works.work_order.bean.OperationTypeBean
import com.taldarex.wuye.V2.works.work_order.util.WatchSearchUtil
import com.taldarex.wuye.V3.check.util.launchActivityForResultData
import com.taldarex.wuye.V3.fixedAssets.bean.FixedAssetsDetailLocal
import com.taldarex.wuye.V3.fixedAssets.dialog.FixedAssetsFilterDialog
import com.taldarex.wuye.V3.fixedAssets.dialog.FixedAssetsFilterListener
import com.taldarex.wuye.V3.fixedAssets.dialog.FixedAssetsInventoryDialog
import com.taldarex.wuye.V3.fixedAssets.fragment.FixedAssetsInventoryFragment
import com.taldarex.wuye.V3.fixedAssets.model.FixedAssetsInventoryModel
import com.taldarex.wuye.V3.fixedAssets.presenter.FixedAssetsInventoryLocalPresenter
import com.taldarex.wuye.V3.fixedAssets.view.FixedAssetsInventoryOperationView
import com.taldarex.wuye.databinding.ActivityFixedAssetsInventoryDetailBinding
import com.taldarex.wuye.widget.CommonToast
import com.taldarex.wuye.widget.TwoButtonDialog
import com.taldarex.wuye.widget.WorkOrderOperationDialog
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * @description 本地盘点详情
 *
 */
class FixedAssetsInventoryLocalActivity :
    BaseViewBindActivity<ActivityFixedAssetsInventoryDetailBinding, FixedAssetsInventoryLocalPresenter>(),
    FixedAssetsInventoryOperationView {

    private var commonNavigator: CommonNavigator? = null
    private lateinit var fragmentAdapter: MyViewPager2Adapter
    private var selectType: CheckBean? = null
    private val pageList: MutableList<FixedAssetsInventoryFragment> = ArrayList()
    private val workOrderOperationDialog by lazy { WorkOrderOperationDialog(this) }
    /**
     * Tab labels, in the same order as the fragments built in initView; each label is also passed
     * to its fragment's newInstance.
     */
    private var titles: List<String> = mutableListOf("未盘点", "已通过", "未通过")
    private var searchText = ""
    private var checkAssetId: String = ""

    /**
     * Shown by showSubmitTipDialog when showMessage sees the reviewed-check text in a server
     * reply.
     */
    private val message = "该盘点已审核，本次提交不做处理并删除本地数据，请确认是否继续!"
    /**
     * Status filter sent as "status" by refreshData; an empty string means no status filter, which
     * is what the "全部" choice maps to.
     */
    private var fixedAssetStatus: String = ""

    private val fixedAssetsFilterDialog = FixedAssetsFilterDialog()
    private val fixedAssetsInventoryDialog = FixedAssetsInventoryDialog()

    /**
     * Both launchers are built during construction, so they exist before initView wires any button
     * to them.
     */
    private val scanResultLauncher: ActivityResultLauncher<Intent>
    private var selectTypeLauncher: ActivityResultLauncher<Intent>

    init {
        // A scan result read from the "sweepJson" extra replaces the search text, shows it in the
        // search box and reloads every page at once.
        scanResultLauncher = launchActivityForResultData(this, "sweepJson") {
            searchText = it
            mViewBinding.searchTv.setText(it)
            refreshData()
        }

        selectTypeLauncher = launchActivityForResultData(this) { data ->
            val bean = data.getSerializableExtra("checkedItem") as CheckBean
            // Only updates the filter dialog's type field; the pages reload later, when the user
            // confirms the dialog.
            fixedAssetsFilterDialog.putTypeTv(bean)
        }
    }


    override fun getmViewBinding(): ActivityFixedAssetsInventoryDetailBinding {
        return ActivityFixedAssetsInventoryDetailBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra becomes "", and that value then goes to every fragment and every
        // presenter call.
        checkAssetId = intent.getStringExtra("id") ?: ""
        commonNavigator = TabPagerUtil.initTabByViewPager2(
            this@FixedAssetsInventoryLocalActivity,
            titles,
            mViewBinding.magicIndicator,
            viewPager2 = mViewBinding.viewpager
        )

        // Page i shows titles[i], so these three calls must stay in step with the titles list.
        pageList.add(FixedAssetsInventoryFragment.newInstance(titles[0], checkAssetId))
        pageList.add(FixedAssetsInventoryFragment.newInstance(titles[1], checkAssetId))
        pageList.add(FixedAssetsInventoryFragment.newInstance(titles[2], checkAssetId))

        fragmentAdapter = MyViewPager2Adapter(this, pageList)
        mViewBinding.viewpager.adapter = fragmentAdapter

        // These labels are the keys matched by the when in operation, so renaming one here means
        // renaming its branch too.
        val operationData = mutableListOf(
            OperationTypeBean(R.mipmap.free_to_paid_icon, "同步"),
            OperationTypeBean(R.mipmap.ignore_icon, "一键盘点"),
        )
        workOrderOperationDialog.putOperationTypeData(operationData)
        mViewBinding.btnMenu.setOnClickListener {
            workOrderOperationDialog.show()
        }

        // Submit goes straight to operation and does not open the menu dialog.
        mViewBinding.btnSubmit.setOnClickListener { operation("提交") }
        workOrderOperationDialog.setOperationListener {
            operation(it)
        }

        //搜索
        WatchSearchUtil.watchSearch(
            mViewBinding.searchTv,
            mViewBinding.btnSearch
        ) {
            searchText = it
            refreshData()
        }

        mViewBinding.btnScan.setOnClickListener {
            val intent = Intent(this@FixedAssetsInventoryLocalActivity, WeChatQRCodeActivity::class.java)
            scanResultLauncher.launch(intent)
        }

        mViewBinding.btnFilter.setOnClickListener {
            fixedAssetsFilterDialog.show(supportFragmentManager, "inventory")
        }
        fixedAssetsFilterDialog.filterListener = object : FixedAssetsFilterListener {
            override fun confirm(
                status: String,
                type: CheckBean?,
                companyList: List<CheckBean>?
            ) {
                fixedAssetStatus = status
                // "全部" means all statuses, so it is stored as "" and refreshData sends no status
                // filter.
                if (status == "全部") {
                    fixedAssetStatus = ""
                }
                selectType = type

                refreshData()
            }

            // Has no effect here; initData turns the company filter off.
            override fun selectCompany() {

            }

            override fun selectType() {
                selectFixedAssetType()
            }

        }

        // The one-tap dialog returns a result and reason for all assets; on success the presenter
        // calls fixedAssetsInventoryAll, which refreshes the pages.
        fixedAssetsInventoryDialog.setInventoryListener { checkResult, reason ->
            resetToFirstLoad()
            mPresenter.fixedAssetsInventoryAll(checkAssetId,checkResult,reason)
        }
    }

    private fun selectFixedAssetType() {
        val intent = Intent(
            this@FixedAssetsInventoryLocalActivity,
            FixedAssetsTypeActivity::class.java
        )
        selectTypeLauncher.launch(intent)
    }


    override fun initPresenter() {
        mPresenter = FixedAssetsInventoryLocalPresenter()
        mPresenter.initPresenter(FixedAssetsInventoryModel(), this)
    }

    override fun initData() {
        fixedAssetsFilterDialog.showCompanyFilter = false
    }

    /**
     * Shared by the menu dialog and the submit button; a label that matches no branch still runs
     * resetToFirstLoad and nothing else.
     */
    fun operation(operation: String) {
        resetToFirstLoad()
        when (operation) {
            "同步" -> showSynTipDialog()

            "提交" -> {
                mPresenter.fixedAssetsInventorySubmit(checkAssetId)
            }

            "一键盘点" -> {
                // Hides the dialog's no-inventory option before it is shown.
                fixedAssetsInventoryDialog.showNoInventoryRadio(false)
                fixedAssetsInventoryDialog.show(supportFragmentManager, "inventory")
            }
        }
    }

    private fun showSynTipDialog() {
        // With zero unsubmitted local results, sync starts at once; otherwise the user must
        // confirm, because syncing overwrites those local results.
        if (mPresenter.getLocalInventoryDataCount(checkAssetId) == 0) {
            synFixedAssetsInventoryData()
        } else {
            val twoButtonDialog = TwoButtonDialog(this,
                "本地有未提交的盘点结果，若继续同步会覆盖本地结果，请确认是否继续?",
                false,
                object : TwoButtonDialog.DialogClickListener {
                    override fun sureBtnClick() {
                        resetToFirstLoad()
                        synFixedAssetsInventoryData()
                    }

                    override fun negativeClick() {

                    }

                })
            twoButtonDialog.showDialog()

        }
    }

    override fun showMessage(msg: String?) {
        // Only a non-blank message containing the reviewed-check text is caught here; every other
        // message, null included, goes to the base class.
        if (msg?.isNotBlank() == true && msg.contains("该盘点已审核")) {
            showSubmitTipDialog()
        } else {
            super.showMessage(msg)
        }
    }

    private fun showSubmitTipDialog() {
        val twoButtonDialog = TwoButtonDialog(
            this,
            message,
            false,
            object : TwoButtonDialog.DialogClickListener {
                override fun sureBtnClick() {
                    resetToFirstLoad()
                    // On success the presenter calls deleteLocalInventoryData, which closes the
                    // screen with RESULT_OK.
                    mPresenter.deleteLocalInventoryData(checkAssetId)
                }

                override fun negativeClick() {

                }

            })
        twoButtonDialog.showDialog()
    }

    private fun synFixedAssetsInventoryData() {
        resetToFirstLoad()
        mPresenter.synFixedAssetsInventoryData(checkAssetId)
    }

    /**
     * The synced list is not used here; each page reloads its own data through refreshData.
     */
    override fun requestFixedAssetsInventoryLocal(data: List<FixedAssetsDetailLocal>) {
        //同步完成后，对每个fragment都进行刷新
        refreshData()
    }

    override fun submitInventoryData(data: String?) {
        CommonToast.getInstance("提交数据成功").show()
        // RESULT_OK tells the calling screen that the local check was submitted.
        setResult(RESULT_OK)
        finish()
    }

    override fun fixedAssetsInventoryAll(data: String) {
        CommonToast.getInstance("一键盘点成功").show()
        refreshData()
    }

    override fun deleteLocalInventoryData(data: String) {
        setResult(RESULT_OK)
        finish()
    }

    fun refreshData() {
        // Walks the fragments attached to supportFragmentManager rather than pageList, so only
        // pages that currently exist get the request, and fragments of other types are skipped by
        // the safe cast.
        val fragments = supportFragmentManager.fragments
        if (fragments.isNotEmpty()) {
            fragments.forEach { fragment ->
                val params = mutableMapOf<String, String>()
                params["searchText"] = searchText
                params["status"] = fixedAssetStatus
                params["assetTypeId"] = selectType?.treeNodeId ?: ""
                (fragment as? FixedAssetsInventoryFragment)?.requestInventoryLocalList(params)
            }
        }
    }

}
