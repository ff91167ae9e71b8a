/*
 * Hosts the main screen: five tab buttons switch among five fragments held in a list. On start it
 * saves the download database, may check for app upgrades, and may launch the location service.
 * Tab i, its image and title views, and fragments[i] share one index, so the three lists must stay
 * in the same order. The location path runs from initData to startLocationService to the
 * presenter's queryCycle. QueryCycleView.queryCycle, implemented here, decides whether to launch
 * the service directly or ask for location permission first.
 */
package com.taldarex.wuye.V2.main.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.taldarex.upgrade.UpgradeAppManager
import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.Utils.FileDownloader
import com.taldarex.wuye.Utils.SDKInitUtil
import com.taldarex.wuye.Utils.TabUtils
import com.taldarex.wuye.V2.daily.fragment.DailyFragment
import com.taldarex.wuye.V2.learn.fragment.LearnFragment
import com.taldarex.wuye.V2.main.fragment.HomeFragment
import com.taldarex.wuye.V2.main.util.XYPermissionUtil
import com.taldarex.wuye.V2.message.fragment.MessageFragment
import com.taldarex.wuye.V2.mine.fragment.PersonFragment
import com.taldarex.wuye.V2.person_location.model.PersonLocationModel
import com.taldarex.wuye.V2.person_location.presenter.QueryLocationPresenter
import com.taldarex.wuye.V2.person_location.util.LocationLaunchUtil
import com.taldarex.wuye.V2.person_location.view.QueryCycleView
import com.taldarex.wuye.V2.system.AppManager
import com.taldarex.wuye.config.LocationConfig
import com.taldarex.wuye.config.UpgradeConfig
import com.taldarex.wuye.permission.PermissionConstant
import com.taldarex.wuye.permission.RequestPermissionsListener
import com.taldarex.wuye.widget.CommonToast

class NewMainActivity : BaseActivity<QueryLocationPresenter>(), QueryCycleView {

    private val TAG = "NewMainActivity"
    private lateinit var tabImageViews:List<ImageView>
    private lateinit var tabTitleViews:List<TextView>
    private var isLogin = false

    private var fragments: MutableList<Fragment> = mutableListOf()
    override fun getLayoutId(): Int {
        return R.layout.activity_main_new_layout
    }

    override fun initView() {
        // initFragment must run before initTabView, because initTabView ends with tabCheck(0),
        // which switches to fragments[0].
        initFragment()
        initTabView()
        sdkInit()
        // The message and learn buttons are hidden after their listeners are set, so tabs 2 and 3
        // stay in every list but cannot be tapped.
        findViewById<LinearLayout>(R.id.btn_message).visibility=View.GONE
        findViewById<LinearLayout>(R.id.btn_learn).visibility=View.GONE
    }

    override fun initPresenter() {
        mPresenter = QueryLocationPresenter()
        mPresenter.initPresenter(PersonLocationModel(), this)
    }

    private fun sdkInit() {
        //初始化sdk
        SDKInitUtil.initSDK()
    }

    override fun initData() {

        FileDownloader.getInstance().saveDownloadDB()
        if (UpgradeConfig.isUpgradeCheckEnable()) {
            UpgradeAppManager.resetCheckInterval(4)
            UpgradeAppManager.showProgressDialog(false)
            UpgradeAppManager.checkVersionUpdateAuto(this)
        }
        // isLogin is read before startLocationService, so queryCycle sees the value passed in the
        // extra; it is false when the extra is absent.
        isLogin = intent.getBooleanExtra("isLogin", false)
        //启动定位服务
        startLocationService()
    }

    // 启动定位服务
    private fun startLocationService() {
        if (LocationConfig.isLocationEnable()) {
            mPresenter.queryCycle()
        }
    }

