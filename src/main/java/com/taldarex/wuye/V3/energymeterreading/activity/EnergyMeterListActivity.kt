/*
 * Shows a paged list of energy meters for one project, requesting each page through the presenter
 * and appending it with putData, whose return value becomes the next page number. Filters come
 * from intent extras at start and later from the filter dialog. A dialog confirm, a swipe refresh
 * and a load-more all call requestData with the current field values. Tapping a row opens its
 * detail screen, and a meter returned from there replaces the matching row by meterId. Back and
 * the left title button both finish with RESULT_OK and report whether any meter was updated.
 */
package com.taldarex.wuye.V3.energymeterreading.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.taldarex.wuye.Base.BaseViewBindActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.Utils.addEmptyView
import com.taldarex.wuye.Utils.putData
import com.taldarex.wuye.V2.learn.bean.PagingBean
import com.taldarex.wuye.V2.works.work_order.bean.HouseTreeBean
import com.taldarex.wuye.V3.energymeterreading.adapter.EnergyMeterListAdapter
import com.taldarex.wuye.V3.energymeterreading.bean.EnergyMeterBean
import com.taldarex.wuye.V3.energymeterreading.dialog.MeterFilterDialog
import com.taldarex.wuye.V3.energymeterreading.mdoel.EnergyMeterModel
import com.taldarex.wuye.V3.energymeterreading.presenter.EnergyMeterPresenter
import com.taldarex.wuye.V3.energymeterreading.view.EnergyMeterListView
import com.taldarex.wuye.databinding.ActivityEnergyMeterListBinding

/**
 * Description: 能耗表列表
 */
class EnergyMeterListActivity : BaseViewBindActivity<ActivityEnergyMeterListBinding, EnergyMeterPresenter>(), EnergyMeterListView {

    /**
     * Set when a detail screen returns an edited meter, and passed back to the caller in back() as
     * isChangeMeterData.
     */
    private var isChangeMeterData = false

    /**
     * Page sent with the next request: reset to 1 on refresh or a new filter, and replaced by
     * putData's return after each page arrives.
     */
    var pageNum = 1
    private var pageSize = 10
    private var meterType = ""             //表类型
    var locationId = ""                    //部位ID
    var nodeType = ""                      //部位类型
    var meterCategory = ""                 //能耗类别
    private var stateType = ""               //状态类型
    private var projectId = ""               // 项目id
    var searchName = ""                    //搜索的名称

    /**
     * Built on first use, so it copies stateType as it is at that moment, after initData has read
     * it from the intent. Confirming overwrites the filter fields, restarts from page 1 and
     * reloads; meterType and projectId are left unchanged.
     */
    private val filterDialog: MeterFilterDialog by lazy {
        MeterFilterDialog(this).apply {
            stateType = this@EnergyMeterListActivity.stateType
            listener = { locationId, nodeType, meterCategory, searchName, stateType ->
                this@EnergyMeterListActivity.locationId = locationId
                this@EnergyMeterListActivity.stateType = stateType
                this@EnergyMeterListActivity.nodeType = nodeType
                this@EnergyMeterListActivity.meterCategory = meterCategory
                this@EnergyMeterListActivity.searchName = searchName

                pageNum = 1
                resetToFirstLoad()
                requestData()
            }
        }
    }

    private val adapter = EnergyMeterListAdapter(R.layout.item_energy_meter_list_layout)

    override fun getmViewBinding() = ActivityEnergyMeterListBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {

        mViewBinding.mRecyclerView.layoutManager = LinearLayoutManager(this)
        mViewBinding.mRecyclerView.adapter = adapter
        // Request code 1133 is matched in onActivityResult to merge the edited meter back into
        // this list.
        adapter.setOnItemClickListener { _, _, i ->
            val bean = adapter.data[i]

            val intent = Intent(this, EnergyMeterDetailActivity::class.java)
                .putExtra("item", bean)
            startActivityForResult(intent, 1133)
        }
        adapter.addEmptyView(mViewBinding.mRecyclerView)
        // Pull-to-refresh reloads from page 1; the spinner is cleared in stopLoading.
        mViewBinding.swipeRefreshLayout.setOnRefreshListener {
            pageNum = 1
            requestData()
        }
        // Continues from the pageNum left by the last putData call.
        adapter.setOnLoadMoreListener({
            requestData()
        }, mViewBinding.mRecyclerView)
    }

    override fun initPresenter() {
        mPresenter = EnergyMeterPresenter()
        mPresenter?.initPresenter(EnergyMeterModel(), this)
    }

    override fun initData() {
        // Missing extras become empty strings, so the request never receives null filter values.
        meterType = intent.getStringExtra("meterType") ?: ""
        projectId = intent.getStringExtra("projectId") ?: ""
        stateType = intent.getStringExtra("stateType") ?: ""
        var projectName = intent.getStringExtra("projectName") ?: ""
        mViewBinding.mTitleLayout.setContentTitle(projectName)

        requestData()
    }

    override fun stopLoading() {
        super.stopLoading()
        if (mViewBinding.swipeRefreshLayout.isRefreshing){
            mViewBinding.swipeRefreshLayout.isRefreshing = false
        }
    }

    /**
     * Sends all nine paging and filter values as they stand now; the page comes back through
     * getMeterListByLocal.
     */
    fun requestData() {
        mPresenter?.getMeterListByLocal(meterType, pageNum, pageSize, locationId, nodeType, meterCategory, stateType, searchName, projectId)
    }

    override fun rightOnClick() {
        filterDialog.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode != Activity.RESULT_OK) return
        data ?: return

        // Requests 1115 and 1121 return a HouseTreeBean under "data", which is passed to the
        // filter dialog as the selected location.
        if (requestCode == 1115 || requestCode == 1121) {

            val bean = data.getSerializableExtra("data") as HouseTreeBean
            filterDialog.selectLocation(bean.id, bean.nodeType, bean.name)

        } else if (requestCode == 1133) {

            isChangeMeterData = true

            val bean = data.getSerializableExtra("item") as EnergyMeterBean
            val list = adapter.data
            // Every row with the same meterId is replaced in place and redrawn individually,
            // without reloading the page.
            for (k in list.indices) {
                if (list[k].meterId == bean.meterId) {
                    list[k] = bean
                    adapter.notifyItemChanged(k)
                }
            }
        }
    }

    override fun leftOnClick() {
        back()
    }

    override fun onBackPressed() {
        back()
    }

    /**
     * The result is RESULT_OK even when nothing changed; the caller tells the two cases apart by
     * the isChangeMeterData extra.
     */
    fun back() {
        val intent = Intent().apply {
            putExtra("isChangeMeterData", isChangeMeterData)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun getMeterListByLocal(data: PagingBean<EnergyMeterBean>) {
        pageNum = adapter.putData(data.datas, pageNum, pageSize)
    }
}
