/*
 * The screen hosts two QualityProjectFragment pages in a ViewPager, built with "flag" 0 and 1.
 * Their tab titles carry counts that the fragments send back as FragmentTitleBean events through
 * EventBus. A right-side drawer offers a multi-select filter built from the locally stored
 * QualityProjectData rows, and confirming it makes page 0 re-query with the chosen values. A task
 * download goes through the presenter only when page 1 reports no finished but unsubmitted items.
 * The presenter's getQualityDownBean callback then refreshes both pages and rebuilds the filter.
 */
package com.taldarex.wuye.sas.quality.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager.widget.ViewPager.OnPageChangeListener

import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.Utils.GridItemUtil
import com.taldarex.wuye.Utils.LocationUtil
import com.taldarex.wuye.Utils.StringUtil
import com.taldarex.wuye.Utils.TabUtils
import com.taldarex.wuye.V2.ehs.bean.GridAndTitleBean
import com.taldarex.wuye.V2.ehs.bean.GridItem
import com.taldarex.wuye.V2.learn.adapter.CommonFragmentPagerAdapter
import com.taldarex.wuye.V2.normalInspection.bean.FragmentTitleBean
import com.taldarex.wuye.V2.normalInspection.util.ScanUtils
import com.taldarex.wuye.V2.normalInspection.util.ScanWayNFC
import com.taldarex.wuye.sas.quality.adapter.GridAndTitleMoreAdapter
import com.taldarex.wuye.sas.quality.bean.QualityProjectData
import com.taldarex.wuye.sas.quality.dialog.RadioDialogFragment
import com.taldarex.wuye.sas.quality.fragment.QualityProjectFragment
import com.taldarex.wuye.sas.quality.model.QualityProjectModel
import com.taldarex.wuye.sas.quality.presenter.QualityProjectCheckPresenter
import com.taldarex.wuye.sas.quality.util.QualityDbHelper
import com.taldarex.wuye.sas.quality.view.QualityDataView
import com.taldarex.wuye.widget.TwoButtonDialog

import net.lucode.hackware.magicindicator.MagicIndicator

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.litepal.LitePal

class QualityProjectCheckActivity : BaseActivity<QualityProjectCheckPresenter>(), QualityDataView {

    private val mFragments = ArrayList<Fragment>()//fragment的集合
    /**
     * Set from the count that page 1 reports in refreshFragment, so it stays 0 until that event
     * arrives; any value above zero blocks the download dialog.
     */
    private var finishedAndNoSubmitNum = 0 //已完成未提交的数据

    private lateinit var mGridAndTitleAdapter: GridAndTitleMoreAdapter
    /**
     * Set once the drawer filter is confirmed; while true, refreshFragment no longer shows or
     * hides the filter card from page 0's count.
     */
    private var hasChoice = false

    /**
     * Holds the two tab labels in page order; refreshFragment replaces an entry by index, so it
     * must keep exactly one entry per page.
     */
    private lateinit var titleList: MutableList<String>

    //点位
    private var hasNfCPoint = false

    private var mScanWayHelper: ScanWayNFC? = null
    private var mLongitude: String = ""
    private var mLatitude: String = ""

    /**
     * One dialog instance is reused for every download; its choice list is filled in initData.
     */
    private val radioDialogFragment: RadioDialogFragment<String> = RadioDialogFragment()

    /**
     * Order matters: the confirm listener treats a match with the first entry as the restricted
     * download and any other choice as the full one.
     */
    private val radioItemData: List<String> = mutableListOf(
        "仅下载未过期任务", "下载全部任务"
    )

    override fun getLayoutId(): Int {
        return R.layout.accident_quality_project_check
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // Pairs with the unregister in onDestroy; title events from the fragments are handled only
        // while registered.
        EventBus.getDefault().register(this)
        findViewById<TextView>(R.id.taldarex_title).text = "品质检查"
        findViewById<TextView>(R.id.taldarex_right_title).text = "数据说明"
        findViewById<TextView>(R.id.taldarex_right2_title).visibility = View.VISIBLE
        findViewById<TextView>(R.id.taldarex_right2_title).text = "下载"
        findViewById<TextView>(R.id.yellow_suspension_hint).text = "筛选"
        // Both tabs start with a count of "0" so the indicator has two labels before the fragments
        // report real numbers.
        titleList = ArrayList()
        titleList.add(countTitle(0, "0"))
        titleList.add(countTitle(1, "0"))
        resetTitles()
        // Both pages use the same fragment class and differ only by the "flag" argument 0 or 1, so
        // an index in mFragments equals the page position; refreshFragment and the listeners rely
        // on that.
        for (i in 0..1) {
            val mNormalInspectionFragment =
                QualityProjectFragment()
            val bundle = Bundle()
            bundle.putInt("flag", i)
            mNormalInspectionFragment.arguments = bundle
            mFragments.add(mNormalInspectionFragment)
        }
        val mPagerAdapter =
            CommonFragmentPagerAdapter(supportFragmentManager, mFragments)
        findViewById<ViewPager>(R.id.quality_project_view_page).adapter =
            mPagerAdapter
        setRecyclerView()
        setOnListener()
    }

