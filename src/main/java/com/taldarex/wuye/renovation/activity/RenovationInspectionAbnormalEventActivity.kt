/*
 * Shows the abnormal-event choices for one renovation inspection point and saves the selected
 * event against that point. initData reads the point from the intent and asks the presenter for
 * the inspection bill and the local abnormal-event list. The presenter answers through
 * getRenovationInspection and getAbnormalEventList, which fill the header fields and the adapter.
 * A one-shot location request started in initView stores the first coordinates. submit copies the
 * adapter's selection and those coordinates onto the point and hands it to the presenter, whose
 * saveAbnormalEventResult broadcasts the outcome, returns RESULT_OK and closes the screen.
 */
package com.taldarex.wuye.renovation.activity

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.LocationService.LocationClientManager
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.normalInspection.bean.InspectionOperationInfo
import com.taldarex.wuye.renovation.adapter.RenovationInspectionAbnormalAdapter
import com.taldarex.wuye.renovation.bean.RenovationAbnormalEvent
import com.taldarex.wuye.renovation.bean.RenovationInspectionBean
import com.taldarex.wuye.renovation.bean.RenovationInspectionPointBean
import com.taldarex.wuye.renovation.bean.getPointStatus
import com.taldarex.wuye.renovation.model.RenovationInspectionModel
import com.taldarex.wuye.renovation.presenter.RenovationInspectionPresenter
import com.taldarex.wuye.renovation.view.AbnormalEventListView
import com.taldarex.wuye.renovation.view.RenovationInspectionView
import com.taldarex.wuye.widget.CommonToast
import kotlinx.android.synthetic.main.activity_renovation_inspection_abnormal.*
import org.greenrobot.eventbus.EventBus

/**
 * 异常事件
 */
class RenovationInspectionAbnormalEventActivity : BaseActivity<RenovationInspectionPresenter>(), RenovationInspectionView, AbnormalEventListView {

    private var inspectionBean: RenovationInspectionBean? = null
    private var pointBean: RenovationInspectionPointBean? = null
    /**
     * Holds the event list; its choice flags, choiceId and choiceName carry the user's selection
     * that submit reads.
     */
    private var mAbnormalAdapter = RenovationInspectionAbnormalAdapter(R.layout.item_renovation_inspection_abnormal)
    private var mLatitude = ""
    private var mLongitude = ""
    /**
     * Guards the location callback so only the first fix is stored, even if more callbacks arrive
     * before stopLocation takes effect.
     */
    private var mFirstShow = true

    override fun initView() {
        // Started before initData so a fix may be ready by the time the user submits; without
        // permission no request is made and the coordinates keep their initial values.
        startLocation()
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mRecyclerView.adapter = mAbnormalAdapter

    }

    override fun initPresenter() {
        mPresenter = RenovationInspectionPresenter().apply {
            initPresenter(RenovationInspectionModel(), this@RenovationInspectionAbnormalEventActivity)
        }
    }


    override fun initData() {

        // The caller must put a RenovationInspectionPointBean under "pointBean"; a missing or
        // differently typed extra makes this cast throw.
        pointBean = intent.getSerializableExtra("pointBean") as RenovationInspectionPointBean
        point_position_tv.text = pointBean!!.houseName
        mPresenter.getRenovationInspectionLazy(pointBean!!.inspectionBillId)
        mPresenter.getAbnormalEventListByLocal()
        // Preselects the previously saved event only when the point's status is already abnormal,
        // so a normal point opens with nothing chosen.
        if (pointBean!!.getPointStatus() == "异常") {
            mAbnormalAdapter.hasChoiceId = pointBean!!.abnormalId
        }
        new_inspection_abnormal_dissmiss.setOnClickListener {
            finish()
        }


        new_inspection_abnormal_submit.setOnClickListener {
            submit()
        }
    }

    /**
     * 开启定位功能
     */
    private fun startLocation() {
        //初始化单例
        val instance = LocationClientManager.getInstance()
        val permission = LocationClientManager.checkLocationPermission()
        if (permission) {
            //开始定位
            instance.startLocation { location ->
                location?.let {
                    if (mFirstShow) {
                        mLatitude = it.latitude
                        mLongitude = it.longitude
                        mFirstShow = false
                    }
                }
                //停止定位
                instance.stopLocation()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_renovation_inspection_abnormal
    }


    override fun getRenovationInspection(data: RenovationInspectionBean) {
        // Kept for submit, which does nothing until this callback has delivered the bill.
        this.inspectionBean = data
        project_name_tv.text = data.projectName
        planstarttime_tv.text = data.planStartDate
        planendtime_tv.text = data.planEndDate
        region_name_tv.text = data.regionName

    }



    override fun getAbnormalEventList(data: MutableList<RenovationAbnormalEvent>) {
        mAbnormalAdapter.setNewData(data)
    }


    override fun saveAbnormalEventResult(data: String) {
        val info = InspectionOperationInfo(data)
        // Posts the save result on the default EventBus so subscribers elsewhere can react before
        // this screen closes with RESULT_OK.
        EventBus.getDefault().post(info)
        setResult(Activity.RESULT_OK)
        finish()
    }


    /**
     * 开始提交
     */
    fun submit() {
        // At least one checked event is required; with none, the toast is shown and nothing is
        // saved.
        val collect = mAbnormalAdapter.data.filter {
            it.choice
        }
        if (collect.isEmpty()) {
            CommonToast.getInstance("请先选择异常事件").show()
            return
        }

        pointBean?.let { point ->
            inspectionBean?.let { it ->
                point.abnormalId = mAbnormalAdapter.choiceId
                point.abnormalReason = mAbnormalAdapter.choiceName
                // Sends whatever the first location fix stored; if no fix has arrived yet, the
                // initial values are sent instead.
                point.latitude = mLatitude
                point.longitude = mLongitude
                resetToFirstLoad()
                mPresenter.savePointInspectionAbnormal(it, point)

            }
        }
    }

}
