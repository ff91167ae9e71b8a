/*
 * Shows a list of records loaded for a model id under a fixed type label, where each row has
 * buttons that open an equipment list or a personnel list for that record. The presenter is bound
 * with this activity as its view. initData asks it to load, and the result comes back through
 * listByModelId, which fills the adapter. initView must run before initData and before any result
 * arrives, because both use the adapter and the empty view it creates.
 */
package com.taldarex.wuye.MaintainWork.activity

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.MaintainWork.adapter.ReinforceInfoAdapter
import com.taldarex.wuye.MaintainWork.bean.TransferReinforceInfoBean
import com.taldarex.wuye.MaintainWork.model.MaintainEquipmentModel
import com.taldarex.wuye.MaintainWork.presenter.MaintainEquipmentPresenter
import com.taldarex.wuye.MaintainWork.view.TransferReinforceInfoView
import com.taldarex.wuye.R

class ReinforceInfoActivity : BaseActivity<MaintainEquipmentPresenter>(), TransferReinforceInfoView {


    private lateinit var reinforcementInfoAdapter: ReinforceInfoAdapter
    /**
     * Placeholder that the adapter shows when it has no rows. It stays hidden until the first
     * result arrives, so it does not appear while data is loading.
     */
    private lateinit var emptyView: View

    override fun initPresenter() {
        mPresenter = MaintainEquipmentPresenter()
        mPresenter.initPresenter(MaintainEquipmentModel(), this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_reinforcement_info
    }

    override fun initView() {
        reinforcementInfoAdapter = ReinforceInfoAdapter(R.layout.item_reinforce_info_layout)
        findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.mRecyclerView).adapter = reinforcementInfoAdapter
        emptyView =
            LayoutInflater.from(this).inflate(R.layout.no_jobs_week_list_record_layout, null)
        emptyView.visibility = View.GONE
        reinforcementInfoAdapter.setEmptyView(emptyView)
    }

    override fun initData() {
        // A missing extra falls back to an empty string, so neither the presenter nor the
        // equipment screen gets null from here.
        val status = intent.getStringExtra("status") ?: ""
        val modelId = intent.getStringExtra("modelId") ?: ""
        // The fixed label picks which kind of records the presenter lists. Its result returns
        // through listByModelId below.
        mPresenter.listByModelId("呼叫增援", modelId)

        // The record is looked up by position in the adapter's current data, so a button opens the
        // screen for its own row's id, which is passed as rantraId.
        reinforcementInfoAdapter.setOnItemChildClickListener { adapter, view, position ->
            val transferReinforceInfoBean =
                reinforcementInfoAdapter.data[position] as TransferReinforceInfoBean
            when (view.id) {
                R.id.view_equipment_btn -> {
                    startActivity(
                        Intent(this, EquipmentListActivity::class.java)
                            .putExtra("status", status)
                            .putExtra("rantraId", transferReinforceInfoBean.id)
                    )
                }
                // Unlike the equipment button, this one passes only the record id and not the
                // status.
                R.id.view_person_btn -> {
                    val transferPersonnelId =
                        (reinforcementInfoAdapter.data[position] as TransferReinforceInfoBean).id
                    startActivity(
                        Intent(this, PersonnelListActivity::class.java)
                            .putExtra("rantraId", transferPersonnelId)
                    )
                }
            }
        }
    }

    override fun listByModelId(mData: List<TransferReinforceInfoBean>?) {
        reinforcementInfoAdapter.setNewData(mData)
        // The placeholder is revealed only now, so an empty result shows it, while a list that is
        // still loading shows nothing.
        emptyView.visibility = View.VISIBLE
    }
}
