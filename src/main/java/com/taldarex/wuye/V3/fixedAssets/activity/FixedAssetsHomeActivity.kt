/*
 * Entry screen for the fixed-asset feature. Two buttons each start a separate activity: the ledger
 * screen and the inventory screen. No presenter of its own is shown, so the presenter type is left
 * as a wildcard BasePresenter.
 */
package com.taldarex.wuye.V3.fixedAssets.activity

import android.content.Intent
import android.os.Bundle
import com.taldarex.wuye.Base.BasePresenter
import com.taldarex.wuye.Base.BaseViewBindActivity
import com.taldarex.wuye.databinding.ActivityFixedAssetsHomeBinding

class FixedAssetsHomeActivity :
    BaseViewBindActivity<ActivityFixedAssetsHomeBinding, BasePresenter<*, *>>() {

    override fun getmViewBinding(): ActivityFixedAssetsHomeBinding {
        return ActivityFixedAssetsHomeBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.ledgerBtn.setOnClickListener {
            startLegerPager()
        }
        mViewBinding.inventoryBtn.setOnClickListener {
            startInventoryPager()
        }
    }

    /**
     * Starts the ledger screen without any extras, so that screen must load its data on its own.
     */
    private fun startLegerPager() =
            startActivity(Intent(this, FixedAssetsLedgerActivity::class.java))

    private fun startInventoryPager() =
        startActivity(Intent(this, FixedAssetsInventoryActivity::class.java))

}
