/*
 * Transfers a work order to one receiver, reusing the dispatch layout with the copy-to section
 * hidden. Two presenters split the work: ServicePersonPresenter loads the bill's receivers into a
 * DispatchOrderActivity.PersonAdapter, and WorkOrderOperationPresenter sends the transfer.
 * rightOnClick requires a checked receiver and a reason, then sends the first checked id with the
 * bill ids as a JSON string. The transferBill callback closes with RESULT_OK. The second presenter
 * is initialised in initPresenter and destroyed in onDestroy.
 */
package com.taldarex.wuye.V2.works.work_order.activity

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.works.work_order.bean.ServicePersonBean
import com.taldarex.wuye.V2.works.work_order.bean.WorkOrderDetailBean
import com.taldarex.wuye.V2.works.work_order.model.ServicePersonModel
import com.taldarex.wuye.V2.works.work_order.model.WorkOrderOperationModel
import com.taldarex.wuye.V2.works.work_order.presenter.ServicePersonPresenter
import com.taldarex.wuye.V2.works.work_order.presenter.WorkOrderOperationPresenter
import com.taldarex.wuye.V2.works.work_order.view.ReceiptPersonListView
import com.taldarex.wuye.V2.works.work_order.view.TransferBillView
import com.taldarex.wuye.widget.CommonToast
import com.taldarex.wuye.widget.CustomTitle

/**
 * 转单：选一个接收人、写明原因后提交（extra workOrderDetailBean）；成功后以 RESULT_OK 返回。
 */
class TransferOrderActivity : BaseActivity<WorkOrderOperationPresenter>(), TransferBillView, ReceiptPersonListView {
    /**
     * Cast from the intent in initView; initData and rightOnClick both depend on it.
     */
    private lateinit var workOrderDetailBean: WorkOrderDetailBean
    /**
     * Kept separate from mPresenter, so this activity initialises it and calls its onDestroy
     * itself.
     */
    private val servicePersonPresenter = ServicePersonPresenter()
    private val receiverAdapter = DispatchOrderActivity.PersonAdapter(true)

    override fun getLayoutId(): Int = R.layout.activity_dispatch_order

    override fun initPresenter() {
        mPresenter = WorkOrderOperationPresenter()
        mPresenter.initPresenter(WorkOrderOperationModel(), this)
        servicePersonPresenter.initPresenter(ServicePersonModel(), this)
    }

    override fun initView() {
        workOrderDetailBean = intent.getSerializableExtra("workOrderDetailBean") as WorkOrderDetailBean
        findViewById<CustomTitle>(R.id.mTitle_layout).apply {
            setContentTitle("转单")
            setRightTitle("确定")
        }
        findViewById<RecyclerView>(R.id.handler_list).apply {
            layoutManager = LinearLayoutManager(this@TransferOrderActivity)
            adapter = receiverAdapter
        }
        findViewById<View>(R.id.copy_title_tv).visibility = View.GONE
        findViewById<View>(R.id.copy_list).visibility = View.GONE
    }

    override fun initData() {
        // Receivers are looked up by bill id.
        servicePersonPresenter.getReceiverList(workOrderDetailBean.id)
    }

    override fun getReceiptPersonList(servicePersonBeans: List<ServicePersonBean>?) {
        receiverAdapter.setNewData(servicePersonBeans)
    }

    override fun rightOnClick() {
        // The result is used as a Gson JsonArray of ids, read through size() and get(0).asString.
        val receiver = receiverAdapter.checkedIds()
        val reason = findViewById<EditText>(R.id.reason_et).text.toString()
        // The receiver is checked before the reason, so with neither filled in only the receiver
        // prompt appears.
        if (receiver.size() == 0) {
            CommonToast.getInstance("请选择接收人").show()
            return
        }
        if (reason.isBlank()) {
            CommonToast.getInstance("请填写转单原因").show()
            return
        }
        val params = JsonObject()
        params.addProperty("billId", workOrderDetailBean.id)
        // A null billDetailId becomes a JSON null in the request.
        params.addProperty("billDetailId", workOrderDetailBean.billDetailId)
        // Only the first checked id is sent, even if the adapter reports more than one.
        params.addProperty("receiveUserId", receiver[0].asString)
        params.addProperty("desc", reason)
        mPresenter.transferBill(params.toString())
    }

    override fun transferBill(message: String?) {
        CommonToast.getInstance("转单成功").show()
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super so the base teardown finishes first; the receiver presenter is then
        // released here.
        servicePersonPresenter.onDestroy()
    }
}
