/*
 * Hosts three tabs of evaluation lists, one MyEvaluationListFragment per title, each built from
 * the PlanTaskInfo in the Intent. The title bar's right button opens a filter dialog adjusted for
 * the resumed fragment. The dialog's choice is forwarded to filterData of the resumed fragments.
 */
package com.taldarex.wuye.V2.plan_performance.activity

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.Base.BaseModel
import com.taldarex.wuye.Base.BasePresenter
import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.R
import com.taldarex.wuye.Utils.TabPagerUtil
import com.taldarex.wuye.V2.plan_performance.adapter.MyViewPager2Adapter
import com.taldarex.wuye.V2.plan_performance.bean.PlanTaskInfo
import com.taldarex.wuye.V2.plan_performance.dialog.FilterMyEvaluationDialog
import com.taldarex.wuye.V2.plan_performance.fragment.MyEvaluationListFragment

import java.util.Date

import kotlinx.android.synthetic.main.activity_my_evaluation_list_layout.*

class MyEvaluationListActivity : BaseActivity<BasePresenter<BaseModel, BaseView>>() {

    // List order sets the tab order, and each title is also handed to its fragment. A fragment
    // whose status equals the first title gets the dialog without the evaluation-method section.
    private val titles = mutableListOf("我的考评", "待考评", "已考评")
    private val fragments = arrayListOf<Fragment>()
    private lateinit var fragmentAdapter: MyViewPager2Adapter
    // Built on first open. Its callback hands method, type and date to requestData.
    private val filterEvaluationDialog by lazy {
        FilterMyEvaluationDialog(this).apply {
            setFilterMyEvaluationListener { method, type, time ->
                requestData(method, type, time)
            }
        }
    }

    override fun initView() {
        // The Intent must carry a PlanTaskInfo under "info", or the cast throws.
        val info = intent.getSerializableExtra("info") as PlanTaskInfo
        for (title in titles) {
            fragments.add(MyEvaluationListFragment.newInstance(title, info))
        }
        fragmentAdapter = MyViewPager2Adapter(this, fragments)
        mViewPager.adapter = fragmentAdapter
        mViewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // With three pages, a limit of 2 keeps the other two pages created alongside the current
        // one.
        mViewPager.offscreenPageLimit = 2
        TabPagerUtil.initTabByViewPager2(
            this,
            titles,
            magic_indicator,
            true,
            viewPager2 = mViewPager
        )

    }

    override fun getLayoutId() = R.layout.activity_my_evaluation_list_layout

    override fun rightOnClick() {
        val fragments = supportFragmentManager.fragments
        val list = fragments.filter {
            it.isResumed
        }
        // Treats the first resumed fragment as the current tab. This throws if no fragment is
        // resumed or if that fragment is not a MyEvaluationListFragment.
        val myEvaluationListFragment = list[0] as MyEvaluationListFragment
        filterEvaluationDialog.setShowEvaluationMethodLayout(myEvaluationListFragment.status != "我的考评")
        filterEvaluationDialog.show()
    }

    // Applies the filter to every resumed fragment, each of which must be a
    // MyEvaluationListFragment for the cast to succeed.
    private fun requestData(methodName: String, typeName: String, time: Date) {
        for (fragment in supportFragmentManager.fragments) {
            if (fragment.isResumed) {
                (fragment as MyEvaluationListFragment).filterData(methodName, typeName, time)
            }
        }
    }
}
