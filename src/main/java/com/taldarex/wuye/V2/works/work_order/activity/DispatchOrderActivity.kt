/*
 * Lets the user pick one handler and any number of copy recipients for a work order, then dispatch
 * it. The activity drives two presenters: ServicePersonPresenter loads both person lists when the
 * screen opens, and DispatchOrderPresenter handles the dispatch and any work-type change. The
 * loaded lists fill two PersonAdapter instances, and their checked flags become the request body
 * when the title's right button is tapped. A work-type change is a separate round trip: the result
 * from SubCategoryActivity triggers updateWorkType right away, whether or not a dispatch ever
 * follows.
 */
package com.taldarex.wuye.V2.works.work_order.activity

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.works.work_order.bean.ServicePersonBean
import com.taldarex.wuye.V2.works.work_order.bean.WorkOrderDetailBean
import com.taldarex.wuye.V2.works.work_order.bean.WorkTypeTreeBean
import com.taldarex.wuye.V2.works.work_order.model.DispatchOrderModel
import com.taldarex.wuye.V2.works.work_order.model.ServicePersonModel
import com.taldarex.wuye.V2.works.work_order.presenter.DispatchOrderPresenter
import com.taldarex.wuye.V2.works.work_order.presenter.ServicePersonPresenter
import com.taldarex.wuye.V2.works.work_order.view.CopyUserListView
import com.taldarex.wuye.V2.works.work_order.view.DispatchOrderView
import com.taldarex.wuye.V2.works.work_order.view.ReceiptPersonListView
import com.taldarex.wuye.widget.CommonToast
import com.taldarex.wuye.widget.CustomTitle
import com.taldarex.wuye.widget.TextDeleteView

/**
 * 派单：选一个处理人和若干抄送人后提交（extra workOrderDetailBean）；成功后以 RESULT_OK 返回。
 * 工单类型一栏打开 SubCategoryActivity，选中的类型即以 updateWorkType 改到工单上。
 */
