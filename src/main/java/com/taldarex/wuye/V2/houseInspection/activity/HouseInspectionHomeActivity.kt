/*
 * Runs the house-inspection home screen: two tabs switch between a building fragment and a
 * unit-type fragment, a picker chooses the project, and a summary shows delivered versus total
 * with a progress bar. On start, initData sends the current latitude and longitude to the
 * presenter. Its userPro callback picks the first project, stores the list and asks for the total
 * count, which comes back through getHouseInspectionTotalCount. projectId and index are the shared
 * state: fragments and the presenter read the project through getCurrProjectId, and requestData
 * uses index to reload only the visible fragment.
 */
package com.taldarex.wuye.V2.houseInspection.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.LocationService.LocationClientManager
import com.taldarex.wuye.R
import com.taldarex.wuye.Utils.ArithUtils
import com.taldarex.wuye.Utils.TabUtils
import com.taldarex.wuye.V2.houseInspection.bean.HouseInspectionHomeChildBean
import com.taldarex.wuye.V2.houseInspection.bean.HouseInspectionTotalCountBean
import com.taldarex.wuye.V2.houseInspection.fragment.HouseBuildFragment
import com.taldarex.wuye.V2.houseInspection.fragment.HouseTypeFragment
import com.taldarex.wuye.V2.houseInspection.model.HouseInspectionModel
import com.taldarex.wuye.V2.houseInspection.presenter.HouseInspectionPresenter
import com.taldarex.wuye.V2.houseInspection.view.HouseInspectionHomeView
import com.taldarex.wuye.V2.houseInspection.view.HouseInspectionProjectView
import com.taldarex.wuye.V2.learn.bean.PagingBean
import com.taldarex.wuye.V2.works.work_order.bean.HouseTreeBean
import com.taldarex.wuye.V2.works.work_order.view.HouseTreeView
import com.taldarex.wuye.widget.CommonToast

import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * 描述: 查房主页面-Activity
 */