    override fun queryCycle(cycle: String) {
        if (mPermissionRequest.checkPermissions(PermissionConstant.LOCATION)) {
            //有权限 直接启动
            LocationLaunchUtil.startLocationService(this)
            return
        }

        // Permission is requested when isLogin is true or XYPermissionUtil allows it. The current
        // time is saved before asking, whatever the user then answers.
        if (isLogin || XYPermissionUtil.isRequestPermissionEnable(this)) {
            //权限申请间隔时间可以
            XYPermissionUtil.saveRequestPermissionTime(this, System.currentTimeMillis())
            mPermissionRequest.requestPermission(
                PermissionConstant.LOCATION,
                object : RequestPermissionsListener {
                    override fun onPermissionsAllow(tag: String) {
                        LocationLaunchUtil.startLocationService(this@NewMainActivity)
                    }

                    override fun onPermissionsRefused(tag: String) {
                        //取消
                    }
                })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A RESULT_OK for request code 1123 refreshes the home fragment's used menus; the cast
        // holds only because initFragment adds HomeFragment first.
        if (requestCode == 1123) {
            if (resultCode == Activity.RESULT_OK) {
                //刷新fragment
                (fragments[0] as HomeFragment).refreshMyUsedMenus()
            }
        }
        // Every result, whatever its request code, is also passed to UpgradeAppManager.installNow.
        UpgradeAppManager.installNow(this, requestCode, resultCode)
    }

    private fun initTabView(  ) {
        tabImageViews = listOf(
            findViewById<ImageView>(R.id.home_image),
            findViewById<ImageView>(R.id.daily_image),
            findViewById<ImageView>(R.id.message_image),
            findViewById<ImageView>(R.id.learn_image),
            findViewById<ImageView>(R.id.mine_image)
        )
        tabTitleViews = listOf(
            findViewById<TextView>(R.id.home_tv),
            findViewById<TextView>(R.id.daily_tv),
            findViewById<TextView>(R.id.message_tv),
            findViewById<TextView>(R.id.learn_tv),
            findViewById<TextView>(R.id.mine_tv)
        )
        findViewById<LinearLayout>(R.id.btn_home).setOnClickListener { tabCheck(0) }
        findViewById<LinearLayout>(R.id.btn_daily).setOnClickListener { tabCheck(1) }
        findViewById<LinearLayout>(R.id.btn_message).setOnClickListener { tabCheck(2) }
        findViewById<LinearLayout>(R.id.btn_learn).setOnClickListener { tabCheck(3) }
        findViewById<LinearLayout>(R.id.btn_mine).setOnClickListener { tabCheck(4) }
        tabCheck(0)
    }

    private fun initFragment() {
        fragments.add(HomeFragment())
        fragments.add(DailyFragment())
        fragments.add(MessageFragment())
        fragments.add(LearnFragment())
        fragments.add(PersonFragment())
    }

    /**
     * Time in milliseconds of the last back press that showed the exit hint; 0 means none yet.
     */
    private var backPressedTime:Long = 0
    /**
     * Selecting index 1, for example, marks the daily image and title selected, clears the other
     * four pairs, and shows fragments[1], the DailyFragment, in fragment_layout. tabTitleViews[i]
     * is read by the image index, so both lists need the same five entries.
     */
    private fun tabCheck( index: Int ) {
        tabImageViews.forEachIndexed { i, imageView ->
            val textView = tabTitleViews[i]
            imageView.setSelected(i == index)
            textView.setSelected(i == index)
        }
        TabUtils.switchFragment(supportFragmentManager, fragments, R.id.fragment_layout, index)
    }

    override fun onBackPressed() {
        val currentTime = System.currentTimeMillis()
        // A press at 10000 ms followed by one at 11500 ms exits, since 1500 is within 2000. A
        // second press at 12500 ms would instead show the hint again and restart the window.
        if (backPressedTime == 0L || currentTime - backPressedTime > 2000) {
            backPressedTime = currentTime
            CommonToast.getInstance("再按一次退出程序", Toast.LENGTH_SHORT).show()
        }else{
            AppManager.getAppManager().AppExit()
        }
    }
}