    /**
     * The drawer list shows titled groups one above another, each laid out as a three-column grid
     * of choices.
     */
    private fun setRecyclerView() {
        findViewById<RecyclerView>(R.id.quality_type).layoutManager =
            LinearLayoutManager(this)
        mGridAndTitleAdapter = GridAndTitleMoreAdapter(
            R.layout.item_grid_and_title
        )
        mGridAndTitleAdapter.setGridCount(3)
        findViewById<RecyclerView>(R.id.quality_type).adapter =
            mGridAndTitleAdapter
    }

    /**
     * Connects the presenter to its model and to this activity as the QualityDataView, so download
     * results come back through getQualityDownBean.
     */
    override fun initPresenter() {
        super.initPresenter()
        mPresenter = QualityProjectCheckPresenter()
        mPresenter.initPresenter(QualityProjectModel(), this)
    }

    override fun initData() {
        super.initData()

        // The filter groups and the NFC flag are built here only when at least one
        // QualityProjectData row exists; otherwise they are built after a download.
        if (LitePal.isExist(QualityProjectData::class.java)) {
            doQueryChoiceData()

            hasNfCPoint = QualityDbHelper.getInstance().hasNFCPoint()
        }

        // Applies page 0's rule for the filter card on first show, because ViewPager does not call
        // onPageSelected for the initial page.
        queryBdData(0)

        radioDialogFragment.putData(radioItemData)
    }

    private fun setOnListener() {
        findViewById<ImageView>(R.id.taldarex_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.taldarex_right_title).setOnClickListener {
            startActivity(
                Intent(
                    this,
                    QualityIntroduceActivity::class.java
                )
            )
        }
        findViewById<TextView>(R.id.taldarex_right2_title).setOnClickListener {
            resetToFirstLoad()

            // The count checked here is whatever page 1 last reported; the tip offers to submit
            // those items instead of downloading.
            if (finishedAndNoSubmitNum > 0) {
                //有已完成未提交的数据,提示不让下载
                finishedAndNoSubmitTip()
            } else {

                radioDialogFragment.show(supportFragmentManager, "radioDialog")

            }


        }

        // Passes true to downLoadNewTasks only when the picked text equals the first option;
        // picking the second option sends false.
        radioDialogFragment.radioConfirmListener = {

            mPresenter.downLoadNewTasks(it == radioItemData[0])

        }

        findViewById<ViewPager>(R.id.quality_project_view_page).addOnPageChangeListener(
            object : OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {}
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // Switching pages only shows or hides the filter card, because the filter applies
                // to page 0 alone.
                override fun onPageSelected(position: Int) {
                    queryBdData(position)
                }
            })

