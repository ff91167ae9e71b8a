/*
 * Shows one asset use record read-only. initData casts the "detail" extra to FixedAssetsUseRecord
 * and copies its fields into the bound text views. The presenter is built in initPresenter but no
 * request is made from this screen.
 */
package com.taldarex.wuye.V3.fixedAssets.activity

import android.os.Bundle

import com.taldarex.wuye.Base.BaseViewBindActivity
import com.taldarex.wuye.V3.fixedAssets.bean.FixedAssetsUseRecord
import com.taldarex.wuye.V3.fixedAssets.model.FixedAssetsLedgerModel
import com.taldarex.wuye.V3.fixedAssets.presenter.FixedAssetsRecordPresenter
import com.taldarex.wuye.databinding.ActivityFixedAssetsUseDetailBinding

class FixedAssetsUseDetailActivity :
    BaseViewBindActivity<ActivityFixedAssetsUseDetailBinding, FixedAssetsRecordPresenter>() {

    override fun getmViewBinding() =
        ActivityFixedAssetsUseDetailBinding.inflate(layoutInflater)

    override fun initPresenter() {
        mPresenter = FixedAssetsRecordPresenter().also {
            it.initPresenter(FixedAssetsLedgerModel(), this@FixedAssetsUseDetailActivity)
        }
    }

    override fun initData() {
        // Throws if the extra is missing or is not a FixedAssetsUseRecord.
        val detail = intent.getSerializableExtra("detail") as FixedAssetsUseRecord
        putFixedAssetsUseDetail(detail)
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    private fun putFixedAssetsUseDetail(data: FixedAssetsUseRecord) {
        mViewBinding.codeTv.text = data.code
        mViewBinding.recipientNameTv.text = data.recipientName
        // assetReturn is a nullable Boolean: true shows 是, false shows 否, and null leaves the
        // field blank.
        mViewBinding.assetReturnTv.text = data.assetReturn?.let {
            if (it) "是" else "否"
        } ?: ""
        mViewBinding.receiveDateTv.text = data.receiveDate
        mViewBinding.receiveExplainTv.text = data.receiveExplain
        mViewBinding.returnDateTv.text = data.returnDate
        mViewBinding.returnExplainTv.text = data.returnExplain
    }

}
