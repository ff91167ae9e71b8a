/*
 * Collects a signature and submits either re-test data or rectification data for a bill. initData
 * reads the extras, uses isReview to choose which list to load, and sets the button label.
 * submitData requires a signature and reads that label back to pick the presenter call and its
 * tag. The saveRectifyData callback returns a status to the caller and closes the screen.
 */
package com.taldarex.wuye.V2.houseInspection.activity

import android.app.Activity
import android.content.Intent

import com.github.gcacace.signaturepad.views.SignaturePad
import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.houseInspection.bean.HouseInspectionInfoBean
import com.taldarex.wuye.V2.houseInspection.bean.HouseInspectionProjectBean
import com.taldarex.wuye.V2.houseInspection.bean.HouseInspectionSubmitData
import com.taldarex.wuye.V2.houseInspection.model.HouseInspectionModel
import com.taldarex.wuye.V2.houseInspection.presenter.HouseInspectionPresenter
import com.taldarex.wuye.V2.houseInspection.view.HouseInspectionUploadProblemView
import com.taldarex.wuye.widget.CommonToast

import kotlinx.android.synthetic.main.activity_house_inspection_sign.*

class HouseInspectionSignActivity : BaseActivity<HouseInspectionPresenter>(),HouseInspectionUploadProblemView{

    // True only while the pad holds strokes. onSigned sets it, and onClear resets it, including
    // after the reset button clears the pad.
    private var isDraw = false
    private lateinit var houseInfo:HouseInspectionInfoBean
    // Only one of rectifyData and reviewData is filled, chosen by isReview. submitData's `!!`
    // relies on this.
    private var rectifyData :ArrayList<HouseInspectionProjectBean>? = null//整改数据
    private var reviewData :ArrayList<HouseInspectionSubmitData>? = null//复验数据
    private var isReview = false
    override fun getLayoutId(): Int {
        return R.layout.activity_house_inspection_sign
    }

    override fun initView() {
        mSignaturePad.setOnSignedListener(object : SignaturePad.OnSignedListener {
            override fun onStartSigning() {
            }

            override fun onSigned() {
                isDraw = true
            }

            override fun onClear() {
                isDraw = false
            }
        })

        resetSignaturePad.setOnClickListener {
            mSignaturePad.clear()
        }

        btn_confirm.setOnClickListener{
            submitData()
        }

    }

    override fun initPresenter() {
        mPresenter = HouseInspectionPresenter()
        mPresenter.initPresenter(HouseInspectionModel(), this)
    }

    override fun initData() {
        houseInfo = intent.getSerializableExtra("HouseInfo") as HouseInspectionInfoBean
        isReview = intent.getBooleanExtra("isReview",false)
        var btnText = "通过验房"
        //判断是复验提交还是整改提交
        if(isReview){
            // Unchecked cast. A missing extra fails here.
            reviewData = intent.getSerializableExtra("reviewData") as ArrayList<HouseInspectionSubmitData>
            //判断有没有问题项，要上报问题还是通过验房
            if (isPassByReview(reviewData!!)) btnText = "上报问题"
        }else{
            rectifyData = intent.getSerializableExtra("data") as ArrayList<HouseInspectionProjectBean>
            // Any rectification item at all counts as a problem. An empty list keeps the pass
            // label.
            if(rectifyData!!.size>0) btnText = "上报问题"
        }
        btn_confirm.text = btnText

        // The "查看问题" right title appears only for rectification with problems. Otherwise it is
        // hidden, so rightOnClick is only reachable in that case.
        if (btnText == "上报问题" && !isReview){
            titleLayout .setRightTitle("查看问题")
        }else{
            titleLayout.setRightVisible(false)
        }

    }

    // Returns true at the first item with isRectify set and false for an empty list. In initData a
    // true result selects the report label.
    private fun isPassByReview(reviewData:ArrayList<HouseInspectionSubmitData>):Boolean{
        reviewData.forEach {
            if (it.isRectify){
                return true
            }
        }
        return false
    }

    private fun submitData() {
        // An unsigned pad stops submission with a toast, before any presenter call.
        if (!isDraw){
            CommonToast.getInstance("请先签名!").show()
            return
        }
        val signBitmap =  mSignaturePad.signatureBitmap
        resetToFirstLoad()

        // The action is chosen by comparing the button label with the two strings set in initData.
        // Any other label sends nothing.
        val reviewType = btn_confirm.text.toString()
        if (reviewType == "上报问题"){
            if(isReview){
                // Each call carries a tag naming the flow and outcome. The tags that report a
                // problem contain "上报问题".
                mPresenter.saveReviewData(houseInfo.id,reviewData!!,signBitmap,"复验上报问题")
            }else{
                mPresenter.saveRectifyData(houseInfo.id,houseInfo.houseId,rectifyData!!,signBitmap,"整改上报问题")
            }
        }else if(reviewType =="通过验房"){
            if(isReview){
                mPresenter.saveReviewData(houseInfo.id,reviewData!!,signBitmap,"复验通过验房")
            }else{
                mPresenter.saveRectifyData(houseInfo.id,houseInfo.houseId,rectifyData!!,signBitmap,"整改通过验房")
            }
        }
    }

    // A result string containing "上报问题" maps to status "待整改", and any other string maps to "待交付".
    // The status goes back to the caller with RESULT_OK before the screen finishes.
    override fun saveRectifyData(data: String) {
        CommonToast.getInstance("${data}成功").show()
        val intent = Intent()
        intent.putExtra("status",if (data.contains("上报问题")) "待整改" else "待交付")
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun rightOnClick() {
        val intent = Intent(this,HouseInspectionViewProblemActivity::class.java)

        // Passes the mode and the house id so the problem screen knows which data to show.
        intent.putExtra("isReview",isReview)
        intent.putExtra("houseId",houseInfo.houseId)
        startActivity(intent)
    }
}
