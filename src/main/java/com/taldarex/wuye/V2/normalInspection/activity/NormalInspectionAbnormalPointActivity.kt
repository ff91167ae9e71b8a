/*
 * Marks an inspection point abnormal (异常事件): the user picks the kind of abnormal event and
 * describes it; the point counts as inspected with state 异常, and when it was the bill's last open
 * point the bill is finished.
 */
package com.taldarex.wuye.V2.normalInspection.activity

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import com.taldarex.wuye.Base.BaseViewBindActivity
import com.taldarex.wuye.Utils.UserInfoUtil
import com.taldarex.wuye.Utils.Utils
import com.taldarex.wuye.V2.normalInspection.bean.AbnormalEvent
import com.taldarex.wuye.V2.normalInspection.bean.InspectionOperationInfo
import com.taldarex.wuye.V2.normalInspection.bean.NormalInspectionBean
import com.taldarex.wuye.V2.normalInspection.bean.NormalInspectionPoint
import com.taldarex.wuye.V2.normalInspection.helper.NormalInspectionDbHelper
import com.taldarex.wuye.V2.normalInspection.model.NormalInspectionModel
import com.taldarex.wuye.V2.normalInspection.presenter.NormalInspectionPresenter
import com.taldarex.wuye.V2.normalInspection.view.NormalInspectionView
import com.taldarex.wuye.databinding.ActivityNormalInspectionPointBinding
import com.taldarex.wuye.widget.CommonToast
import org.greenrobot.eventbus.EventBus
import org.litepal.LitePal

class NormalInspectionAbnormalPointActivity :
    BaseViewBindActivity<ActivityNormalInspectionPointBinding, NormalInspectionPresenter>(), NormalInspectionView {

    /**
     * Read from the "pointBean" extra with a hard cast, so the screen cannot open without it.
     */
    private lateinit var point: NormalInspectionPoint
    /**
     * Empty until getNormalObject delivers the list, so a tap on the type before then only shows a
     * toast.
     */
    private var events: List<AbnormalEvent> = emptyList()
    /**
     * The event picked in the dialog; commit refuses to save while it is null.
     */
    private var chosen: AbnormalEvent? = null

    override fun getmViewBinding(): ActivityNormalInspectionPointBinding {
        return ActivityNormalInspectionPointBinding.inflate(layoutInflater)
    }

    override fun initPresenter() {
        mPresenter = NormalInspectionPresenter()
        mPresenter.initPresenter(NormalInspectionModel(), this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        point = intent.getSerializableExtra("pointBean") as NormalInspectionPoint
        mViewBinding.mTitleLayout.setContentTitle("异常事件")
        mViewBinding.normalInspectionPointName.text = point.objName ?: ""
        mViewBinding.llPointTitle.visibility = View.VISIBLE
        mViewBinding.llPointError.visibility = View.VISIBLE
        mViewBinding.pointSubmitLayout.visibility = View.VISIBLE
        mViewBinding.tvErrorType.hint = "请选择异常类型"
        mViewBinding.tvErrorType.setOnClickListener { chooseEvent() }
        mViewBinding.tvPointCommit.setOnClickListener { commit() }
    }

    override fun initData() {
        mPresenter.requestAbnormalEvents()
    }

    private fun chooseEvent() {
        if (events.isEmpty()) {
            CommonToast.getInstance("没有可选的异常类型").show()
            return
        }
        // The dialog rows are the event names in list order, so the tapped index picks the same
        // entry from events; a null name shows as an empty row.
        AlertDialog.Builder(this)
            .setItems(events.map { it.name ?: "" }.toTypedArray()) { _, which ->
                chosen = events[which]
                mViewBinding.tvErrorType.text = events[which].name
            }.show()
    }

    private fun commit() {
        val event = chosen
        if (event == null) {
            CommonToast.getInstance("请选择异常类型").show()
            return
        }
        // The point is re-read from the local store by id so the edit lands on the saved row; when
        // no row is found the passed copy is edited instead.
        val stored = LitePal.find(NormalInspectionPoint::class.java, point.id) ?: point
        // One timestamp serves both the point's finishDate and, when the bill ends, the bill's
        // endtime.
        val finishDate = Utils.getCurrentTime()
        stored.billstate = "异常"
        stored.abnormalName = event.name
        // The description may be empty; only the type is required.
        stored.memo = mViewBinding.tvErrorDescription.text.toString()
        stored.finishDate = finishDate
        stored.executorName = UserInfoUtil.getInstance().name
        stored.update(stored.id)
        val detail = NormalInspectionDbHelper.getInstance().getInspectionDetailByDb(stored.taskbillId)
        // The bill counts as done when every point of the stored bill has a finishDate; all on an
        // empty or null point list is true, so a bill without points finishes too, while a missing
        // bill never does.
        val billFinished = detail != null && detail.taskbillObj.orEmpty().all { !it.finishDate.isNullOrEmpty() }
        if (billFinished) {
            // detail is non-null here because billFinished requires it.
            detail!!.endtime = finishDate
            detail.billstatus = "已完成"
            detail.update(detail.id)
        }
        // Listeners learn from the message text whether only the point or the whole bill was
        // closed.
        EventBus.getDefault().post(InspectionOperationInfo(if (billFinished) "巡检单完成" else "巡检点异常"))
        // No presenter call is made here; the change stays in the local store and no result code
        // is set.
        finish()
    }

    override fun onCallResult(msg: String) {
        showMessage(msg)
    }

    override fun normalInspectionBean(normalInspectionBean: NormalInspectionBean) {
    }

    @Suppress("UNCHECKED_CAST")
    override fun getNormalObject(`object`: Any) {
        // The object is taken as the list of abnormal events that chooseEvent offers; it replaces
        // any earlier list.
        events = `object` as List<AbnormalEvent>
    }
}