class DispatchOrderActivity : BaseActivity<DispatchOrderPresenter>(), DispatchOrderView,
    ReceiptPersonListView, CopyUserListView {
    /**
     * Read from the intent in initView; initData and every later call use it, so initView must run
     * first.
     */
    private lateinit var workOrderDetailBean: WorkOrderDetailBean
    /**
     * Second presenter bound to this activity as ReceiptPersonListView/CopyUserListView; it is
     * released in onDestroy because BaseActivity only manages mPresenter.
     */
    private val servicePersonPresenter = ServicePersonPresenter()
    /**
     * Handler list: single-choice, so at most one id reaches checkedIds.
     */
    private val handlerAdapter = PersonAdapter(true)
    /**
     * Copy list: multi-choice, each tap toggles only the tapped person.
     */
    private val copyAdapter = PersonAdapter(false)

    /** 一个人一行；single 时只能勾一个 */
    class PersonAdapter(private val single: Boolean) :
        BaseQuickAdapter<ServicePersonBean, BaseViewHolder>(R.layout.item_reinforce_person_layout) {
        // The listener is registered once per adapter, so data replaced later through setNewData
        // keeps the same click behaviour.
        init {
            // The new state is computed before any clearing. In single mode, tapping a checked row
            // therefore unchecks it and leaves none checked. Tapping row 2 while row 0 is checked
            // clears row 0 and checks row 2.
            setOnItemClickListener { _, _, position ->
                val checked = !data[position].isTreeNodeChecked
                if (single) data.forEach { it.isTreeNodeChecked = false }
                data[position].isTreeNodeChecked = checked
                notifyDataSetChanged()
            }
        }

        // Row state comes only from the bean's isTreeNodeChecked flag, so checks survive view
        // recycling and redraws.
        override fun convert(helper: BaseViewHolder, item: ServicePersonBean) {
            helper.setText(R.id.person_check, item.name)
            helper.setChecked(R.id.person_check, item.isTreeNodeChecked)
        }

        // Collects the ids of checked persons in list order. It returns an empty array when
        // nothing is checked or no data has loaded.
        fun checkedIds(): JsonArray = JsonArray().apply { data.filter { it.isTreeNodeChecked }.forEach { add(it.id) } }
    }

    /**
     * This layout is shared with the material screens, which hide or relabel its copy list and
     * reason field.
     */
    override fun getLayoutId(): Int = R.layout.activity_dispatch_order

    /**
     * Both presenters are bound here with their models before initView/initData make any request.
     */
    override fun initPresenter() {
        mPresenter = DispatchOrderPresenter()
        mPresenter.initPresenter(DispatchOrderModel(), this)
        servicePersonPresenter.initPresenter(ServicePersonModel(), this)
    }

    /**
     * A missing or wrong-typed workOrderDetailBean extra throws here, because the cast is not a
     * safe cast.
     */
    override fun initView() {
        workOrderDetailBean = intent.getSerializableExtra("workOrderDetailBean") as WorkOrderDetailBean
        findViewById<CustomTitle>(R.id.mTitle_layout).apply {
            setContentTitle("派单")
            setRightTitle("确定")
        }
        val workTypeTv = findViewById<TextDeleteView>(R.id.work_type_tv)
        workTypeTv.setTextStr(workOrderDetailBean.workTypeName)
        workTypeTv.setTextClickListener {
            // Request code 1102 is matched in onActivityResult. The parent id limits
            // SubCategoryActivity to the order's current work-type branch.
            startActivityForResult(Intent(this, SubCategoryActivity::class.java).putExtra("WorkTypeParentId", workOrderDetailBean.workTypeParentId), 1102)
        }
        findViewById<RecyclerView>(R.id.handler_list).apply {
            layoutManager = LinearLayoutManager(this@DispatchOrderActivity)
            adapter = handlerAdapter
        }
        findViewById<RecyclerView>(R.id.copy_list).apply {
            layoutManager = LinearLayoutManager(this@DispatchOrderActivity)
            adapter = copyAdapter
        }
    }

    /**
     * One request yields both lists; they arrive through getReceiptPersonList and getCopyUserList.
     */
    override fun initData() {
        servicePersonPresenter.getReceiverAndCopyUser(workOrderDetailBean.id)
    }

    /**
     * A null list clears the adapter, so no handler can be picked and rightOnClick stops at the
     * toast.
     */
    override fun getReceiptPersonList(servicePersonBeans: List<ServicePersonBean>?) {
        handlerAdapter.setNewData(servicePersonBeans)
    }

    override fun getCopyUserList(servicePersonBeans: List<ServicePersonBean>?) {
        copyAdapter.setNewData(servicePersonBeans)
    }

    /**
     * Validates that a handler is chosen, then builds a JSON body of billId, handlerId,
     * copyUserIds (possibly empty) and remark (possibly empty) and sends it as a string.
     */
    override fun rightOnClick() {
        val handler = handlerAdapter.checkedIds()
        if (handler.size() == 0) {
            CommonToast.getInstance("请选择处理人").show()
            return
        }
        val params = JsonObject()
        params.addProperty("billId", workOrderDetailBean.id)
        // Only the first id is sent. With the single-choice adapter that is the only id.
        params.addProperty("handlerId", handler[0].asString)
        params.add("copyUserIds", copyAdapter.checkedIds())
        params.addProperty("remark", findViewById<EditText>(R.id.reason_et).text.toString())
        mPresenter.dispatchBill(params.toString())
    }

    /**
     * Success callback: RESULT_OK tells the caller to refresh. Nothing is returned in an Intent.
     */
    override fun dispatchBill(message: String?) {
        CommonToast.getInstance("派单成功").show()
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Handles only a successful 1102 result that carries data. Cancelling SubCategoryActivity
     * leaves both the shown type and the order unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1102 && resultCode == Activity.RESULT_OK && data != null) {
            // Both extras are cast without a null check, so the sub-category screen must always
            // return "data" and "workTypeSecondBean" together.
            val type = data.getSerializableExtra("data") as WorkTypeTreeBean
            val second = data.getSerializableExtra("workTypeSecondBean") as WorkTypeTreeBean
            // The label changes before the server confirms the update; a failed update does not
            // roll it back.
            findViewById<TextDeleteView>(R.id.work_type_tv).setTextStr(type.fullName)
            mPresenter.updateWorkType(workOrderDetailBean.id, type.treeNodeId, type.name, second.treeNodeId, second.treeNodeName)
        }
    }

    /**
     * Only shows a toast. The order stays open so dispatching can continue.
     */
    override fun updateWorkType(message: String?) {
        CommonToast.getInstance("修改工单类型成功").show()
    }

    /**
     * Releases the extra presenter after the base class has handled mPresenter.
     */
    override fun onDestroy() {
        super.onDestroy()
        servicePersonPresenter.onDestroy()
    }
}
