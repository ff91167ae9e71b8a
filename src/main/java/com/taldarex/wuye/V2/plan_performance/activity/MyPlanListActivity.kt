/*
 * Shows one plan task's list split into five status pages, each a MyPlanListFragment built from
 * the PlanTaskInfo passed in the "info" extra. The pages sit in a horizontal ViewPager2 linked to
 * a MagicIndicator tab bar. The title bar's right action opens a time picker. The date picked
 * there is stored and read back by the fragments through getSelectTime, and then the resumed
 * fragments are asked to reload. initView must run before initData or rightOnClick, because it is
 * where planTaskInfo and selectDate get their values.
 */
package com.taldarex.wuye.V2.plan_performance.activity

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.Base.BasePresenter
import com.taldarex.wuye.R
import com.taldarex.wuye.Utils.TabPagerUtil
import com.taldarex.wuye.V2.plan_performance.adapter.MyViewPager2Adapter
import com.taldarex.wuye.V2.plan_performance.bean.PlanTaskInfo
import com.taldarex.wuye.V2.plan_performance.fragment.MyPlanListFragment
import com.taldarex.wuye.V2.plan_performance.view.MyPlanListHomeView

import java.util.Calendar
import java.util.Date

import net.lucode.hackware.magicindicator.MagicIndicator

class MyPlanListActivity : BaseActivity<BasePresenter<*, *>>(), MyPlanListHomeView {

    private lateinit var planTaskInfo: PlanTaskInfo

    override fun getSelectTime(): Date {
        return selectDate
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_my_plan_list
    }

    /**
     * The order of this list sets both the tab order and the page order, since one fragment is
     * created per title in this same sequence.
     */
    private val titles = mutableListOf<String>("全部", "进行中", "未开始", "已完成", "已关闭")
    private lateinit var fragmentAdapter: MyViewPager2Adapter
    private val fragments: MutableList<Fragment> = mutableListOf()
    private lateinit var selectDate: Date
    override fun initView() {
        // The cast throws if the extra is missing or holds another type, so callers must always
        // pass a PlanTaskInfo under "info".
        planTaskInfo = intent.getSerializableExtra("info") as PlanTaskInfo

        // Defaults to the current moment, so getSelectTime has a value before the user ever picks
        // a date.
        selectDate = Date()
        for (title in titles) {
            fragments.add(MyPlanListFragment.newInstance(title, planTaskInfo))
        }

        fragmentAdapter = MyViewPager2Adapter(this, fragments)
        findViewById<ViewPager2>(R.id.mViewPager).adapter = fragmentAdapter
        findViewById<ViewPager2>(R.id.mViewPager).orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // With five pages, a limit of 4 lets every page stay created next to the visible one.
        findViewById<ViewPager2>(R.id.mViewPager).offscreenPageLimit = 4
        TabPagerUtil.initTabByViewPager2(this@MyPlanListActivity, titles, findViewById<MagicIndicator>(R.id.magic_indicator), true, 0f, null, findViewById<ViewPager2>(R.id.mViewPager), null)
    }

    override fun rightOnClick() {
        // Yearly plans pick only a year; monthly plans pick a year and a month.
        choiceTime(!planTaskInfo.isYear())
    }

    override fun initData() {
        titleLayout.setContentTitle(if (planTaskInfo.isYear()) "我的年度任务" else "我的月度任务")
    }

    /**
     * @param isFilterByMonth 是否按月度筛选
     */
    private fun choiceTime(isFilterByMonth: Boolean) {
        val calendar = Calendar.getInstance()
        calendar.time = Date()

        // The type flags are year, month, day, hour, minute and second. The year is always shown
        // and the month only when isFilterByMonth is true, so a yearly plan's picker offers the
        // year alone.
        val pvTime = TimePickerBuilder(this@MyPlanListActivity) { date, _ ->
            selectDate = date
            requestData()
        }.setType(booleanArrayOf(true, isFilterByMonth, false, false, false, false)).setLabel("年", "月", "日", "时", "分", "秒").build()

        pvTime.setDate(calendar)//当前时间
        pvTime.show()
    }

    private fun requestData() {
        // Only fragments that are resumed at this moment reload; pages that are not resumed keep
        // their current data.
        for (item in supportFragmentManager.fragments) {
            if (item.isResumed) {
                (item as MyPlanListFragment).refreshData()
            }
        }
    }
}
