/*
 * Picks the colleague a task bill (extra taskBillId) goes to. type "派单" dispatches a bill of the
 * pool to that colleague; type "转单" hands over the user's own bill, which waits for the
 * colleague's answer (billstatus tells a not-started from an in-progress bill). The screen closes
 * with RESULT_OK once the server has taken it.
 */
package com.taldarex.wuye.V2.normalInspection.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.taldarex.wuye.Base.BaseViewBindActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.normalInspection.adpter.InspectionContactAdapter
import com.taldarex.wuye.V2.normalInspection.bean.ContactPerson
import com.taldarex.wuye.V2.normalInspection.bean.InspectionOperationInfo
import com.taldarex.wuye.V2.normalInspection.model.NormalInspectionModel
import com.taldarex.wuye.V2.normalInspection.presenter.NormalInspectionPresenter
import com.taldarex.wuye.V2.normalInspection.presenter.TransferInspectionPresenter
import com.taldarex.wuye.V2.normalInspection.view.ContactListView
import com.taldarex.wuye.V2.normalInspection.view.DispatchReceivingInspectionView
import com.taldarex.wuye.V2.normalInspection.view.TransferInspectionView
import com.taldarex.wuye.databinding.ActivityInspectionSelectContactsBinding
import com.taldarex.wuye.widget.CommonToast
import org.greenrobot.eventbus.EventBus

class InspectionSelectContactsActivity :
    BaseViewBindActivity<ActivityInspectionSelectContactsBinding, NormalInspectionPresenter>(),
    ContactListView, DispatchReceivingInspectionView, TransferInspectionView {

    /**
     * A second presenter for the transfer call, set up on the same view in initPresenter and torn
     * down in onDestroy.
     */
    private val transferPresenter = TransferInspectionPresenter()
    /**
     * Holds the contacts and the chosen row in checkedPosition; confirm reads the person at that
     * index.
     */
    private val contactAdapter = InspectionContactAdapter(R.layout.item_inspection_contact)

    override fun getmViewBinding(): ActivityInspectionSelectContactsBinding {
        return ActivityInspectionSelectContactsBinding.inflate(layoutInflater)
    }

    override fun initPresenter() {
        mPresenter = NormalInspectionPresenter()
        mPresenter.initPresenter(NormalInspectionModel(), this)
        transferPresenter.initPresenter(NormalInspectionModel(), this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The "type" extra is both the title and the switch in confirm: only the exact text 派单
        // dispatches, and anything else, a missing type included, transfers.
        mViewBinding.mTitleLayout.setContentTitle(intent.getStringExtra("type") ?: "")
        mViewBinding.recyclerViewInspectionContact.layoutManager = LinearLayoutManager(this)
        mViewBinding.recyclerViewInspectionContact.adapter = contactAdapter
        contactAdapter.setOnItemClickListener { _, _, position ->
            contactAdapter.checkedPosition = position
            contactAdapter.notifyDataSetChanged()
        }
        mViewBinding.tvInspectionContactCon.setOnClickListener { confirm() }
    }

    override fun initData() {
        // Contacts are requested for the bill's route from the "routeId" extra, empty when
        // missing.
        mPresenter.requestContacts(intent.getStringExtra("routeId") ?: "")
    }

    override fun contactList(list: List<ContactPerson>) {
        contactAdapter.setNewData(list.toMutableList())
    }

    private fun confirm() {
        val position = contactAdapter.checkedPosition
        // A negative checkedPosition means no row is chosen yet.
        if (position < 0) {
            CommonToast.getInstance("请选择人员").show()
            return
        }
        val person = contactAdapter.data[position]
        val taskBillId = intent.getStringExtra("taskBillId") ?: ""
        if (intent.getStringExtra("type") == "派单") {
            // The caller's "position" extra, 0 by default, goes along with the dispatch;
            // dispatchOrReceivingResult posts its requestId as the "position" entry of the event.
            mPresenter.scrambleBill(taskBillId, person.id, person.name, intent.getIntExtra("position", 0))
        } else {
            // The last argument is true only when billstatus is exactly 未开始, so an in-progress or
            // missing status counts as started.
            transferPresenter.ransferstaff(taskBillId, person.id, person.name, null,
                intent.getStringExtra("billstatus") == "未开始")
        }
    }

    override fun dispatchOrReceivingResult(msg: String, requestId: Int) {
        done(msg, mapOf("position" to requestId.toString()))
    }

    override fun transferResult(result: String) {
        done(result, null)
    }

    /**
     * Both outcomes show the server's message, post it on EventBus for other screens and close
     * with RESULT_OK; transfers post no extra map.
     */
    private fun done(message: String, info: Map<String, String>?) {
        CommonToast.getInstance(message).show()
        EventBus.getDefault().post(InspectionOperationInfo(message, info))
        setResult(RESULT_OK)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // transferPresenter is not mPresenter, so this activity calls its onDestroy itself after
        // super.
        transferPresenter.onDestroy()
    }
}