class HouseInspectionHomeActivity : BaseActivity<HouseInspectionPresenter>(), HouseTreeView,
    HouseInspectionProjectView, HouseInspectionHomeView {

    /**
     * Tab positions must match fragmentList, since the tab callback passes the same position to
     * switchFragment.
     */
    private val titles: MutableList<String> = mutableListOf("楼栋", "户型")
    /**
     * Position of the tab last switched to, read by requestData. It starts at 0, matching the
     * first fragment shown, and only changes while a project id is set.
     */
    private var index: Int = 0

    //项目列表数据
    private val projectList = ArrayList<HouseTreeBean>()

    //项目列表弹出框(延时加载，只有在需要的时候才加载,用到的时候初始化则不会浪费资源)
    private val optionsPickerView: OptionsPickerView<HouseTreeBean> by lazy {
        // Built on first access, and userPro always touches it through setPicker, so the picker
        // exists once the project list answers, even when that list is empty.
        initProjectDialog()
    }

    //fragment
    private val fragmentList: MutableList<Fragment> = mutableListOf(
        HouseBuildFragment(),
        HouseTypeFragment()
    )

    //项目id
    private var projectId = ""

    //项目名称
    private var projectName = ""

    override fun initView() {
        //默认显示第一个Fragment
        TabUtils.switchFragment(supportFragmentManager, fragmentList, R.id.mFrameLayout, 0)
        //顶部Tab
        TabUtils.initTab(
            this,
            titles,
            findViewById<MagicIndicator>(R.id.magic_indicator),
            false,
            arrayOf("#333333", "#4a95ff")
        ) { position ->
            if (!projectId.isBlank()) {
                // Recording the position before switching keeps requestData pointed at the
                // fragment now visible.
                index = position
                TabUtils.switchFragment(supportFragmentManager, fragmentList, R.id.mFrameLayout, position)
            } else {
                // Tab taps are ignored while projectId is blank, that is before userPro delivers a
                // non-empty list, so the first fragment stays shown.
                CommonToast.getInstance("未获取到项目ID!").show()
            }
        }
        //查看查房单据
        findViewById<TextView>(R.id.btn_view).setOnClickListener {
            // 1128 is the request code that onActivityResult checks before it refreshes anything.
            startActivityForResult(
                Intent(
                    this,
                    HouseInspectionBillActivity::class.java
                ).apply {
                    putExtra("projectId", projectId)
                },
                1128
            )
        }
    }

    override fun initPresenter() {
        mPresenter = HouseInspectionPresenter()
        // initData calls userPro on mPresenter, so it relies on the presenter being wired to the
        // model and this view here.
        mPresenter.initPresenter(HouseInspectionModel(), this)
    }

    override fun getLayoutId() = R.layout.activity_house_inspection_home

    override fun initData() {
        // The coordinates are read once, and the project list request depends on them.
        val currentLocation = LocationClientManager.getInstance().currentLocation
        //当前纬度
        val mCurrentLatitude = currentLocation.latitude
        //当前经度
        val mCurrentLongitude = currentLocation.longitude
        //请求项目列表数据
        mPresenter.userPro(mCurrentLatitude, mCurrentLongitude)
    }

    /**
     * 导航栏右侧按钮点击事件
     */
    override fun rightOnClick() {
        // The picker is only shown after userPro has stored at least one project.
        if (projectList.isNotEmpty()) {
            //展示项目列表弹窗
            optionsPickerView.show()
        } else {
            CommonToast.getInstance("未获取到项目列表数据").show()
        }
    }

    /**
     * 初始化项目列表弹出框
     */
    @SuppressLint("CheckResult")
    private fun initProjectDialog(): OptionsPickerView<HouseTreeBean> {
        // index is the picked row of projectList, the same list given to setPicker, so it indexes
        // it directly. Only the first option column is used.
        val build = OptionsPickerBuilder(this) { index, _, _, _ ->
            //选中项目
            projectId = projectList[index].id
            projectName = projectList[index].treeNodeName
            // The title, projectId and projectName change together, so getCurrProjectId and
            // getCurrProjectName already answer with the new project when the count and list
            // requests run.
            titleLayout.setContentTitle(projectList[index].treeNodeName)
            //更新总状态数据
            mPresenter.getHouseInspectionTotalCount(projectId)
            //请求数据
            requestData()
        }.isCenterLabel(false)//是否只显示中间选中项的label文字，false则每项item全部都带有label。
            .setTitleColor(ActivityCompat.getColor(this, R.color.color_ff333333))
            .setDividerColor(ActivityCompat.getColor(this, R.color.color_ff333333))
            .setTextColorCenter(ActivityCompat.getColor(this, R.color.color_ff333333))
            .setDecorView(null)
            .build<HouseTreeBean>()
        return build
    }

    /**
     * 切换数据
     */
    fun requestData() {
        //根据当前Tab切换数据：楼栋或户型
        if (index == 0) {
            (fragmentList[0] as HouseBuildFragment).switchDataById()
        } else {
            (fragmentList[1] as HouseTypeFragment).switchDataById()
        }
    }

    /**
     * 所有项目列表
     */
    override fun userPro(houseTreeBeans: List<HouseTreeBean>?) {
        // A null or empty list leaves projectId blank, which keeps tab switching blocked.
        if (!houseTreeBeans.isNullOrEmpty()) {
            //默认第一个Id
            projectId = houseTreeBeans[0].id
            // The project at position 0 stays the default until the picker selects another.
            projectName = houseTreeBeans[0].treeNodeName
            titleLayout.setContentTitle(houseTreeBeans[0].treeNodeName)
            //保存项目列表
            projectList.addAll(houseTreeBeans)
            //获取总条数
            mPresenter.getHouseInspectionTotalCount(projectId)
        }
        // Runs on every answer, so the picker always holds what projectList holds.
        optionsPickerView.setPicker(projectList)
    }

    override fun getCurrProjectId(): String {
        // Blank until a project is known.
        return projectId
    }

    override fun getCurrProjectName(): String {
        return projectName
    }

    override fun refreshHouseInspectionTotalCount() {
        // Sends whatever project is current, so a call before userPro sends a blank id.
        mPresenter.getHouseInspectionTotalCount(projectId)
    }

    /**
     * 获取列表数据
     */
    override fun getHouseInspectionListData(data: PagingBean<HouseInspectionHomeChildBean>) {
        (fragmentList[0] as HouseBuildFragment).getHouseInspectionListData(data)
    }

    /**
     * 获取总状态数据
     */
    override fun getHouseInspectionTotalCount(data: HouseInspectionTotalCountBean) {
        findViewById<TextView>(R.id.deliver_count_tv).text = data.deliveredCount.toString()
        findViewById<TextView>(R.id.house_count_tv).text = data.all.toString()
        findViewById<ProgressBar>(R.id.progressBar).putProgressData(data.deliveredCount, data.all)
    }

    /**
     * 重新配置进度条数据
     */
    private fun ProgressBar.putProgressData(deliveredCount: Int, all: Int) {
        //不等于0才开始计算
        if (deliveredCount > 0 && all > 0) {
            // Both counts must be positive, which also keeps all from being a zero divisor.
            val div = ArithUtils.div(deliveredCount, all)
            // The ratio is scaled by 100.0 and cut down by toInt, so a ratio of 0.375 (3 of 8
            // delivered) gives progress 37.
            val mul = ArithUtils.mul(div, 100.0).toInt()
            //设置进度
            this.progress = mul
        } else {
            // Zero delivered or zero total leaves the bar empty.
            this.progress = 0
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed result from the bill screen changes nothing.
        if (resultCode != Activity.RESULT_OK) {
            return
        } else {
            // Only the bill screen started with 1128 is handled. "isRefreshHome" defaults to
            // false, so a result without that extra refreshes nothing.
            if (requestCode == 1128) {
                if (data != null) {
                    //接收isRefresh 是否需要刷新
                    val isRefresh = data.getBooleanExtra("isRefreshHome", false)
                    //需要刷新
                    if (isRefresh) {
                        //刷新主页总状态
                        refreshHouseInspectionTotalCount()
                        //刷新列表
                        requestData()
                    }
                }
            }
        }
    }
}
