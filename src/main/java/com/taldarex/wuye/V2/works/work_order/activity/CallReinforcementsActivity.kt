/*
 * Lets the user pick reinforcement staff for a work order and submits the request through two
 * presenters bound to this activity. ServicePersonPresenter, the base class's mPresenter, loads
 * the candidates into personAdapter. ReinforceBillPresenter sends the request and answers through
 * reinforceBill. Selection is kept in each ServicePersonBean's isTreeNodeChecked flag, toggled by
 * tapping a row, and the right title button turns the checked ids into the JSON body.
 */
package com.taldarex.wuye.V2.works.work_order.activity

import android.app.Activity
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.taldarex.wuye.Base.BaseViewBindActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.works.work_order.bean.ServicePersonBean
import com.taldarex.wuye.V2.works.work_order.bean.WorkOrderDetailBean
import com.taldarex.wuye.V2.works.work_order.model.ServicePersonModel
import com.taldarex.wuye.V2.works.work_order.model.WorkOrderOperationModel
import com.taldarex.wuye.V2.works.work_order.presenter.ReinforceBillPresenter
import com.taldarex.wuye.V2.works.work_order.presenter.ServicePersonPresenter
import com.taldarex.wuye.V2.works.work_order.view.ReceiptPersonListView
import com.taldarex.wuye.V2.works.work_order.view.ReinforceBillView
import com.taldarex.wuye.databinding.ActivityReinforcementInfoBinding
import com.taldarex.wuye.widget.CommonToast

/**
 * 呼叫增援：勾选增援人（已增援过的人预先勾选），确定后提交；extra workOrderDetailBean，
 * again_call_reinforcements 为 true 时是再次呼叫。成功后以 RESULT_OK 返回。
 */
class CallReinforcementsActivity : BaseViewBindActivity<ActivityReinforcementInfoBinding, ServicePersonPresenter>(),
    ReceiptPersonListView, ReinforceBillView {
    private lateinit var workOrderDetailBean: WorkOrderDetailBean
    /**
     * Separate from mPresenter, so it is set up in initPresenter and released explicitly in
     * onDestroy.
     */
    private val reinforceBillPresenter = ReinforceBillPresenter()
    private val personAdapter = object : BaseQuickAdapter<ServicePersonBean, BaseViewHolder>(R.layout.item_reinforce_person_layout) {
        override fun convert(helper: BaseViewHolder, item: ServicePersonBean) {
            helper.setText(R.id.person_check, item.name)
            // The checkbox is set from the bean's flag on every bind, so recycled rows show the
            // right state.
            helper.setChecked(R.id.person_check, item.isTreeNodeChecked)
        }
    }

    override fun getmViewBinding(): ActivityReinforcementInfoBinding = ActivityReinforcementInfoBinding.inflate(layoutInflater)

    override fun initPresenter() {
        mPresenter = ServicePersonPresenter()
        mPresenter.initPresenter(ServicePersonModel(), this)
        reinforceBillPresenter.initPresenter(WorkOrderOperationModel(), this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        workOrderDetailBean = intent.getSerializableExtra("workOrderDetailBean") as WorkOrderDetailBean
        mViewBinding.mTitleLayout.setContentTitle("呼叫增援")
        mViewBinding.mTitleLayout.setRightTitle("确定")
        mViewBinding.mRecyclerView.layoutManager = LinearLayoutManager(this)
        mViewBinding.mRecyclerView.adapter = personAdapter
        personAdapter.setOnItemClickListener { _, _, position ->
            val person = personAdapter.data[position]
            // Flips the flag and redraws only that row.
            person.isTreeNodeChecked = !person.isTreeNodeChecked
            personAdapter.notifyItemChanged(position)
        }
    }

    override fun initData() {
        mPresenter.getReceiverListAndReinforceRecord(workOrderDetailBean)
    }

    override fun getReceiptPersonList(servicePersonBeans: List<ServicePersonBean>?) {
        // Replaces the whole list; BaseQuickAdapter treats null as an empty list.
        personAdapter.setNewData(servicePersonBeans)
    }

    override fun rightOnClick() {
        val ids = JsonArray()
        // Collects the checked rows in adapter order: with the second and third rows checked, ids
        // holds those two ids in that order.
        personAdapter.data.filter { it.isTreeNodeChecked }.forEach { ids.add(it.id) }
        // If nothing is checked, a prompt is shown and no request is sent.
        if (ids.size() == 0) {
            CommonToast.getInstance("请选择增援人").show()
            return
        }
        val params = JsonObject()
        params.addProperty("billId", workOrderDetailBean.id)
        params.addProperty("billDetailId", workOrderDetailBean.billDetailId)
        // False unless the caller passed true, so a first call is marked as not repeated.
        params.addProperty("again", intent.getBooleanExtra("again_call_reinforcements", false))
        params.add("reinforceUserIds", ids)
        // The presenter receives the body as a JSON string.
        reinforceBillPresenter.reinforceBill(params.toString())
    }

    override fun reinforceBill(message: String?) {
        CommonToast.getInstance("呼叫增援成功").show()
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        reinforceBillPresenter.onDestroy()
    }
}
