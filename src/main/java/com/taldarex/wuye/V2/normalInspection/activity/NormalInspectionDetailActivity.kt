/*
 * The detail of one inspection task bill (extra taskBillId) with its points. fragmentFlag names the
 * list the bill belongs to: 0 waiting (grab or dispatch), 1 not started, 2 in progress and 3 finished
 * waiting for upload, both read from the local store (2 downloaded there first when missing). The bottom buttons follow the bill:
 * grab / dispatch in the pool, start when not started, upload and end-with-missed-points while in
 * progress, agree / refuse for the receiver of a transfer and cancel for its sender. The title's
 * right text hands a not-started or in-progress bill to a colleague. A point row opens the point.
 */
package com.taldarex.wuye.V2.normalInspection.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.taldarex.wuye.Base.BaseViewBindActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.Utils.UserInfoUtil
import com.taldarex.wuye.Utils.Utils
import com.taldarex.wuye.V2.login.bean.UserDetail
import com.taldarex.wuye.V2.normalInspection.adpter.NormalInspectionPointAdapter
import com.taldarex.wuye.V2.normalInspection.bean.InspectionOperationInfo
import com.taldarex.wuye.V2.normalInspection.bean.NormalInspectionBean
import com.taldarex.wuye.V2.normalInspection.bean.NormalInspectionDetail
import com.taldarex.wuye.V2.normalInspection.bean.NormalInspectionPoint
import com.taldarex.wuye.V2.normalInspection.bean.SyncLockIds
import com.taldarex.wuye.V2.normalInspection.helper.NormalInspectionDbHelper
import com.taldarex.wuye.V2.normalInspection.model.NormalInspectionModel
import com.taldarex.wuye.V2.normalInspection.presenter.NormalInspectionPresenter
import com.taldarex.wuye.V2.normalInspection.view.DispatchReceivingInspectionView
import com.taldarex.wuye.V2.normalInspection.view.NormalInspectionDetailView
import com.taldarex.wuye.V2.normalInspection.view.NormalInspectionView
import com.taldarex.wuye.V2.normalInspection.view.StartInspectionView
import com.taldarex.wuye.V2.normalInspection.view.TransferInspectionView
import com.taldarex.wuye.V2.normalInspection.view.UploadInspectionView
import com.taldarex.wuye.databinding.ActivityNormalInspectionDeatilBinding
import com.taldarex.wuye.widget.CommonToast
import com.taldarex.wuye.widget.TwoButtonDialog
import org.greenrobot.eventbus.EventBus

