/*
 * Lets the user write an explanation for a missed inspection and ends the inspection with it. The
 * detail bean from the launching intent fills the summary views, and it is passed along with the
 * text to the presenter. When the presenter reports back, an operation event is posted and the
 * activity returns RESULT_OK.
 */
package com.taldarex.wuye.renovation.activity

import android.app.Activity

import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.Utils.StringUtil
import com.taldarex.wuye.V2.normalInspection.bean.InspectionOperationInfo
import com.taldarex.wuye.renovation.bean.RenovationInspectionDetailBean
import com.taldarex.wuye.renovation.model.RenovationInspectionModel
import com.taldarex.wuye.renovation.presenter.RenovationInspectionPresenter
import com.taldarex.wuye.renovation.view.RenovationMissedInspectionView
import com.taldarex.wuye.widget.CommonToast

import kotlinx.android.synthetic.main.activity_missed_inspection.*

import org.greenrobot.eventbus.EventBus

/**
 * 填写漏检说明
 */
class MissedInspectionActivity : BaseActivity<RenovationInspectionPresenter>(), RenovationMissedInspectionView {
    private lateinit var detailBean: RenovationInspectionDetailBean
    override fun initView() {
        // Closing here sets no result, so the caller receives the default cancelled result.
        cancel_btn.setOnClickListener { finish() }
        save_btn.setOnClickListener {
            // Trimming first means input made only of spaces counts as empty and is rejected.
            val input = input_tv.text.toString().trim()
            if (input.isEmpty()) {
                CommonToast.getInstance("请输入巡检说明").show()
                return@setOnClickListener
            }
            resetToFirstLoad(true)
            mPresenter.endOfMissedInspection(input, detailBean)
        }
    }

    override fun initPresenter() {
        mPresenter = RenovationInspectionPresenter().apply {
            initPresenter(RenovationInspectionModel(), this@MissedInspectionActivity)
        }
    }

    override fun initData() {
        // Assigned before putDetailData runs. That method reads both its parameter and this field,
        // which are the same object here.
        detailBean = intent.getSerializableExtra("detailBean") as RenovationInspectionDetailBean
        putDetailData(detailBean)
    }

    private fun putDetailData(data: RenovationInspectionDetailBean) {
        project_name_tv.text = data.projectName
        region_name_tv.text = data.regionName
        val time = StringUtil.compare(data.planStartDate, data.planEndDate)
        time_tv.text = time
        all_point_number_tv.text = data.allPoint.toString()
        // Counts only the points whose inspectionResult is UN_COMPLETE. For example, 10 points
        // with 3 of them UN_COMPLETE shows 3 beside the allPoint total.
        val notInspectionPointNumber = detailBean.decorateBillInspectionPoints?.filter {
            it.inspectionResult == "UN_COMPLETE"
        }?.size

        not_inspection_point_number_tv.text = notInspectionPointNumber.toString()
    }

    override fun getLayoutId(): Int = R.layout.activity_missed_inspection

    /**
     * The result string is not used. Only the fixed operation event and RESULT_OK with no data
     * reach the rest of the app.
     */
    override fun missedInspectionResult(result: String) {

        val operationInfo= InspectionOperationInfo("漏检结束")
        EventBus.getDefault().post(operationInfo)

        setResult(Activity.RESULT_OK)
        finish()
    }
}
