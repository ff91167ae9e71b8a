/*
 * Shows one locally stored quality-inspection item, found by its database id, and lets the
 * inspector scan checkpoints, report a rectification or mark the check finished. initView reads
 * the intent, loads the record with LitePal and fills the header, bottom bar, tab indicator and
 * list. initData then asks the presenter for checkpoints, which come back through setMap. setMap
 * fills allPoints (key 0 pending, key 1 checked this cycle) and the matching allPointsCode lists
 * that scan results are checked against. EventBus posts from child screens either reload the
 * checkpoints or close this screen, so the registration made in initPresenter is undone in
 * onDestroy.
 */
package com.taldarex.wuye.sas.quality.activity

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.baidu.mapapi.utils.DistanceUtil
import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.Utils.LocationUtil
import com.taldarex.wuye.V2.normalInspection.activity.DocumentViewActivity
import com.taldarex.wuye.V2.normalInspection.bean.FileDocs
import com.taldarex.wuye.V2.normalInspection.bean.FragmentTitleBean
import com.taldarex.wuye.V2.normalInspection.util.ScanUtils
import com.taldarex.wuye.V2.normalInspection.util.ScanWayNFC
import com.taldarex.wuye.V2.works.newInspection.adapter.TakePhotoGridAdapter
import com.taldarex.wuye.permission.IPermissionRequest
import com.taldarex.wuye.permission.PermissionConstant
import com.taldarex.wuye.permission.PermissionRequestImpl
import com.taldarex.wuye.sas.quality.adapter.QualityPointAdapter
import com.taldarex.wuye.sas.quality.bean.QualityCheckpoint
import com.taldarex.wuye.sas.quality.bean.QualityFile
import com.taldarex.wuye.sas.quality.bean.QualityProjectData
import com.taldarex.wuye.sas.quality.delegate.ChoiceFile
import com.taldarex.wuye.sas.quality.delegate.ChoiceFileImpl
import com.taldarex.wuye.sas.quality.model.QualityProjectModel
import com.taldarex.wuye.sas.quality.presenter.QualityProjectCheckPresenter
import com.taldarex.wuye.sas.quality.util.QualityDbHelper
import com.taldarex.wuye.sas.quality.view.QualityPointView
import com.taldarex.wuye.widget.CommonToast
import com.taldarex.wuye.widget.TwoButtonDialog

import java.util.ArrayList
import java.util.LinkedHashMap

import kotlinx.android.synthetic.main.activity_quality_detail.*

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.litepal.LitePal

/**
 * 工作详情页，包含：基础信息、检查点以及底部栏点击隐患/检查完成，记录检查点等
 */
class QualityProjectDetailActivity : BaseActivity<QualityProjectCheckPresenter>(), QualityPointView {
    /**
     * Row id of the QualityProjectData record in LitePal; every later !! on qualityData relies on
     * this id resolving to a row.
     */
    private var dbPosition: Long = 0//本地数据库id
    /**
     * Passed as the NFC flag to ScanUtils.touchScan when the scan card is tapped.
     */
    private var hasNfCPoint: Boolean = false
    /**
     * Kept so that onResume and onPause can forward lifecycle calls to it once an NFC scan result
     * has created it.
     */
    private var mScanWayHelper: ScanWayNFC? = null
    var qualityData: QualityProjectData? = null
    var qualityPointAdapter = QualityPointAdapter(R.layout.item_quality_point)
    /**
     * Filled by setMap; setPointCodes must run after each fill so the code lists stay in step with
     * these lists.
     */
    val allPoints: MutableMap<Int, List<QualityCheckpoint>> = LinkedHashMap()//全部待查点和本次已查点，key为1就是本次已查点
    /**
     * Uses the same keys as allPoints, with each list holding pointCode in the same order, so
     * indexOf on a code gives the checkpoint's position in allPoints.
     */
    private val allPointsCode: MutableMap<Int, List<String>> = LinkedHashMap()//全部待查点和本次已查点的code
    /**
     * Set as strings by the listener in startLocation and empty until the first fix, which is what
     * startLocation tests before it starts locating.
     */
    var mLatitude = ""
    var mLongitude = ""
    override fun initView() {
        // 0 is the only value that shows the bottom action bar and scan card.
        val statuePosition = intent.getIntExtra("fragmentPosition", 0)
        // Order matters: setDataInfo must load qualityData before showBottomLayout reads enableQr
        // and initListener reads beanId.
        dbPosition = intent.getLongExtra("dataId", 1)
        setDataInfo()//设置基础数据展示
        showBottomLayout(statuePosition)//设置底部扫码部分是否展示
        setIndicator()//设置分段
        setRecyclerView()//设置RecyclerView的适配器
        initListener()
    }