class NormalInspectionDetailActivity :
    BaseViewBindActivity<ActivityNormalInspectionDeatilBinding, NormalInspectionPresenter>(),
    NormalInspectionDetailView, DispatchReceivingInspectionView, StartInspectionView,
    UploadInspectionView, TransferInspectionView, NormalInspectionView {

    private var taskBillId = ""
    private var fragmentFlag = 0
    private var detail: NormalInspectionDetail? = null
    private var synced = false
    private var lockChecked = false
    private var points: List<NormalInspectionPoint> = emptyList()
    private val pointAdapter = NormalInspectionPointAdapter(R.layout.item_normal_inspection_point)

    override fun getmViewBinding(): ActivityNormalInspectionDeatilBinding {
        return ActivityNormalInspectionDeatilBinding.inflate(layoutInflater)
    }

    override fun initPresenter() {
        mPresenter = NormalInspectionPresenter()
        mPresenter.initPresenter(NormalInspectionModel(), this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        taskBillId = intent.getStringExtra("taskBillId") ?: ""
        // An int from the app; the start command hands extras over as text.
        fragmentFlag = intent.extras?.get("fragmentFlag")?.toString()?.toIntOrNull() ?: 0
        mViewBinding.recyclerViewLlNormalInspectionDetail.layoutManager = LinearLayoutManager(this)
        mViewBinding.recyclerViewLlNormalInspectionDetail.adapter = pointAdapter
        pointAdapter.setOnItemClickListener { _, _, position -> openPoint(position) }
        mViewBinding.rgChoicePoint.setOnCheckedChangeListener { _, _ -> showPoints() }
        mViewBinding.normalInspectionDetailOrderReceive.setOnClickListener {
            mPresenter.scrambleBill(taskBillId, null, null, intent.getIntExtra("position", 0))
        }
        mViewBinding.normalInspectionDetailOrderDealWith.setOnClickListener { chooseColleague("派单") }
        mViewBinding.normalInspectionDetailOrderStart.setOnClickListener { mPresenter.startBill(taskBillId) }
        mViewBinding.normalInspectionDetailAgree.setOnClickListener { answerTransfer("同意") }
        mViewBinding.normalInspectionDetailOrderRefused.setOnClickListener { answerTransfer("拒绝") }
        mViewBinding.normalInspectionDetailCancel.setOnClickListener { answerTransfer("取消") }
        mViewBinding.normalInspectionDetailUpload.setOnClickListener { mPresenter.uploadNormalInspection(taskBillId) }
        mViewBinding.normalInspectionDetailMissedEnd.setOnClickListener { confirmMissedEnd() }
    }

    override fun initData() {
        loadDetail()
    }

    /**
     * A bill in progress or finished and waiting for upload (tabs 2 and 3) is read from the local
     * store (what has been inspected offline); when a bill in progress is not there yet the bills in
     * progress are downloaded first. A stored bill locked by a transfer
     * asks the server once how the transfer was answered. Any other bill is read from the server.
     */
    private fun loadDetail() {
        val local = if (fragmentFlag >= 2) NormalInspectionDbHelper.getInstance().getInspectionDetailByDb(taskBillId) else null
        when {
            local != null -> {
                showDetail(local, true)
                if (local.isLock && !lockChecked) {
                    lockChecked = true
                    mPresenter.queryLockDataStatus(local.ranId ?: taskBillId, taskBillId)
                }
            }
            fragmentFlag == 2 && !synced -> {
                synced = true
                mPresenter.syncData()
            }
            else -> mPresenter.requestInspectionDetail(taskBillId)
        }
    }

    /** The bills in progress are on the device now. */
    override fun onCallResult(msg: String) {
        loadDetail()
    }

    /** The answer of the lock check: an agreed transfer took the bill off the device. */
    override fun getNormalObject(`object`: Any?) {
        if ((`object` as? SyncLockIds)?.ranState == "同意") {
            CommonToast.getInstance("巡检单已转给" + (detail?.toName ?: "")).show()
            EventBus.getDefault().post(InspectionOperationInfo("进行中转单通过"))
            finish()
        } else {
            loadDetail()
        }
    }

    /** Lists of bills are not shown on this screen. */
    override fun normalInspectionBean(normalInspectionBean: NormalInspectionBean?) {
    }

    override fun getNormalInspectionDetail(data: NormalInspectionDetail) {
        showDetail(data, false)
    }

    override fun getInspectionPointList(points: MutableList<NormalInspectionPoint>) {
        this.points = points
        showPoints()
    }

    /** Phone numbers are not shown on this screen. */
    override fun getUserDetail(data: UserDetail) {
    }

    private fun showDetail(data: NormalInspectionDetail, isLocal: Boolean) {
        detail = data
        titleLayout?.setContentTitle(data.name ?: "")
        val me = UserInfoUtil.getInstance().userId
        val waiting = data.ranState == "待确认" || (isLocal && data.isLock)
        val receiver = waiting && data.toId == me
        val sender = waiting && !receiver && (data.isLock || data.fromId == me)
        val pointsDone = data.taskbillObj?.any { !it.finishDate.isNullOrEmpty() && !it.isUploadFinish } ?: false
        show(mViewBinding.normalInspectionDetailAgree, receiver)
        show(mViewBinding.normalInspectionDetailOrderRefused, receiver)
        show(mViewBinding.normalInspectionDetailCancel, sender)
        show(mViewBinding.normalInspectionDetailOrderReceive, !waiting && data.billstatus == "未接单")
        show(mViewBinding.normalInspectionDetailOrderDealWith, !waiting && data.billstatus == "未接单")
        show(mViewBinding.normalInspectionDetailOrderStart, !waiting && !isLocal && data.billstatus == "未开始")
        show(mViewBinding.normalInspectionDetailUpload, !waiting && isLocal && pointsDone)
        show(mViewBinding.normalInspectionDetailMissedEnd, !waiting && isLocal && data.billstatus == "进行中")
        show(mViewBinding.normalInspectionDetailEdit, false)
        show(mViewBinding.shadeLayout, isLocal)
        val canTransfer = !waiting && (data.billstatus == "未开始" || (isLocal && data.billstatus == "进行中"))
        titleLayout?.setRightTitle(if (canTransfer) "转单" else "")
        getInspectionPointList(data.taskbillObj ?: mutableListOf())
    }

    /** The checked choice keeps only the unfinished, or only the abnormal and missed, points. */
    private fun showPoints() {
        val shown = when (mViewBinding.rgChoicePoint.checkedRadioButtonId) {
            R.id.rb_un_finish_inspection -> points.filter { it.finishDate.isNullOrEmpty() }
            R.id.rb_not_inspection_error -> points.filter { it.billstate == "异常" || it.billstate == "漏检" }
            else -> points
        }
        pointAdapter.setNewData(shown.toMutableList())
    }

    /** A point of the bill, inspected (进行中) or looked at in the bill's state. */
    private fun openPoint(position: Int) {
        val bill = detail ?: return
        startActivityForResult(Intent(this, NormalInspectionPointActivity::class.java)
            .putExtra("billStatus", bill.billstatus ?: "").putExtra("pointBean", pointAdapter.data[position])
            .putExtra("choicePointPosition", position), REQUEST_POINT)
    }

    private fun show(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun rightOnClick() {
        chooseColleague("转单")
    }

    private fun chooseColleague(type: String) {
        val bill = detail ?: return
        startActivityForResult(
            Intent(this, InspectionSelectContactsActivity::class.java)
                .putExtra("taskBillId", taskBillId)
                .putExtra("type", type)
                .putExtra("routeId", bill.routeId)
                .putExtra("billstatus", bill.billstatus), REQUEST_COLLEAGUE
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_COLLEAGUE && resultCode == RESULT_OK) {
            finish()
        } else if (requestCode == REQUEST_POINT) {
            loadDetail()
        }
    }

    private fun answerTransfer(state: String) {
        val bill = detail ?: return
        mPresenter.updateState(bill.ranId ?: taskBillId, state, taskBillId, bill.billstatus == "未开始")
    }

    /**
     * Every point not inspected yet becomes a missed point (漏检), which ends the bill; the bill is
     * then ready for upload.
     */
    private fun confirmMissedEnd() {
        TwoButtonDialog(this, "未巡检的点位将记为漏检，确定结束本次巡检吗？", object : TwoButtonDialog.DialogClickListener {
            override fun sureBtnClick() {
                val bill = NormalInspectionDbHelper.getInstance().getInspectionDetailByDb(taskBillId) ?: return
                val now = Utils.getCurrentTime()
                for (point in bill.taskbillObj ?: emptyList()) {
                    if (point.finishDate.isNullOrEmpty()) {
                        point.billstate = "漏检"
                        point.finishDate = now
                        point.update(point.id)
                    }
                }
                bill.billstatus = "已完成"
                bill.endtime = now
                bill.update(bill.id)
                EventBus.getDefault().post(InspectionOperationInfo("漏检结束"))
                loadDetail()
            }

            override fun negativeClick() {
            }
        }).showDialog()
    }

    override fun dispatchOrReceivingResult(msg: String, requestId: Int) {
        CommonToast.getInstance(msg).show()
        EventBus.getDefault().post(InspectionOperationInfo(msg, mapOf("position" to requestId.toString())))
        finish()
    }

    override fun startInspectionResult(result: String) {
        CommonToast.getInstance(result).show()
        EventBus.getDefault().post(InspectionOperationInfo(result))
        fragmentFlag = 2
        loadDetail()
    }

    override fun uploadInspectionResult(result: String) {
        CommonToast.getInstance(result).show()
        EventBus.getDefault().post(InspectionOperationInfo(result))
        loadDetail()
    }

    override fun transferResult(result: String) {
        CommonToast.getInstance(result).show()
        EventBus.getDefault().post(InspectionOperationInfo(result))
        finish()
    }

    companion object {
        private const val REQUEST_COLLEAGUE = 1001
        private const val REQUEST_POINT = 1002
    }
}
