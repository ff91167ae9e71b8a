/*
 * Shows one scrap record read-only. initData sends the intent's "id" to the presenter, and the
 * presenter's requestFixedAssetsDiscardDetail callback copies the code, creator, time, category
 * and reason into text views. initView is empty because the screen has no controls.
 */
package com.taldarex.wuye.V3.fixedAssets.activity

import android.os.Bundle
import com.taldarex.wuye.Base.BaseViewBindActivity
import com.taldarex.wuye.V3.fixedAssets.bean.FixedAssetsDiscardRecordDetail
import com.taldarex.wuye.V3.fixedAssets.model.FixedAssetsLedgerModel
import com.taldarex.wuye.V3.fixedAssets.presenter.FixedAssetsRecordPresenter
import com.taldarex.wuye.V3.fixedAssets.view.FixedAssetsDiscardDetailView
import com.taldarex.wuye.databinding.ActivityFixedAssetsDiscardDetailBinding

class FixedAssetsDiscardDetailActivity :
    BaseViewBindActivity<ActivityFixedAssetsDiscardDetailBinding, FixedAssetsRecordPresenter>(),
    FixedAssetsDiscardDetailView {

    override fun getmViewBinding(): ActivityFixedAssetsDiscardDetailBinding {
        return ActivityFixedAssetsDiscardDetailBinding.inflate(layoutInflater)
    }

    override fun initPresenter() {
        mPresenter = FixedAssetsRecordPresenter()
        mPresenter.initPresenter(FixedAssetsLedgerModel(), this)
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun initData() {

        // A missing "id" extra becomes an empty string, and the request is still sent.
        val id = intent.getStringExtra("id")?:""
        val map = linkedMapOf("id" to id)

        mPresenter.requestFixedAssetsDiscardRecordDetail(map)
    }

    override fun requestFixedAssetsDiscardDetail(data: FixedAssetsDiscardRecordDetail) {
        mViewBinding.codeTv.text = data.code
        mViewBinding.createOperatorNameTv.text = data.createOperatorName
        mViewBinding.createTimeTv.text = data.createTime
        mViewBinding.scrapTypeNameTv.text = data.scrapTypeName
        mViewBinding.scrapReasonTv.text = data.scrapReason
    }

}