    private fun setDataInfo() {
        // LitePal.find returns null when no row has this id, and the !! uses below would then
        // throw.
        qualityData = LitePal.find(QualityProjectData::class.java, dbPosition)
        item_quality_project_rectify_or_finish_detail.visibility = View.GONE
        // A finishTime marks an item already closed, so the result panel that was hidden just
        // above is shown.
        if (qualityData!!.finishTime != null) {//已经整改完成的数据
            showRectifyInfoView()//这里就展示整改信息
        }
        // Replaced with an empty string because initData and refreshDetail pass belongdate with !!
        // to the checkpoint query.
        if (qualityData!!.belongdate == null) {
            qualityData!!.belongdate=""
        }
        tv_quality_detail_code.text = qualityData!!.code
        tv_quality_detail_name.text = qualityData!!.name
        tv_quality_detail_standard.text = qualityData!!.checkStd
        tv_quality_detail_method.text = qualityData!!.checkMethod
        tv_quality_score_standard.text = qualityData!!.gradeStd
        tv_quality_point_cycle.text = qualityData!!.covercycleUnit
    }

    private fun showRectifyInfoView() {
        item_quality_project_rectify_or_finish_detail.visibility = View.VISIBLE
        tv_quality_change_description.text = qualityData!!.memo
        tv_quality_change_project_name.text = qualityData!!.projectName
        // Only the "rectify" finish type has penalty, responsible-person and follow-up details;
        // other types keep that block hidden and show only the memo, project name and files.
        if (qualityData!!.finishType == "rectify") {//如果是整改
            tv_quality_change_type.text = qualityData!!.questionTypeName
            ll_quality_project_rectify_detail.visibility = View.VISIBLE
            tv_quality_change_punish_person_read.text = qualityData!!.choiceOperatorName
            // Formatting with %s turns the grade into text, printing "null" when it is missing.
            tv_quality_change_punish_score.text = String.format("%s", qualityData!!.inputOperatorGrade)
            tv_quality_change_head_read.text = qualityData!!.choicePrincipalRoleName
            tv_quality_change_head_score_read.text = String.format("%s", qualityData!!.inputPrincipalGrade)
            tv_quality_change_follow_person_read.text = qualityData!!.followerName
            tv_quality_change_follow_time_read.text = qualityData!!.followerTime
        } else {
            ll_quality_project_rectify_detail.visibility = View.GONE
        }
        setGridView()
    }

