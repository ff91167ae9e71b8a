/*
 * Shows two tabs, issue records and scrap records, for one fixed asset whose id arrives in the
 * intent. The same `titles` list builds both the tab indicator and the fragments, so the tab order
 * and the fragment order must stay aligned. Each fragment receives its tab title and the asset id.
 */
package com.taldarex.wuye.V3.fixedAssets.activity

import android.os.Bundle
import com.taldarex.wuye.Base.BasePresenter
import com.taldarex.wuye.Base.BaseViewBindActivity
import com.taldarex.wuye.Utils.TabPagerUtil
import com.taldarex.wuye.V2.plan_performance.adapter.MyViewPager2Adapter
import com.taldarex.wuye.V3.fixedAssets.fragment.FixedAssetsRecordFragment
import com.taldarex.wuye.databinding.ActivityFixedAssetsRecordBinding
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * descripe：固定资产记录
 */
class FixedAssetsRecordActivity :
    BaseViewBindActivity<ActivityFixedAssetsRecordBinding, BasePresenter<*, *>>() {
    private var commonNavigator: CommonNavigator? = null
    private lateinit var fragmentAdapter: MyViewPager2Adapter

    private val pageList: ArrayList<FixedAssetsRecordFragment> = ArrayList()
    private var titles: MutableList<String> = mutableListOf("领用记录", "报废记录")
    override fun getmViewBinding(): ActivityFixedAssetsRecordBinding {
        return ActivityFixedAssetsRecordBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing id becomes an empty string, which both fragments still receive.
        val id = intent.getStringExtra("id")?:""
        commonNavigator = TabPagerUtil.initTabByViewPager2(
            this,
            titles,
            mViewBinding.magicIndicator,
            viewPager2 = mViewBinding.viewpager
        )

        // Fragments are added in title index order so that each page matches the tab label above
        // it.
        pageList.add(FixedAssetsRecordFragment.newInstance(titles[0],id))
        pageList.add(FixedAssetsRecordFragment.newInstance(titles[1],id))
        fragmentAdapter = MyViewPager2Adapter(this, pageList)
        mViewBinding.viewpager.adapter = fragmentAdapter
    }

}
