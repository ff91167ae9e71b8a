/*
 * Runs the attendance clock-in screen. Location fixes, server time and clock-in detail go into the
 * adapter's shared data, while clock-in, update and go-out checks go through ClockInPresenter,
 * which answers through the NewClockInView callbacks. Taps on list buttons are limited to one per
 * second. When field clock-in needs approval, handleGoOutTime checks each tap against the latest
 * go-out record. A failed check keeps the tapped action so recentApplyGoOut can run it after the
 * record is fetched again. initData starts location and asks for net time, detail and the go-out
 * record, and onDestroy stops location and unregisters the broadcast receiver.
 */
package com.taldarex.wuye.V2.attendance.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.Gravity
import android.view.View
import android.widget.RadioGroup
import android.widget.Toast
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.LocationService.LocationClientManager
import com.taldarex.wuye.LocationService.bean.LocationInfo
import com.taldarex.wuye.LocationService.listener.AbstractLocationListener
import com.taldarex.wuye.R
import com.taldarex.wuye.Utils.MacUtil
import com.taldarex.wuye.Utils.Utils
import com.taldarex.wuye.Utils.WifiGPSUtil
import com.taldarex.wuye.V2.attendance.adapter.NewClockInAdapter
import com.taldarex.wuye.V2.attendance.bean.AttendanceStateBean
import com.taldarex.wuye.V2.attendance.bean.ClockInDetailBean
import com.taldarex.wuye.V2.attendance.bean.GoOutTime
import com.taldarex.wuye.V2.attendance.bean.WorkTimeBean
import com.taldarex.wuye.V2.attendance.exception.TimeErrorException
import com.taldarex.wuye.V2.attendance.model.ClockInModel
import com.taldarex.wuye.V2.attendance.presenter.ClockInPresenter
import com.taldarex.wuye.V2.attendance.view.NewClockInView
import com.taldarex.wuye.V2.faceDetect.activity.FaceDetectProxy
import com.taldarex.wuye.V2.login.bean.UserInfoItem
import com.taldarex.wuye.config.Constants
import com.taldarex.wuye.system.SpUtils
import com.taldarex.wuye.widget.CommonToast
import com.taldarex.wuye.widget.TwoButtonDialog
import com.taldarex.wuye.widget.WorkTimePopupWindow
import java.io.Serializable
import java.lang.ref.WeakReference
import java.util.Observable
import java.util.Observer
import kotlinx.android.synthetic.main.activity_new_clock_in.*
import org.litepal.LitePal