    private fun setGridView() {
        // Local files for this item that still await upload; their local paths feed the photo
        // grid.
        val files = QualityDbHelper.getInstance().queryUnUploadQualityFiles(qualityData!!.beanId!!)
        if (files.isNotEmpty()) {
            quality_change_recycler.visibility = View.VISIBLE
            val mDBPhotos = arrayListOf<String>()
            for (file: QualityFile in files) {
                mDBPhotos.add(file.localUrl!!)
            }
            quality_change_recycler.layoutManager = GridLayoutManager(this, 4)
            // Each tap first needs external storage permission; if it is missing, a request starts
            // and the tap is dropped, so the user taps again after granting.
            val adapter = TakePhotoGridAdapter(this, mDBPhotos, 1, mDBPhotos.size, object : TakePhotoGridAdapter.onClickItemListener {
                override fun click(position: Int) {
                    if (!checkPermissions()) return
                    // A single entry whose path contains ".mp4" is played as a video; anything
                    // else, including several files with a video among them, opens the photo
                    // viewer at the tapped position.
                    if (mDBPhotos.size == 1 && mDBPhotos[0].contains(".mp4")) {
                        //播放视频
                        delegateBase.preViewVideo(mDBPhotos[0])
                    } else {
                        delegateBase.preViewBigPhoto(mDBPhotos, position)
                    }
                }

                override fun imgDeleteClick(position: Int) {}
            },
            false)
            quality_change_recycler.adapter = adapter
        } else {
            quality_change_recycler.visibility = View.GONE
        }
    }

    /**
     * Built on first use because ChoiceFileImpl takes this activity.
     */
    val delegateBase: ChoiceFile by lazy { ChoiceFileImpl(this) }
    override fun initPermissionRequest(): IPermissionRequest {
        return PermissionRequestImpl(this)
    }

    /**
     * Returns true when there is no permission requester or storage permission is already held;
     * otherwise it starts a request and returns false.
     */
    fun checkPermissions(): Boolean {
        if (mPermissionRequest != null && !mPermissionRequest!!.checkPermissions(PermissionConstant.getEXTERNAL_STORAGE())) {
            mPermissionRequest!!.requestPermission(PermissionConstant.getEXTERNAL_STORAGE())
            return false
        }
        return true
    }

    override fun getLayoutId() = R.layout.activity_quality_detail

    override fun initPresenter() {
        super.initPresenter()
        // refreshDetail receives FragmentTitleBean posts on the main thread from here on.
        EventBus.getDefault().register(this@QualityProjectDetailActivity)//事件总线
        mPresenter = QualityProjectCheckPresenter()
        mPresenter!!.initPresenter(QualityProjectModel(), this)
    }

    override fun initData() {
        // Items not tied to checkpoints skip the query and pass nulls, which hides the tab
        // indicator and scan card.
        if (qualityData!!.relevanceCheckpoint!!) {
            mPresenter!!.queryQualityPointsByProject(qualityData!!.proCheckstdId!!, qualityData!!.covercycleUnit!!, qualityData!!.belongdate!!)
        } else {
            checkPointsNum(null, null)
        }
    }

    //设置顶部指示器
    private fun setIndicator() {
        // The tab order follows the allPoints keys: index 0 for pending points, index 1 for points
        // checked in this cycle.
        val mDataList = listOf("待查点", "本次已查点")
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adjustMode = true
        commonNavigator.adapter = IndicatorAdapter(mDataList, this)
        quality_detail_magic_indicator.navigator = commonNavigator
    }

    //根据状态展示是否隐患和检查完成
    private fun showBottomLayout(statuePosition: Int) {
        // Also called with 0 from refreshDetail whenever a child screen posts an event.
        if (statuePosition == 0) {
            ll_quality_detail_deal_with.visibility = View.VISIBLE
            // A null enableQr counts as false and hides the scan card.
            if (qualityData?.enableQr == true) {
                card_view_scan.visibility = View.VISIBLE
            } else {
                card_view_scan.visibility = View.GONE
            }
        } else {
            ll_quality_detail_deal_with.visibility = View.GONE
            card_view_scan.visibility = View.GONE
        }
    }

