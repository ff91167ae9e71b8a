/*
 * Creates every tab's fragment up front in titles order, so a tab index picks its fragment
 * directly. The first tab is shown on entry.
 */
package com.taldarex.wuye.V2.houseInspection.activity

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.Base.BasePresenter
import com.taldarex.wuye.R
import com.taldarex.wuye.Utils.TabUtils
import com.taldarex.wuye.V2.houseInspection.fragment.HouseInspectionBillFragment
import kotlinx.android.synthetic.main.activity_house_inspection_bill.*

/**
 * 查房单据：按单据状态分页签，每页一个 HouseInspectionBillFragment；
 * 有单据交付后返回时通知首页刷新（isRefreshHome）
 */
class HouseInspectionBillActivity : BaseActivity<BasePresenter<*, *>>() {

    // Each title is also handed to its fragment's newInstance together with the projectId, so
    // changing a title changes what that fragment receives.
    private val titles = mutableListOf("已申领", "验房中", "待整改", "待复验", "待交付", "已交付")
    private val fragments = mutableListOf<Fragment>()
    private var isRefreshHome = false

    override fun getLayoutId() = R.layout.activity_house_inspection_bill

    override fun initView() {
        val projectId = intent.getStringExtra("projectId") ?: ""
        titles.forEach { fragments.add(HouseInspectionBillFragment.newInstance(it, projectId)) }
        TabUtils.initTab(this, titles, magic_indicator, true, arrayOf("#333333", "#4a95ff")) { index ->
            TabUtils.switchFragment(supportFragmentManager, fragments, R.id.fragment_layout, index)
        }
        TabUtils.switchFragment(supportFragmentManager, fragments, R.id.fragment_layout, 0)
    }

    // Only this setter changes the flag, which starts false for each new screen.
    fun setRefreshHome(refresh: Boolean) {
        isRefreshHome = refresh
    }

    override fun finish() {
        // The result is RESULT_OK on every exit, a back press included, so the caller must read
        // isRefreshHome rather than the result code.
        setResult(Activity.RESULT_OK, Intent().putExtra("isRefreshHome", isRefreshHome))
        super.finish()
    }
}
