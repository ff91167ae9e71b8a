/*
 * Shows the assets of one result page of a stored stock-take bill. The page title and bill id come
 * from the arguments set by newInstance. Each search call stores its params, adds the bill id and
 * the checkResult mapped from the title, and asks the presenter to query local data; the reply
 * fills the adapter. An OK result from the detail screen asks the host activity to refresh.
 */
package com.taldarex.wuye.V3.fixedAssets.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taldarex.wuye.Base.BaseFragment
import com.taldarex.wuye.R
import com.taldarex.wuye.V3.fixedAssets.activity.FixedAssetsInventoryDetailActivity
import com.taldarex.wuye.V3.fixedAssets.activity.FixedAssetsInventoryLocalActivity
import com.taldarex.wuye.V3.fixedAssets.adapter.FixedAssetsInventoryChildAdapter
import com.taldarex.wuye.V3.fixedAssets.bean.FixedAssetsDetailLocal
import com.taldarex.wuye.V3.fixedAssets.model.FixedAssetsInventoryModel
import com.taldarex.wuye.V3.fixedAssets.presenter.FixedAssetsInventoryLocalPresenter
import com.taldarex.wuye.V3.fixedAssets.view.FixedAssetsInventoryLocalView

/**
 * One page of a downloaded stock-take bill: its assets with the page's result (未盘点 / 已通过 /
 * 未通过); tapping one opens it to record or change its result.
 */
class FixedAssetsInventoryFragment : BaseFragment<FixedAssetsInventoryLocalPresenter>(), FixedAssetsInventoryLocalView {

    private val adapter = FixedAssetsInventoryChildAdapter()
    private var state = ""
    private var checkAssetId = ""
    /**
     * Kept so that initData can replay the last search, including one made before the presenter
     * existed.
     */
    private var lastParams: Map<String, String> = emptyMap()
    /**
     * Registered in a field initializer, so the launcher exists while the fragment is being
     * created.
     */
    private val detailLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Only RESULT_OK triggers the refresh, and only when the host is
        // FixedAssetsInventoryLocalActivity; otherwise the result is ignored.
        if (it.resultCode == Activity.RESULT_OK) (activity as? FixedAssetsInventoryLocalActivity)?.refreshData()
    }

    override fun getLayoutId() = R.layout.fragment_fixed_assets_inventory

    override fun initView(view: View, savedInstanceState: Bundle?) {
        state = arguments?.getString("state").orEmpty()
        checkAssetId = arguments?.getString("checkAssetId").orEmpty()
        val list = view.findViewById<RecyclerView>(R.id.mRecyclerView)
        list.layoutManager = LinearLayoutManager(mContext)
        list.adapter = adapter
        // The detail screen gets the asset's server id and this page's title, not the local row
        // id.
        adapter.setOnItemClickListener { _, _, position ->
            detailLauncher.launch(Intent(mContext, FixedAssetsInventoryDetailActivity::class.java)
                    .putExtra("serviceId", adapter.data[position].serviceId)
                    .putExtra("inventoryState", state))
        }
    }

    override fun initPresenter() {
        mPresenter = FixedAssetsInventoryLocalPresenter()
        mPresenter.initPresenter(FixedAssetsInventoryModel(), this)
    }

    override fun initData() {
        requestInventoryLocalList(lastParams)
    }

    /** The page's assets matching the search text, status and type of params. */
    fun requestInventoryLocalList(params: Map<String, String>) {
        lastParams = params
        // Before initPresenter runs, the params are only stored; initData sends them later.
        if (mPresenter == null) return
        val map = params.toMutableMap()
        map["checkAssetId"] = checkAssetId
        // Both keys are set after params is copied, so they override any values the caller passed.
        // Example: the 已通过 page queries checkResult 盘点通过, while a title missing from CHECK_RESULTS
        // is sent unchanged.
        map["checkResult"] = CHECK_RESULTS[state] ?: state
        mPresenter.requestInventoryLocalList(map)
    }

    override fun requestFixedAssetsInventoryLocal(data: List<FixedAssetsDetailLocal>) {
        adapter.setNewData(data)
    }

    companion object {
        /** Page title -> the checkResult its assets carry. */
        private val CHECK_RESULTS = mapOf("未盘点" to "未盘点", "已通过" to "盘点通过", "未通过" to "盘点不通过")

        /**
         * The title and bill id go in the arguments bundle, so they survive the fragment being
         * recreated.
         */
        fun newInstance(state: String, checkAssetId: String) = FixedAssetsInventoryFragment().apply {
            arguments = Bundle().apply {
                putString("state", state)
                putString("checkAssetId", checkAssetId)
            }
        }
    }
}