    private fun initListener() {
        taldarex_back.setOnClickListener { finish() }
        taldarex_title.text = "项目品质检查详情"
        // Files that came from the server; only when there are some does the title bar get a label
        // that opens them in DocumentViewActivity.
        val files = QualityDbHelper.getInstance().queryFilesByServer(qualityData!!.beanId!!)
        if (files?.isNotEmpty()==true) {
            taldarex_right_title.text = "附件"
            taldarex_right_title.setOnClickListener {
                val list = ArrayList<FileDocs>()
                for (file: QualityFile in files) {
                    val fileDocs = FileDocs()
                    fileDocs.fileType = file.fileType
                    fileDocs.name = file.name
                    fileDocs.path = file.path
                    list.add(fileDocs)
                }
                startActivity(Intent(this@QualityProjectDetailActivity, DocumentViewActivity::class.java)
                        .putExtra("files", list))
            }
        }
        card_view_scan.setOnClickListener {
            // Location is requested before scanning so that the distance check in
            // checkCurrentPointsCode has coordinates; it only starts when none are stored yet.
            startLocation()
            ScanUtils.touchScan((hasNfCPoint), this) {
                // Only an NFC scan way is handled here, keeping the scanned helper and checking its
                // bindCode when that is not empty; onActivityResult separately checks a
                // "sweepJson" string returned for request code 1015.
                if (it is ScanWayNFC) {
                    mScanWayHelper = it
                    if (!TextUtils.isEmpty(mScanWayHelper!!.bindCode))
                        checkCurrentPointsCode(mScanWayHelper!!.bindCode)
                }
            }
        }
        quality_detail_finish.setOnClickListener {
            // Both actions pass the same database id; refreshDetail closes this screen when a
            // "finish" or "change" status is posted back.
            startActivity(Intent(this@QualityProjectDetailActivity, QualityFinishActivity::class.java).putExtra("dataId", dbPosition))
        }
        quality_detail_change.setOnClickListener {
            startActivity(Intent(this@QualityProjectDetailActivity, QualityRectifyActivity::class.java).putExtra("dataId", dbPosition))
        }
    }

    private fun setRecyclerView() {
        quality_detail_point.layoutManager = LinearLayoutManager(this)
        quality_detail_point.adapter = qualityPointAdapter
    }

    private fun setPointCodes() {
        // Cleared first so that a key whose list became empty after a reload does not keep old
        // codes.
        allPointsCode.clear()
        addCode(0)
        addCode(1)
    }

    private fun addCode(key: Int) {
        // A key with no list or an empty list gets no entry, which checkCurrentPointsCode treats
        // as no match.
        allPoints[key]?.let { checkpoints ->
            if (checkpoints.isNotEmpty()) {
                val pointsCode = arrayListOf<String>()
                for (point in checkpoints) {
                    pointsCode.add(point.pointCode!!)
                }
                allPointsCode[key] = pointsCode
            }
        }
    }

    //校验当前扫码点是否正确
    private fun checkCurrentPointsCode(code: String) {
        // The checked list is tested first, so a code found there is reported as done even if it
        // also appears in the pending list.
        val currentPoint = allPointsCode[1]
        when {
            currentPoint?.isNotEmpty() == true && currentPoint.contains(code) -> {
                CommonToast.getInstance("该点周期内已完成检查").show()
            }
            allPointsCode[0]?.isNotEmpty() == true && allPointsCode[0]?.contains(code) == true -> {
                val index = allPointsCode[0]?.indexOf(code) ?: -1
                // The index found in allPointsCode[0] addresses allPoints[0] directly, relying on
                // setPointCodes having built the codes in the same order.
                val currPoint = allPoints[0]!![index]

                val pointLatitude= currPoint.latitude
                val pointLongitude= currPoint.longitude
                // A null realLocation counts as false, which removes the distance rule for that
                // point.
                val onlyRealLocation= currPoint.realLocation ?: false
                // The dialog opens when the point is within 20 metres of the stored position or
                // does not require a real location; for example, a point with realLocation true
                // measured 35 metres away gets the toast instead.
                if (DistanceUtil.getDistance(ScanUtils.getLatLng(pointLatitude,pointLongitude), ScanUtils.getLatLng(mLatitude, mLongitude)) <= 20 || !onlyRealLocation) {
                    TwoButtonDialog(this, "当前点位确定检查完成吗？如果点是，则检查完成，如果点击否，就是检查不完成",
                        CheckPointDialogListener(currPoint,this)).showDialog()
                }else{
                    CommonToast.getInstance("当前位置距该巡检点距离超过20m，请重新扫码！").show()
                }
            }
            else -> {//不是当前点位，就提示一下
                CommonToast.getInstance("当前没有匹配的点位").show()
            }
        }

    }

