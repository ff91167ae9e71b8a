package com.taldarex.wuye.V3.fixedAssets.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import com.taldarex.wuye.MaintainWork.util.MaintainUtil
import com.taldarex.wuye.V3.check.util.launchActivityForResultOK

/**
 * Details of one ledger asset (extra `id`), loaded from the server. An idle asset can be issued
 * (领用) or scrapped (报废), an asset in use returned (归还) or replaced (更换); each operation screen
 * gets the asset under `detail`, and a done operation reloads the details and tells the ledger.
 */
class FixedAssetsLedgerDetailActivity : FixedAssetsDetailActivity() {

    private val operationLauncher = launchActivityForResultOK(this) {
        setResult(Activity.RESULT_OK)
        initData()
    }

    override fun initData() {
        mPresenter.requestFixedAssetsDetail(mutableMapOf("id" to (intent.getStringExtra("id") ?: "")))
    }

    override fun initLedgerButtonView() {
        val labels = when (fixedAssetsDetail?.status) {
            "闲置" -> listOf("报废", "领用")
            "在用" -> listOf("更换", "归还")
            else -> listOf()
        }
        mViewBinding.leftBtn.visibility = if (labels.isEmpty()) View.GONE else View.VISIBLE
        mViewBinding.rightBtn.visibility = mViewBinding.leftBtn.visibility
        if (labels.isNotEmpty()) {
            mViewBinding.leftBtn.text = labels[0]
            mViewBinding.rightBtn.text = labels[1]
        }
        MaintainUtil.resetBottomButtonStyle(mViewBinding.bottomBtnLayout)
    }

    override fun operation(operation: String) {
        val screen = when (operation) {
            "领用" -> FixedAssetsUseActivity::class.java
            "归还" -> FixedAssetsReturnActivity::class.java
            "更换" -> FixedAssetsReplaceActivity::class.java
            else -> FixedAssetsDiscardActivity::class.java
        }
        operationLauncher.launch(Intent(this, screen).putExtra("detail", fixedAssetsDetail))
    }
}