class NewClockInActivity : BaseActivity<ClockInPresenter>(), NewClockInView,
    AbstractLocationListener, BaseQuickAdapter.OnItemChildClickListener,
    RadioGroup.OnCheckedChangeListener, Observer {
    private val TAG = this::class.java.simpleName
    /**
     * The adapter's adapterData holds the state the whole screen shares: detail bean, clock-in
     * list and index, mode, current time and location.
     */
    private val mAdapter = NewClockInAdapter(this)
    private lateinit var name: String
    private val locationManager = LocationClientManager.getInstance()
    private val localBroadcastManager by lazy {
        LocalBroadcastManager.getInstance(this)
    }
    /**
     * Stays null until getMyWork delivers shifts, which only happens when the detail has optional
     * shifts enabled.
     */
    private var workTimeList: List<WorkTimeBean>? = null

    //弹窗
    private val workTimePopupWindow by lazy {
        // Built on first show, so it keeps the list held at that moment; selectWorkTime checks the
        // list first so the !! cannot fail. The chosen value is ignored, and the detail is simply
        // reloaded without sending a clock-in.
        WorkTimePopupWindow(this, workTimeList!!) { _: Long ->
            resetToFirstLoad()
            mPresenter.getClockInDetail("")
        }
    }

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Location is restarted on the fence action; the face action passes its isRegister
            // extra, false when absent, to FaceDetectProxy.
            if (intent.action == "com.fence.restart.location") {
                locationManager.reStart()
            } else if (intent.action == "com.face.collection.completed") {
                val isRegister = intent.getBooleanExtra("isRegister", false)
                FaceDetectProxy.onFaceCollectionCompleted(isRegister)
            }
        }
    }

    override fun getLayoutId() = R.layout.activity_new_clock_in
    override fun initView() {
        back_btn.setOnClickListener {
            setResult(RESULT_OK)
            finish()
        }
        mRecyclerView.adapter = mAdapter
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        // The initial check is made before the listener is attached, so it does not fire
        // onCheckedChanged.
        attendance_radio_group.check(R.id.normal_clock_in)
        attendance_radio_group.setOnCheckedChangeListener(this)
        mAdapter.setOnItemChildClickListener(this)

        val intentFilter = IntentFilter()
        intentFilter.addAction("com.fence.restart.location")
        intentFilter.addAction("com.face.collection.completed")
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, intentFilter)
        btnApplyGoOut.setOnClickListener {
            val intent = Intent(this, ApplyGoOutActivity::class.java)
            startActivity(intent)
        }

        select_work_time_tv.setOnClickListener {
            selectWorkTime()
        }

        btn_statistics.setOnClickListener {
            toStatisticsPage()
        }
    }

    override fun initPresenter() {
        mPresenter = ClockInPresenter()
        mPresenter.initPresenter(ClockInModel(), this)
    }

    override fun initData() {
        // A weak reference lets FaceDetectProxy call back into this view without keeping the
        // activity reachable.
        FaceDetectProxy.setClockInView(WeakReference(this))
        name = getPersonName()
        // The GPS prompt is only shown once permission is granted; without permission onStart
        // shows the permission tip instead.
        if (LocationClientManager.checkLocationPermission()) {
            startGPSTips()
        }
        locationManager.startLocation(1000, this)
        mPresenter.getNetTime()
        //获取考勤详情 不发打卡请求
        mPresenter.getClockInDetail("")
        mPresenter.recentApplyGoOut(false)

        autoSignIn()
    }

    /**
     * 跳转至统计页
     */
    fun toStatisticsPage() {
        val intent = Intent(this, StatisticsActivity::class.java)
        startActivity(intent)
    }

    /**
     * 选择班次
     */
    private fun selectWorkTime() {
        if (workTimeList.isNullOrEmpty()) {
            CommonToast.getInstance("未获取到班次集合，请返回重试").show()
            return
        }
        workTimePopupWindow.showAtLocation(title_layout, Gravity.BOTTOM, 0, 0)
    }

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // Any id other than normal_clock_in selects field mode, which is what isOutsideNeedAudit
        // checks.
        val isNormalClockIn = checkedId == R.id.normal_clock_in
        mAdapter.adapterData.switchClockInType(isNormalClockIn)
    }

    /**
     * Starting at 0 means the first tap always passes the one-second check.
     */
    private var clickTime: Long = 0
    private var goOutTime: GoOutTime? = null
    /**
     * By default this resumes a clock-in tap; handleGoOutTime replaces it with whatever action
     * failed the go-out check.
     */
    private var goOutPass: () -> Unit = { mAdapter.toClockInAction(goOutTime) }

    /**
     * 点击同一控件，重复点击事件大于等于1秒才起效, 防止快速点击，导致多次网络请求
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val currentTimeMillis = System.currentTimeMillis()
        // Example: last accepted tap at 5000 ms, new tap at 5600 ms gives 600, so it is rejected
        // and clickTime stays 5000; a tap at 6000 ms passes.
        if (currentTimeMillis - clickTime < 1000) {
            Toast.makeText(this, "点击频率过快!", Toast.LENGTH_SHORT).show()
            return
        }
        when (view.id) {
            R.id.restart_location_button -> {
                handleGoOutTime(goOutTime, {
                    mAdapter.restartLocation(goOutTime)
                }, {
                    refreshGoOutTime()
                })
            }
            R.id.clock_in_button -> {
                handleGoOutTime(goOutTime, {
                    mAdapter.toClockInAction(goOutTime)
                }, {
                    refreshGoOutTime()
                })
            }
            R.id.update_clock_in_button -> {
                //mac 采集验证
                mac = MacUtil.getMac(this)
                if (MacUtil.verifyMac(mac, this)) {
                    handleGoOutTime(goOutTime, {
                        // Assumes the detail has loaded; the !! throws if no detail bean is set
                        // yet.
                        val bean = mAdapter.adapterData.detailBean!!.attendanceSet
                        val isNeedFacePhoto = bean != null && bean.isEnableFace
                        if (isNeedFacePhoto) {
                            FaceDetectProxy.startFaceDetectPage(this)
                        } else {
                            resetToFirstLoad()
                            // The false here, against true in onActivityResult, marks the update
                            // sent without going through the face page.
                            mPresenter.updateClockIn(mAdapter.adapterData, mac, false)
                        }
                    }, {
                        refreshGoOutTime()
                    })

                }
            }
        }
        // Reached for every tap that passes the rate check, including ids not matched above and a
        // failed mac check.
        clickTime = currentTimeMillis
    }

    //刷新最近外出信息
    private fun refreshGoOutTime() {
        resetToFirstLoad()
        mPresenter.recentApplyGoOut(true)
    }

    //是否外勤打卡需要审批，默认为false true:需要审批
    private fun isOutsideNeedAudit(): Boolean {
        // True only in field mode with an attendance set whose audit flag is on; normal mode never
        // needs the go-out check.
        return !mAdapter.adapterData.isNormalClockIn && mAdapter.adapterData.detailBean!!.attendanceSet != null
                && mAdapter.adapterData.detailBean!!.attendanceSet.isOutsideNeedAudit
    }

    /**
     * 开启 GPS 提示
     */
    private fun startGPSTips() {
        val gpsEnable = WifiGPSUtil.isGPSEnable(this)
        if (!gpsEnable) {
            WifiGPSUtil.openGPS(this)
        }
    }


    //定位结果处理
    override fun onReceiveLocation(locationInfo: LocationInfo) {
        mAdapter.adapterData.onReceiveLocation(locationInfo)
    }

    override fun onStart() {
        super.onStart()
        //定位权限验证
        if (!LocationClientManager.checkLocationPermission()) {
            // onStart runs on every return to the screen, so the permission tip and location
            // restart are checked each time.
            mPresenter.showLocationPermissionTip(this)
        }
        //重启定位
        if (!locationManager.isStart) {
            locationManager.reStart()
        }
    }

    override fun onTimeError(exception: TimeErrorException) {
        content_layout.visibility = View.GONE
        error_time_layout.visibility = View.VISIBLE
        Glide.with(this).load(R.mipmap.attendance_time_error).into(time_error_bg)
        // The exception message must hold local and net time joined by a comma, e.g. "a,b" gives
        // "a" and "b"; without a comma list[1] throws.
        val list = exception.message!!.split(",")
        local_time_tv.text = java.lang.String.format(getString(R.string.local_time_tip), list[0])
        net_time_tv.text = java.lang.String.format(getString(R.string.net_time_tip), list[1])

    }

    private var attendanceState = false

    /**
     * 自动签到
     */
    private fun autoSignIn() {
    }

    /**
     * 保存签到状态
     */
    private fun saveAttendanceState(): Boolean {
        // Relies on saveAttendanceStateDefault having saved a row just before, so findLast is
        // never null when called from clockInDetail.
        var attendanceStateBean = LitePal.findLast(AttendanceStateBean::class.java)!!
        val punchTimeList = mAdapter.adapterData.clockInList
        val headIndex = mAdapter.adapterData.clockInIndex
        //最后一次打卡已完成则认为已签完
        if (punchTimeList.size > 0 && punchTimeList[punchTimeList.size - 1].isIsPunch) {
            attendanceStateBean.state = false
        } else {
            attendanceStateBean.state =
                headIndex % 2 == 1 && punchTimeList[headIndex - 1].punchType != "缺卡"
        }
        if (!attendanceStateBean.state) {
            // LitePal's update skips fields holding their type's default, so false has to be
            // written with setToDefault.
            attendanceStateBean.setToDefault("state")
        }
        attendanceStateBean.date = Utils.getCurrentDate()
        // Updates the row found above by its own id.
        attendanceStateBean.update(attendanceStateBean.id.toLong())
        return attendanceStateBean.state

    }

    /**
     * 保存签到状态的默认值
     */
    private fun saveAttendanceStateDefault() {
        val attendanceState = AttendanceStateBean()
        attendanceState.state = false
        attendanceState.save()

    }


    override fun clockInDetail(clockInDetail: ClockInDetailBean?) {
        // The adapter is reset even for a null detail; the screen setup below only runs when the
        // detail is present.
        mAdapter.adapterData.initAdapterData(clockInDetail)
        if (clockInDetail != null) {

            if (clockInDetail.attendanceSet != null && clockInDetail.attendanceSet.isOutsideNeedAudit) {
                //外勤打卡需要审批时，显示外出申请按钮
                btnApplyGoOut.visibility = View.VISIBLE
            }
            val attendanceSet = clockInDetail.attendanceSet
            if (attendanceSet != null && attendanceSet.isEnableFace) {
                //初始化人脸采集管理类
                lifecycle.addObserver(FaceDetectProxy)
            }

            if (clockInDetail.workName.isNullOrBlank()) {
                work_time_layout.visibility = View.GONE
            } else {
                work_time_layout.visibility = View.VISIBLE
                var workName = ""
                //是否启用排班班次
                if (clockInDetail.isEnableOptWork) {
                    workName = "${clockInDetail.workName}:"
                    select_work_time_tv.visibility = View.VISIBLE
                    //获取我的班次
                    mPresenter.getMyWork()
                } else {
                    workName = clockInDetail.workName
                    select_work_time_tv.visibility = View.GONE
                }
                work_name_tv.text = workName
            }

            // Order matters: the default row must exist before saveAttendanceState reads the last
            // row.
            saveAttendanceStateDefault()
            attendanceState = saveAttendanceState()

        }


    }

    override fun refreshTime(time: Long) {
        // A blank result from the adapter leaves the header as it is.
        val localTime = mAdapter.adapterData.refreshTime(time)
        if (localTime.isNullOrBlank()) return
        name_time_tv.text = "$name\t\t$localTime"
    }

    override fun updateClockIn(result: String) {
        CommonToast.getInstance(result).show()
    }

    override fun getClockInDetailError(msg: String) {
        // Confirming closes the screen; the negative button just dismisses and stays.
        TwoButtonDialog(
            this,
            msg,
            object : TwoButtonDialog.DialogClickListener {
                override fun sureBtnClick() {
                    finish()
                }

                override fun negativeClick() {
                }
            }).showDialog()
    }

    /**
     * The preference value wins; the last stored UserInfoItem is the fallback, and an empty string
     * is returned when neither exists.
     */
    private fun getPersonName(): String {
        val readStrConfig = SpUtils.readStrConfig("nike_name_sp", this)
        if (!readStrConfig.isNullOrBlank()) return readStrConfig
        if (LitePal.isExist(UserInfoItem::class.java)) {
            return LitePal.findLast(UserInfoItem::class.java).name
        }
        return ""
    }

    override fun sendStatusBroadcast() {
        // Sends current location and clockInIndex to local listeners on the fence action.
        val intent = Intent("com.fence.broadcast")
        intent.putExtra("location", mAdapter.adapterData.currentLocation as Serializable)
        intent.putExtra("clockInIndex", mAdapter.adapterData.clockInIndex)
        localBroadcastManager.sendBroadcast(intent)
    }

    override fun recentApplyGoOut(result: GoOutTime?, action: Boolean) {
        goOutTime = result
        // action is true when called from refreshGoOutTime. Then a passing record goes on with the
        // action the user tapped, and a failing one shows the apply tip. On first load only the
        // record is stored.
        if (action) {
            handleGoOutTime(result, goOutPass, {
                mPresenter.applyGoOutTip(this, false)
            })
        }
    }

    override fun getMyWork(data: List<WorkTimeBean>) {
        workTimeList = data
    }

    //外出申请信息处理
    private fun handleGoOutTime(goOutTime: GoOutTime?, pass: () -> Unit, noPass: () -> Unit) {
        // In normal mode, or when no audit is set, pass runs at once. Otherwise the go-out record
        // is checked against the adapter's current time.
        if (isOutsideNeedAudit()) {
            if (mPresenter.verifyGoOutTime(goOutTime, mAdapter.adapterData.currentTime)) {
                pass()
            } else {
                // Stored before noPass, because noPass fetches the go-out record again and
                // recentApplyGoOut(true) then runs goOutPass.
                goOutPass = pass
                noPass()
            }
        } else {
            pass()
        }
    }

    override fun selfCompose(result: String) {
    }


    private var mac: String? = null
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than OK is dropped for every request code.
        if (resultCode != RESULT_OK) return
        when (requestCode) {
            Constants.REQUEST_CLOCK_IN_ACTION -> {
                // Without result data the detail is not reloaded.
                if (data != null) {
                    val clockInMsg = data.getStringExtra("clockInMsg")
                    resetToFirstLoad()
                    //刷新打卡页打卡记录
                    mPresenter.getClockInDetail(clockInMsg)
                }
            }
            1092 -> {
                // Resends the update with the mac stored when update_clock_in_button was tapped,
                // passing true.
                resetToFirstLoad()
                mPresenter.updateClockIn(mAdapter.adapterData, mac, true)
            }
        }
    }

    override fun onBackPressed() {
        // Back press and back_btn both report OK to the caller before closing.
        setResult(RESULT_OK)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the observer is done even if clockInDetail never added it.
        lifecycle.removeObserver(FaceDetectProxy)
        locationManager.stopLocation()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }

    override fun update(o: Observable, arg: Any?) {

    }

}