    private fun startLocation() {
        // Stored coordinates are reused for later scans, and the listener overwrites both only
        // when it gets a non-null location.
        if (mLatitude.isEmpty() || mLongitude.isEmpty()) {
            LocationUtil.getInstance().setInTimeLocation()
            LocationUtil.getInstance().setBDLocationListener { location ->
                if (location != null) {
                    mLatitude = "" + location.latitude
                    mLongitude = "" + location.longitude
                }
            }
            LocationUtil.getInstance().startInTimeLocation()
        }
    }

    override fun onResume() {
        super.onResume()
        // Null until an NFC scan has been handled, so nothing is forwarded before then.
        if (mScanWayHelper != null)
            mScanWayHelper!!.onResume()
    }

    override fun onPause() {
        super.onPause()
        if (mScanWayHelper != null)
            mScanWayHelper!!.onPause()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The returned text is checked as a point code, and a missing extra is turned into an
        // empty string before the check.
        if (resultCode == Activity.RESULT_OK && data != null && requestCode == 1015) {
            val result = data.getStringExtra("sweepJson")
            checkCurrentPointsCode(result?:"")
        }
    }

    //接口返回
    override fun setMap(map: MutableMap<Int, MutableList<QualityCheckpoint>>) {
        // putAll replaces the lists for keys in the map but keeps keys it lacks, so a reload
        // without key 1 leaves the earlier checked list in place.
        allPoints.putAll(map)
        val checkpoints = allPoints[0]
        // The list shows only the pending points; key 1 is used here just for counting and for
        // code matching.
        qualityPointAdapter.setNewData(checkpoints)
        checkPointsNum(checkpoints, allPoints[1])
        setPointCodes()
    }

    //设置当前是否有没检查的点位
    private fun checkPointsNum(waitPoints: List<QualityCheckpoint?>?, finishPoints: List<QualityCheckpoint?>?) {
        // Both lists missing or empty hides the indicator and scan card; otherwise the indicator
        // shows and, for unfinished items only, the scan card follows enableQr.
        if ((waitPoints == null || waitPoints.isEmpty()) && (finishPoints == null || finishPoints.isEmpty())) {//无数据时隐藏指示器和扫码按钮
            quality_detail_magic_indicator.visibility = View.GONE
            card_view_scan.visibility = View.GONE
        } else {//反之显示
            quality_detail_magic_indicator.visibility = View.VISIBLE
            if (qualityData!!.finishTime == null) {
                if (qualityData?.enableQr == true) {
                    card_view_scan.visibility = View.VISIBLE
                } else {
                    card_view_scan.visibility = View.GONE
                }
            }
        }
    }

    //接收子页面的数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshDetail(titleBean: FragmentTitleBean?) {
        if (titleBean != null) {
            showBottomLayout(0)
            // "point" means a point was recorded on the checked tab, so checkpoints are queried
            // again and setMap rebuilds the codes; items without checkpoint relevance do nothing.
            if (TextUtils.equals(titleBean.status, "point")) {//已查点页面添加了数据
                if (qualityData!!.relevanceCheckpoint!!)
                    mPresenter!!.queryQualityPointsByProject(qualityData!!.proCheckstdId!!, qualityData!!.covercycleUnit!!, qualityData!!.belongdate!!)
            } else if (titleBean.status == "change" || titleBean.status == "finish") {//隐患上报页面/检查完成页面提交过数据
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the registration from initPresenter so the bus no longer holds this finished
        // activity.
        if (EventBus.getDefault().isRegistered(this)) {//解绑
            EventBus.getDefault().unregister(this)
        }
    }

}
