package com.taldarex.wuye.V3.fixedAssets.activity

/**
 * Details of one ledger asset (extra `id`), loaded from the server.
 */
class FixedAssetsLedgerDetailActivity : FixedAssetsDetailActivity() {

    override fun initData() {
        mPresenter.requestFixedAssetsDetail(mutableMapOf("id" to (intent.getStringExtra("id") ?: "")))
    }

    override fun operation(operation: String) {
    }
}