        findViewById<CardView>(R.id.card_view_order_process).setOnClickListener {
            findViewById<DrawerLayout>(R.id.quality_drawer_layout).openDrawer(
                Gravity.RIGHT
            )
        }
        // Reset only calls the adapter's reset and runs no query; page 0 is filtered again only on
        // confirm.
        findViewById<TextView>(R.id.tv_reset).setOnClickListener {
            mGridAndTitleAdapter.reset()
        }

        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            hasChoice = true
            findViewById<DrawerLayout>(R.id.quality_drawer_layout).closeDrawer(
                Gravity.RIGHT
            )
            // The chosen values are handed to page 0 only; page 1 is never filtered from the
            // drawer.
            val typeCodeList: Map<String, List<String>> = mGridAndTitleAdapter.moreChoiceInfo
            val qualityProjectFragment =
                mFragments[0] as QualityProjectFragment
            qualityProjectFragment.queryDateByChoiceSql(typeCodeList)
        }

    }

    /**
     * Confirming asks the page-1 fragment to submit its finished items, and cancelling does
     * nothing; in neither case is the download dialog opened.
     */
    private fun finishedAndNoSubmitTip() {
        TwoButtonDialog(this,
            "本地有未提交的任务,请先提交再下载任务",
            object : TwoButtonDialog.DialogClickListener {
                override fun sureBtnClick() {
                    val mNormalInspectionFragment = mFragments[1]
                    (mNormalInspectionFragment as QualityProjectFragment).submitFinished()
                }

                override fun negativeClick() {}
            }).showDialog()
    }


    /**
     * Stops any running session of the shared LocationUtil tracking before starting a new one, and
     * keeps the latest coordinates as strings for the scan handling in onActivityResult.
     */
    private fun startLocation() {
        LocationUtil.getInstance().stopInTimeLocation()
        LocationUtil.getInstance().setInTimeLocation()
        LocationUtil.getInstance().setBDLocationListener { location ->
            if (location != null) {
                mLatitude = "" + location.latitude
                mLongitude = "" + location.longitude
            }
        }
        LocationUtil.getInstance().startInTimeLocation()
    }

    /**
     * Builds up to four filter groups (subject, type, frequency, project) from the local rows,
     * each listing its distinct non-empty values in first-seen order. For example, rows with
     * typeName A, B, A and "" give the type group the items A and B. A group with no values is
     * left out, and with no rows only the fixed task-type group remains.
     */
    private fun doQueryChoiceData() {
        val moreList: MutableList<GridAndTitleBean> = ArrayList()
        val queryChoiceDatas = QualityDbHelper.getInstance()
            .queryChoiceDatas()
        if (queryChoiceDatas != null && !queryChoiceDatas.isEmpty()) {
            // Makes one pass over all rows per group k, with a fresh name set, so duplicates are
            // judged within that group only.
            for (k in 0..3) {

                val nameSet = HashSet<String?>()
                val bodyList = ArrayList<GridItem>()

                for (item in queryChoiceDatas) {
                    // Each branch reads one field: a null value throws through !!, and an empty
                    // one is skipped.
                    when (k) {
                        0 -> {
                            //主体
                            if (item.subjecName!!.isNotEmpty() && !nameSet.contains(item.subjecName)) {
                                nameSet.add(item.subjecName)
                                bodyList.add(
                                    GridItem(
                                        item.subjecName,
                                        item.subjecName,
                                        false
                                    )
                                )
                            }
                        }
                        1 -> {
                            //类型
                            if (item.typeName!!.isNotEmpty() && !nameSet.contains(item.typeName)) {
                                nameSet.add(item.typeName)
                                bodyList.add(GridItem(item.typeName, item.typeName, false))
                            }
                        }
                        2 -> {
                            //频率
                            if (item.choiceFrequency!!.isNotEmpty() && !nameSet.contains(item.choiceFrequency!!)) {
                                bodyList.add(
                                    GridItem(
                                        item.choiceFrequency,
                                        item.choiceFrequency,
                                        false
                                    )
                                )
                                nameSet.add(item.choiceFrequency!!)
                            }
                        }
                        3 -> if (item.projectName!!.isNotEmpty() && !nameSet.contains(item.projectName)) {
                            bodyList.add(
                                GridItem(
                                    item.projectName,
                                    item.projectName,
                                    false
                                )
                            )
                            nameSet.add(item.projectName)
                        }

                    }

                }

                // Each group is tagged with the name of the QualityProjectData property it was
                // built from; for example k = 1 gives "typeName".
                if (bodyList.isNotEmpty()) {
                    when (k) {
                        0 -> moreList.add(
                            GridAndTitleBean(
                                StringUtil.getStringId(R.string.all_subjects),
                                QualityProjectData::subjecName.name,
                                bodyList
                            )
                        )
                        1 -> moreList.add(
                            GridAndTitleBean(
                                StringUtil.getStringId(R.string.all_types),
                                QualityProjectData::typeName.name,
                                bodyList
                            )
                        )
                        2 -> moreList.add(
                            GridAndTitleBean(
                                StringUtil.getStringId(R.string.all_fre),
                                QualityProjectData::choiceFrequency.name,
                                bodyList
                            )
                        )
                        3 -> moreList.add(
                            GridAndTitleBean(
                                StringUtil.getStringId(R.string.all_projects),
                                QualityProjectData::projectName.name,
                                bodyList
                            )
                        )

                    }

                }
            }
        }
        // Added even when no rows exist, so the drawer always has at least this group.
        moreList.add(
            GridAndTitleBean(
                StringUtil.getStringId(R.string.all_tasks),
                QualityProjectData::emphasis.name,
                GridItemUtil.qualityTaskType()
            )
        )
        mGridAndTitleAdapter.setNewData(moreList)
    }

    fun checkUnFinishDataPoint() {

    }


    /**
     * The filter card is shown only on page 0 and only when local data exists; every other case
     * hides it.
     */
    private fun queryBdData(position: Int) {
        if (position == 0 && LitePal.isExist(QualityProjectData::class.java)) {
            checkUnFinishDataPoint()
            findViewById<CardView>(R.id.card_view_order_process).visibility = View.VISIBLE
        } else {
            findViewById<CardView>(R.id.card_view_order_process).visibility = View.GONE
        }
    }

    /**
     * Formats the tab label from a string resource with the count inserted; position 0 uses its
     * own resource and any other position uses the page-1 resource.
     */
    private fun countTitle(position: Int, countNum: String): String {
        val id: Int =
            if (position == 0) R.string.quality_project_fragment_0_title else R.string.quality_project_1_title
        return resources.getString(
            id,
            countNum
        )
    }

    /**
     * Rebuilds the tab indicator from titleList, then selects the ViewPager's current item again
     * so the highlighted tab matches after a title change.
     */
    private fun resetTitles() {
        TabUtils.initTab(
            this,
            titleList,
            findViewById<ViewPager>(R.id.quality_project_view_page),
            findViewById<MagicIndicator>(R.id.quality_project_magic_indicator),
            true
        )

        val mCurrentItem =
            findViewById<ViewPager>(R.id.quality_project_view_page).currentItem
        findViewById<MagicIndicator>(R.id.quality_project_magic_indicator).onPageSelected(
            mCurrentItem
        )
    }

    /**
     * Called by the presenter after a download: both pages reload from the database first, then
     * the filter groups are rebuilt from the new rows and the NFC flag is read again.
     */
    override fun getQualityDownBean(beans: List<QualityProjectData>) {
        for (fragment in mFragments) {
            (fragment as QualityProjectFragment).refreshDbData()
        }
        doQueryChoiceData()
        hasNfCPoint = QualityDbHelper.getInstance().hasNFCPoint()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshFragment(titleBean: FragmentTitleBean?) {
        if (titleBean == null) return
        val position = titleBean.position
        if (!TextUtils.isEmpty(titleBean.title)) {
            // The label is replaced at the same index, so the tab order is kept; for example,
            // position 1 with title "3" gives the page-1 label formatted with 3.
            titleList.removeAt(position)
            titleList.add(position, countTitle(position, titleBean.title))
            resetTitles()
            //已检有数据就显示按钮
            if (position == 0 && !hasChoice) {
                hasChoice = false
                // The title is parsed as an integer here and for position 1, so the fragments must
                // send a numeric count string.
                if (titleBean.title.toInt() == 0) {
                    findViewById<CardView>(R.id.card_view_order_process).visibility = View.GONE

                } else {
                    findViewById<CardView>(R.id.card_view_order_process).visibility = View.VISIBLE
                    checkUnFinishDataPoint()
                }
            }

            if (position == 1) {
                finishedAndNoSubmitNum = titleBean.title.toInt()

            }
        }
        // When a filter is chosen, page 0 runs the filtered query again so a refresh keeps the
        // selection; other pages, or an empty selection, reload everything.
        if (titleBean.isRefreshCurrFragment) {
            val currTypeCodeList = mGridAndTitleAdapter.moreChoiceInfo
            //已完成 刷新当前的
            if (currTypeCodeList != null && !currTypeCodeList.isEmpty() && position == 0) {
                (mFragments[position] as QualityProjectFragment).queryDateByChoiceSql(
                    currTypeCodeList
                )
            } else {
                (mFragments[position] as QualityProjectFragment).refreshDbData()
            }
        }
        // position + 1 must be a valid page, so this flag is only meaningful on events from page
        // 0.
        if (titleBean.isRefreshNextFragment) {//刷新下一个
            (mFragments[position + 1] as QualityProjectFragment).refreshDbData()
        }
    }

    /**
     * The NFC listening calls are skipped while mScanWayHelper is null.
     */
    override fun onResume() {
        super.onResume()
        //nfc开启监听
        mScanWayHelper?.onResume()
    }

    override fun onPause() {
        super.onPause()
        //nfc取消监听
        mScanWayHelper?.onPause()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result with request code 1015 and data is handled; the scanned JSON is
        // bound with the last coordinates, which stay empty strings until a location arrives.
        if (resultCode == Activity.RESULT_OK && data != null && requestCode == 1015) {
            val sweepJson = data.getStringExtra("sweepJson")
            ScanUtils.bindQualityCode(
                sweepJson,
                this,
                mLatitude,
                mLongitude
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Checks registration first so that unregistering matches the register call made in
        // initView.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

}
