/*
 * Lists transfer records loaded for a model id under a fixed type label, and opens an equipment
 * list for a record when any child view in its row is clicked. The presenter is bound with this
 * activity as its view. initData requests the list, and the presenter delivers it through
 * listByModelId. initView must run first, because the adapter and empty view it creates are used
 * by both.
 */
package com.taldarex.wuye.MaintainWork.activity

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.MaintainWork.adapter.TransferInfoAdapter
import com.taldarex.wuye.MaintainWork.bean.TransferReinforceInfoBean
import com.taldarex.wuye.MaintainWork.model.MaintainEquipmentModel
import com.taldarex.wuye.MaintainWork.presenter.MaintainEquipmentPresenter
import com.taldarex.wuye.MaintainWork.view.TransferReinforceInfoView
import com.taldarex.wuye.R

class TransferInfoActivity : BaseActivity<MaintainEquipmentPresenter>(), TransferReinforceInfoView {


    private lateinit var transferInfoAdapter: TransferInfoAdapter
    private lateinit var emptyView: View


    override fun getLayoutId(): Int {
        return R.layout.activity_transfer_info
    }

    override fun initPresenter() {
        mPresenter = MaintainEquipmentPresenter()
        mPresenter.initPresenter(MaintainEquipmentModel(), this)

    }

    override fun initData() {
        val modelId = intent.getStringExtra("modelId") ?: ""
        mPresenter.listByModelId("转单", modelId)
    }

    override fun initView() {
        emptyView = LayoutInflater.from(this).inflate(R.layout.no_jobs_week_list_record_layout, null)
        emptyView.visibility = View.GONE
        // Read once here and captured by the click listener. No default is applied, so a missing
        // extra is passed on to the equipment screen as null.
        val status = intent.getStringExtra("status")
        transferInfoAdapter = TransferInfoAdapter(R.layout.item_transfer_info_layout)
        findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.mRecyclerView).adapter = transferInfoAdapter
        transferInfoAdapter.setEmptyView(emptyView)
        // The listener does not check which child view was clicked, so every child click in a row
        // opens the same screen, with that row's id as rantraId.
        transferInfoAdapter.setOnItemChildClickListener { adapter, view, position ->
            val transferInfoBean = transferInfoAdapter.data[position] as TransferReinforceInfoBean
            startActivity(
                Intent(this, EquipmentListActivity::class.java)
                    .putExtra("status", status)
                    .putExtra("rantraId", transferInfoBean.id)
            )
        }
    }

    override fun listByModelId(mData: List<TransferReinforceInfoBean>?) {
        transferInfoAdapter.setNewData(mData)
        // The placeholder is shown only after data arrives, which keeps it hidden during loading.
        // An empty list then shows it.
        emptyView.visibility = View.VISIBLE
    }
}
