/*
 * Collects two signatures, the owner's and the handling person's, and then submits a delivery for
 * one bill. The bill id and two content lists (delivery items and meters) arrive as intent extras.
 * Each pad's signed and cleared events set a flag, and the confirm button will not go on until
 * both flags are true. Both bitmaps are written as PNG files to the cache directory and uploaded
 * through the presenter. The map handed back in uploadSignResult goes to deliverBill together with
 * the bill data, and the delivery result returns RESULT_OK with the status and closes the screen.
 */
package com.taldarex.wuye.V2.houseInspection.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import com.github.gcacace.signaturepad.views.SignaturePad
import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.houseInspection.bean.DeliverContentBean
import com.taldarex.wuye.V2.houseInspection.bean.SignFileInfoBean
import com.taldarex.wuye.V2.houseInspection.model.HouseInspectionModel
import com.taldarex.wuye.V2.houseInspection.presenter.HouseInspectionPresenter
import com.taldarex.wuye.V2.houseInspection.view.DeliverResultView
import com.taldarex.wuye.V2.houseInspection.view.HouseInspectionSignDoubleView
import com.taldarex.wuye.widget.CommonToast
import kotlinx.android.synthetic.main.activity_house_inspection_sign_double.*
import java.io.File
import java.io.FileOutputStream

/**
 * 交付双签名：业主签名（强签）与经办人签名（userSign），上传后提交交付
 */
class HouseInspectionSignDoubleActivity : BaseActivity<HouseInspectionPresenter>(),
    HouseInspectionSignDoubleView, DeliverResultView {

    private var billId = ""
    private var deliverData = arrayListOf<DeliverContentBean>()
    private var meterData = arrayListOf<DeliverContentBean>()
    /**
     * Set by the owner pad's listener: true after onSigned and false after onClear, so clearing a
     * pad blocks submit again until it is signed anew.
     */
    private var ownerSigned = false
    private var userSigned = false

    override fun getLayoutId() = R.layout.activity_house_inspection_sign_double

    override fun initPresenter() {
        mPresenter = HouseInspectionPresenter()
        mPresenter.initPresenter(HouseInspectionModel(), this)
    }

    @Suppress("UNCHECKED_CAST")
    override fun initView() {
        billId = intent.getStringExtra("billId") ?: ""
        // The caller must supply both lists as ArrayList extras under these keys, because the
        // casts do not accept null.
        deliverData = intent.getSerializableExtra("deliverData") as ArrayList<DeliverContentBean>
        meterData = intent.getSerializableExtra("meterData") as ArrayList<DeliverContentBean>
        ownerSignaturePad.setOnSignedListener(listener { ownerSigned = it })
        userSignaturePad.setOnSignedListener(listener { userSigned = it })
        resetOwnerSignaturePad.setOnClickListener { ownerSignaturePad.clear() }
        resetUserSignaturePad.setOnClickListener { userSignaturePad.clear() }
        btn_confirm.setOnClickListener { submit() }
    }

    /**
     * Adapts a Boolean callback to the pad's listener: onSigned passes true, onClear passes false
     * and onStartSigning is ignored, so each flag tracks whether its pad currently holds a
     * signature.
     */
    private fun listener(signed: (Boolean) -> Unit) = object : SignaturePad.OnSignedListener {
        override fun onStartSigning() {}
        override fun onSigned() = signed(true)
        override fun onClear() = signed(false)
    }

    private fun submit() {
        if (!ownerSigned) {
            CommonToast.getInstance("请业主签名!").show()
            return
        }
        if (!userSigned) {
            CommonToast.getInstance("请经办人签名!").show()
            return
        }
        resetToFirstLoad()
        // The keys forceSign and userSign label the owner and handling-person files; the owner
        // file comes first in the list.
        mPresenter.uploadDeliverSignFile(
            mutableListOf(
                signFile("forceSign", ownerSignaturePad.signatureBitmap),
                signFile("userSign", userSignaturePad.signatureBitmap)
            )
        )
    }

    /**
     * Writes the bitmap as a lossless PNG into the cache directory, named key_<millis>.png so
     * repeated submits do not reuse a file. The use block closes the stream even if compress
     * throws.
     */
    private fun signFile(key: String, bitmap: Bitmap): SignFileInfoBean {
        val file = File(cacheDir, "${key}_${System.currentTimeMillis()}.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return SignFileInfoBean(key, file.name, file.path)
    }

    /**
     * Presenter callback after the upload. The map is passed on unchanged with the bill id and
     * both lists, so delivery only starts once the sign files have been uploaded.
     */
    override fun uploadSignResult(map: Map<String, String>) {
        mPresenter.deliverBill(billId, deliverData, meterData, map)
    }

    /**
     * Final step: the caller receives RESULT_OK with type as the status extra.
     */
    override fun deliverResult(type: String?) {
        CommonToast.getInstance("交付成功").show()
        setResult(Activity.RESULT_OK, Intent().putExtra("status", type))
        finish()
    }
}
