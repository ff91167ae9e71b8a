/*
 * Shows one quality-check rectification item and, depending on the integer flag and the read-only
 * switch taken from the intent, lets the user submit a rectification (0), an audit (1) or a
 * supervision opinion (2), or only view it (3). initView reads the QualityChange, lays out the
 * sections for the mode, wires listeners and builds the drop-down menu. initData then asks the
 * presenter for the detail, zipped with time limits in editable rectify mode, and for the base
 * settings. The presenter callbacks fill in person info, history and photos, and in rectify mode
 * they start a chain of countdowns through the timeout levels. Picked media reach mAddPhotoPaths
 * through onActivityResult, and a successful submit posts the flag on EventBus and closes the
 * screen.
 */
package com.taldarex.wuye.sas.quality.activity

import android.content.Intent
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.taldarex.wuye.R
import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.V2.normalInspection.activity.InspectionPopupView
import com.taldarex.wuye.V2.system.TimeUtils
import com.taldarex.wuye.V2.works.newInspection.adapter.TakePhotoGridAdapter
import com.taldarex.wuye.permission.IPermissionRequest
import com.taldarex.wuye.permission.PermissionConstant
import com.taldarex.wuye.permission.PermissionRequestImpl
import com.taldarex.wuye.sas.quality.bean.Abarbeitung
import com.taldarex.wuye.sas.quality.bean.AbarbeitungAndTime
import com.taldarex.wuye.sas.quality.bean.FinishDoc
import com.taldarex.wuye.sas.quality.bean.Grade
import com.taldarex.wuye.sas.quality.bean.NodeTime
import com.taldarex.wuye.sas.quality.bean.QualityAbarbeitung
import com.taldarex.wuye.sas.quality.bean.QualityChange
import com.taldarex.wuye.sas.quality.bean.QualityHistory
import com.taldarex.wuye.sas.quality.bean.QualitySettingBean
import com.taldarex.wuye.sas.quality.bean.TimeLimit
import com.taldarex.wuye.sas.quality.delegate.ChoiceFile
import com.taldarex.wuye.sas.quality.delegate.ChoiceFileImpl
import com.taldarex.wuye.sas.quality.model.QualityProjectModel
import com.taldarex.wuye.sas.quality.presenter.QualityProjectCheckPresenter
import com.taldarex.wuye.sas.quality.util.QualitySettingUtil
import com.taldarex.wuye.sas.quality.view.QualityChangeDetail
import com.taldarex.wuye.sas.quality.view.QuerySettingView
import com.taldarex.wuye.sas.quality.view.SuccessView
import com.taldarex.wuye.widget.CommonToast

import java.io.Serializable

import kotlinx.android.synthetic.main.activity_online_rectify.*

import org.greenrobot.eventbus.EventBus

/**
 * Description: 质量检查 -> 在线整改 --> 整改
 * <p>
 *     intent传递的数据
 *     item: 详情
 *     onlyRead: 只读
 *     flag: 整改， 0 ，
 *          审核，  1，
 *          督办， 2，
 *          只查看， 3
 * </p>
 */
class QualityOnLIneRectify: BaseActivity<QualityProjectCheckPresenter>(), QualityChangeDetail, SuccessView, QuerySettingView {
    /**
     * Paths of the media the user adds for submission. The editable grid adapter, the submit
     * handler, deletePictureFile and onActivityResult all read or change this same list.
     */
    private val mAddPhotoPaths = mutableListOf<String>()
    /**
     * Created only in the editable branch of showViewByFlag, so it stays null on read-only
     * screens.
     */
    private var mAddPhotosGridAdapter: TakePhotoGridAdapter? = null
    // true 的话，  不能添加照片
    private var onlyRead : Boolean? = null
    // 整改 0 ， 审核 1， 督办 2， 只查看 3
    private var flag : Int? = null
    /**
     * Filled in initView from the "item" extra; billId and itemId are copied from it for the
     * presenter calls.
     */
    private var item : QualityChange? = null
    private var itemId : String? = null
    private var billId : String? = null
    private var mPopupView : InspectionPopupView? = null
    /**
     * Set from the detail's warnType in getQualityChangeDetail and sent with a supervise submit;
     * it stays empty until the detail has arrived.
     */
    private var superviseType : String = ""
    /**
     * Upper bound on added media, checked when the last grid cell is tapped; onActivityResult
     * replaces it with whatever the delegate returns.
     */
    private var maxMum : Int = 8
    /**
     * History list captured by setResultInfo and passed to the history screen from the menu.
     */
    private var results : List<QualityHistory>? = null
    private var setting : QualitySettingBean? = null
    private var mCountDownTimer : CountDownTimer? = null

    /**
     * Order matters: item must be read before showViewByFlag and addListener, because both
     * dereference it.
     */
    override fun initView() {
        taldarex_title.text = "详情"
        tv_bottom_right.text = "提交"
        taldarex_right_title.text = "更多"
        taldarex_right_title.visibility = View.VISIBLE

        // The cast assumes the "item" extra is always present; a missing extra makes this line
        // throw.
        item = intent.getSerializableExtra("item") as QualityChange
        billId = item!!.billId
        itemId = item!!.id

        onlyRead = intent.getBooleanExtra("onlyRead", false)
        // With no "flag" extra the screen falls back to 0, rectify mode.
        flag = intent.getIntExtra("flag", 0)

        showViewByFlag()

        addListener()
        initPopupView()
    }

    /**
     * Fills the fields shared by every mode from the intent item, then shows only the sections
     * that this flag and onlyRead call for.
     */
    private fun showViewByFlag() {
        // 公共部分
        tv_quality_change_description.text = item!!.checkCondition
        tv_quality_change_type.text = item!!.problemName
        tv_quality_detail_name.text = item!!.stdName
        tv_quality_detail_standard.text = item!!.checkStd
        tv_quality_change_project_name.text = item!!.projectName
        tv_quality_change_follow_person_read.text = item!!.followName
        tv_quality_change_follow_time_read.text = item!!.planEndDate
        tv_finish_hint.setTextColor(ActivityCompat.getColor(this, R.color.color_666666))
        tv_finish_hint.textSize = 14F

        // Every optional section is hidden first, so each branch below only has to switch on what
        // it needs.
        tv_bottom_left.visibility = View.GONE
        ll_normal_inspection_detail_countdown_time.visibility = View.GONE
        ll_two_button_layout.visibility = View.GONE
        ll_quality_check_finish.visibility = View.GONE
        ll_choice_audit_layout.visibility = View.GONE


        // Flag 0 keeps the layout's default hint text; flag 3 also hides the "更多" menu button.
        when(flag){  // 整改 0 ， 审核 1， 督办 2， 只查看 3
            1 -> {// 审核
                tv_finish_hint.text = "审核说明"
            }
            2 -> {// 督办
                tv_finish_hint.text = "督办意见"
            }
            3 -> { // 只看
                taldarex_right_title.visibility = View.GONE
            }
        }
        // Editable branch: the input area and the two buttons appear only when onlyRead is false.
        if(!onlyRead!!){
            val recyclerView = findViewById<RecyclerView>(R.id.quality_finish_recycler)
            // Deletable grid of type 0 with size 8, backed by mAddPhotoPaths.
            mAddPhotosGridAdapter = addAdapter(recyclerView, mAddPhotoPaths, true,0, 8)
            // onlyRead == false ， 可以进行提交操作
            when(flag){  // 整改 0 ， 审核 1， 督办 2
                1 -> {// 审核
                    ll_choice_audit_layout.visibility = View.VISIBLE
                    // 设置本地默认选中
                    radio_choice_quality_audit_way.check(com.taldarex.saas.R.id.rb_quality_change_way_local)
                }
                2 -> {// 督办
                    // Supervision sends only text, so the photo grid is hidden.
                    quality_finish_recycler.visibility = View.GONE
                }
            }
            ll_quality_check_finish.visibility = View.VISIBLE
            ll_two_button_layout.visibility = View.VISIBLE
        }
    }

    override fun initPresenter() {
        mPresenter = QualityProjectCheckPresenter()
        mPresenter.initPresenter(QualityProjectModel(), this)
    }

    override fun initData() {
        super.initData()
        // Only editable rectify mode needs the time limits, so it uses the zipped request, whose
        // result arrives in getZipBean; every other mode gets the plain detail through
        // getQualityChangeDetail.
        if(flag == 0 && !onlyRead!!) {
            mPresenter.zipTimeAndChangeDetail(billId!!)
            // 质量检查配置
            mPresenter.queryBaseSettingIfEmpty()
        }else{
            mPresenter.getQualityChangeDetail(billId!!)
            mPresenter.queryBaseSettingIfEmpty()
        }
    }

    private fun addListener() {
        taldarex_back.setOnClickListener { finish() }
        taldarex_right_title.setOnClickListener { mPopupView!!.showDropDown(taldarex_title) }

        tv_bottom_right.setOnClickListener {
            // Runs before any validation, so it is called even when a check below stops the
            // submit.
            resetToFirstLoad()
            when(flag){
                0 -> {// 整改
                    // When the settings force a photo, rectify mode refuses to submit with an
                    // empty media list.
                    if(QualitySettingUtil.forcePhoto()){
                        if(mAddPhotoPaths.isEmpty()){
                            CommonToast.getInstance("图片不能为空").show()
                            return@setOnClickListener
                        }
                    }
                    mPresenter.abarbeitungFinish(itemId!!, ed_quality_finish_description.text.toString(), mAddPhotoPaths)
                }
                1 -> {// 审核
                    // Audit checks run in this order: a result must be picked, the remote way
                    // needs a description, and then the forced-photo rule applies.
                    if(!rb_quality_change_result_yes.isChecked && !rb_quality_change_result_no.isChecked){
                        CommonToast.getInstance("请勾选审核结果").show()
                        return@setOnClickListener
                    }
                    if(rb_quality_change_way_rpc.isChecked){
                        if(ed_quality_finish_description.text.toString().isEmpty()){
                            CommonToast.getInstance("请添加审核说明").show()
                            return@setOnClickListener
                        }
                    }

                    // 判断强制拍照的问题
                    if(QualitySettingUtil.forcePhoto()){
                        if(mAddPhotoPaths.isEmpty()){
                            CommonToast.getInstance("图片不能为空").show()
                            return@setOnClickListener
                        }
                    }

                    // The labels of the checked radio buttons are what gets sent, so changing
                    // their text changes the submitted values.
                    val checkResult = if(rb_quality_change_result_yes.isChecked) rb_quality_change_result_yes.text.toString() else rb_quality_change_result_no.text.toString()
                    val way = if(rb_quality_change_way_rpc.isChecked) rb_quality_change_way_rpc.text.toString() else rb_quality_change_way_local.text.toString()
                    mPresenter.abarbeitungAudit(itemId!!, ed_quality_finish_description.text.toString(), mAddPhotoPaths, checkResult, way)
                }
                2 -> {// 督办
                    val recode = ed_quality_finish_description.text.toString()
                    if(recode.isEmpty()){
                        CommonToast.getInstance("请添加督导意见").show()
                        return@setOnClickListener
                    }
                    // Supervision passes superviseType from the loaded detail along with the
                    // follower id and name from the intent item.
                    mPresenter.supervise(itemId!!, ed_quality_finish_description.text.toString(), superviseType, item!!.followId, item!!.followName)
                }
            }
        }

        // Choosing the remote audit way hides the photo grid, and any other choice shows it again.
        radio_choice_quality_audit_way.setOnCheckedChangeListener { _, checkedId ->
            when(checkedId){
                com.taldarex.saas.R.id.rb_quality_change_way_rpc -> quality_finish_recycler.visibility = View.GONE
                else -> quality_finish_recycler.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The menu has two entries: the supervision record list, opened with itemId, and the history
     * list, opened with the results captured from the detail. Every click also closes the
     * drop-down.
     */
    private fun initPopupView() {
        mPopupView = InspectionPopupView(this)
        mPopupView!!.setHintText("督办记录", "历史记录")
        mPopupView!!.showView(object : InspectionPopupView.OnClickCallBack{
            override fun onClick(viewId: Int) {
                when(viewId){
                    R.id.tv_one_hint -> {
                        // 督办记录列表
                        val intent = Intent(this@QualityOnLIneRectify, QualitySuperviseListActivity::class.java)
                        intent.putExtra("abarbeiungId", itemId)
                        startActivity(intent)
                    }
                    R.id.tv_four_hint -> {
                        val intent = Intent(this@QualityOnLIneRectify, QualityHistoryListActivity::class.java)
                        intent.putExtra("items", ArrayList(results.orEmpty()) as Serializable)
                        startActivity(intent)
                    }
                }
                mPopupView!!.dismissDropDown()
            }

        }, false)
    }

    /**
     * Shared builder for the editable grid (isDelete true, type 0) and the read-only displays
     * (isDelete false, type 1, size equal to the document count), laid out in 4 columns.
     */
    private fun addAdapter(recyclerView: RecyclerView, photosPaths: List<String>, isDelete: Boolean, type : Int, size : Int): TakePhotoGridAdapter {
        recyclerView.layoutManager = GridLayoutManager(this, 4)
        val photosAdapter =
                TakePhotoGridAdapter(this, photosPaths, type, size, object : TakePhotoGridAdapter.onClickItemListener {
                    override fun click(position: Int) {
                        if(!checkPermissions()){
                            return
                        }
                        // On the editable grid the last cell is the add slot. With 3 items and
                        // maxMum 8, tapping it opens the chooser dialog with count 3; once the
                        // count equals maxMum, tapping it previews instead.
                        if (mAddPhotosGridAdapter != null && position == mAddPhotosGridAdapter!!.itemCount - 1 && isDelete) {
                            if (photosPaths.size < maxMum) {
                                delegateBase.showDialog(3, photosPaths.size)
                            } else if(photosPaths.size == maxMum){
                                // When maxMum is 1, the single item is played as a video rather
                                // than shown as a photo.
                                if(maxMum == 1){
                                    delegateBase.preViewVideo(photosPaths[0])
                                } else {
                                    delegateBase.preViewBigPhoto(photosPaths, position)
                                }
                            }
                        } else {
                            // Any other tap plays a video if the grid holds exactly one ".mp4"
                            // path, and otherwise opens the photo viewer at the tapped position.
                            if(photosPaths.size == 1 && photosPaths[0].contains(".mp4")){
                                delegateBase.preViewVideo(photosPaths[0])
                            } else {
                                delegateBase.preViewBigPhoto(photosPaths, position)
                            }
                        }
                    }

                    override fun imgDeleteClick(position: Int) {
                        deletePictureFile(position)
                    }
                }, isDelete)
        recyclerView.adapter = photosAdapter
        return photosAdapter
    }

    override fun initPermissionRequest(): IPermissionRequest {
        return PermissionRequestImpl(this)
    }

    /**
     * Returns false and requests storage permission when it is missing, so the tap is dropped and
     * must be repeated once permission is granted. It returns true when there is no permission
     * helper.
     */
    fun checkPermissions(): Boolean {
        if (mPermissionRequest != null) {
            if (!mPermissionRequest!!.checkPermissions(PermissionConstant.EXTERNAL_STORAGE)) {
                mPermissionRequest!!.requestPermission(PermissionConstant.EXTERNAL_STORAGE)
                return false
            }
        }
        return true
    }

    /**
     * Built lazily on first use, with 15 passed to setMaxDuration.
     */
    val delegateBase : ChoiceFile by lazy {
        ChoiceFileImpl(this).apply {
            setMaxDuration(15)
        }
    }

    /**
     * Removes the entry from the shared list, then refreshes the whole grid so positions stay in
     * line.
     */
    private fun deletePictureFile(position: Int) {
        mAddPhotoPaths.removeAt(position)
        mAddPhotosGridAdapter!!.notifyDataSetChanged()
    }



    /**
     * A null bean is ignored. Otherwise warnType is saved for supervision, and then the people,
     * history and header photos are filled in.
     */
    override fun getQualityChangeDetail(bean: QualityAbarbeitung?) {
        if(bean != null) {
            val result = bean.result
            superviseType = bean.abarbeitung.warnType

            setPersonInfo(bean.grades, bean.abarbeitung)
            setResultInfo(result)
            setHeadPhotos(bean.fileDocs)
        }
    }

    /**
     * Reuses the plain detail handling, then adds the countdown only when the server sent time
     * limits.
     */
    override fun getZipBean(zipBean: AbarbeitungAndTime) {
        val abarbeitung1 = zipBean.abarbeitung
        if(abarbeitung1 != null){
            getQualityChangeDetail(abarbeitung1)

            // 倒计时管理
            if(zipBean.timeLimit != null){
                setCuntDownTimeView(abarbeitung1.abarbeitung, zipBean.timeLimit!!)

            }
        }
    }

    /**
     * For any level except the last, the countdown runs until the next level is reached. With
     * warnType "一级超时预警", the next node is "一级超时"; if over1 is 2 and planEndDate is 30 minutes
     * ahead, the countdown is 7,200,000 + 1,800,000 = 9,000,000 ms.
     */
    private fun setCuntDownTimeView(abarbeitung: Abarbeitung, timeLimit: TimeLimit) {
        ll_normal_inspection_detail_countdown_time.visibility = View.VISIBLE
        when (val warnType = abarbeitung.warnType){
            "三级超时" -> {
                ll_normal_inspection_detail_countdown_time_content.visibility = View.GONE
                ll_normal_inspection_detail_countdown_time_end.text = "已超时"
            }
            else -> {
                // 当前节点的下一级节点，倒计时为计划完成时间加上下一级节点的小时数
                val next = getMap(timeLimit)[warnType]?.next!!
                downTimeByType(next, next.hour * 60 * 60 * 1000 + (TimeUtils.parseYMDHSDate(abarbeitung.planEndDate).time - System.currentTimeMillis()))
            }
        }
    }

    /**
     * Shows "将" plus the next level's name and the remaining seconds, then ticks once per second.
     * A non-positive time moves on at once, so an item that is already late steps through the
     * levels until one still has time left or the chain ends.
     */
    fun downTimeByType(nextNode : NodeTime, cuntDownTime : Long){
        ll_normal_inspection_detail_countdown_time_end.text = "将"+nextNode.type
        setDownTime(cuntDownTime/1000)
        // 开始倒计时
        if(cuntDownTime > 0){
            // Each stage creates its own timer, and onFinish moves to the next level.
            val countDownTimer = object : CountDownTimer(cuntDownTime, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    setDownTime(millisUntilFinished / 1000)
                }

                override fun onFinish() {
                    startNextNode(nextNode)
                }
            }
            mCountDownTimer = countDownTimer
            countDownTimer.start()
        } else { // 立即开始下一个计时
            startNextNode(nextNode)
        }
    }

    /**
     * The gap between two levels is the difference of their hour values. With warn2 at 4 and over2
     * at 6, the wait is 2 × 3,600,000 = 7,200,000 ms. At the last node, which has no next, the
     * timer is hidden and "已超时" is shown.
     */
    internal fun startNextNode(nextNode: NodeTime) {
        // 判断下一个
        if(nextNode.next != null){
            val cuntDown = (nextNode.next!!.hour - nextNode.hour)*60*60*1000L
            downTimeByType(nextNode.next!!, cuntDown)
        } else {
            ll_normal_inspection_detail_countdown_time_content.visibility = View.GONE
            ll_normal_inspection_detail_countdown_time_end.text = "已超时"
        }
    }

    /**
     * Takes seconds. The day part is hidden when TimeUtils returns an empty string; hours, minutes
     * and seconds are always shown.
     */
    internal fun setDownTime(cuntDownTime: Long) {
        val day = TimeUtils.dayToTime(cuntDownTime)
        if(TextUtils.isEmpty(day)){
            normal_inspection_detail_countdown_day.visibility = View.GONE
        } else {
            normal_inspection_detail_countdown_day.visibility = View.VISIBLE
            normal_inspection_detail_countdown_day.text = day + "天"
        }
        normal_inspection_detail_countdown_hours.text = TimeUtils.hourToTime(cuntDownTime)
        normal_inspection_detail_countdown_min.text = TimeUtils.minuteToTime(cuntDownTime)
        normal_inspection_detail_countdown_second.text = TimeUtils.secondToTime(cuntDownTime)
    }

    /**
     * Builds the chain from the end backwards so each node's successor already exists: 无(0) →
     * 一级超时预警 → 一级超时 → 二级超时预警 → 二级超时 → 三级超时预警 → 三级超时 → null. The keys are the warnType strings the
     * server sends.
     */
    private fun getMap(timeLimit : TimeLimit) : Map<String, NodeTime>{
        val map = HashMap<String, NodeTime>()
        // 三级超时
        val over3 = addNodeTime("三级超时", timeLimit.over3, null)
        map["三级超时"] = over3
        // 三级超时预警
        val warn3 = addNodeTime("三级超时预警", timeLimit.warn3, map["三级超时"])
        map["三级超时预警"] = warn3
        // 二级超时
        val over2 = addNodeTime("二级超时", timeLimit.over2, map["三级超时预警"])
        map["二级超时"] = over2
        // 二级超时预警
        val warn2 = addNodeTime("二级超时预警", timeLimit.warn2, map["二级超时"])
        map["二级超时预警"] = warn2
        // 一级超时
        val over1 = addNodeTime("一级超时", timeLimit.over1, map["二级超时预警"])
        map["一级超时"] = over1
        // 一级超时预警
        val warn1 = addNodeTime("一级超时预警", timeLimit.warn1, map["一级超时"])
        map["一级超时预警"] = warn1

        val node0 = addNodeTime("无", 0, map["一级超时预警"])
        map["无"] = node0
        return map
    }

    // nodeTime 下一级节点
    private fun addNodeTime(key: String, hour: Int, nodeTime: NodeTime?): NodeTime {
        return NodeTime(key, hour, nodeTime)
    }

    /**
     * Read-only grid of the item's own documents, sized to their count.
     */
    private fun setHeadPhotos(fileDocs: List<FinishDoc>) {
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_has_photo)
        addAdapter(recyclerView, getPaths(fileDocs), false,1, fileDocs.size)
    }

    /**
     * Keeps the list for the menu whatever the mode, but shows the block only in audit mode (flag
     * 1) when the list has entries. It uses the last entry.
     */
    private fun setResultInfo(resultList: List<QualityHistory>?) {
        results = resultList
        if(resultList.isNullOrEmpty() || flag != 1) {
            ll_only_read_finish_layout.visibility = View.GONE
        } else {
            ll_only_read_finish_layout.visibility = View.VISIBLE
            // 整改
            val history = resultList[resultList.size-1]
            if(!history.finishContent.isNullOrEmpty()){
                ll_finish_description_hint_layout.visibility = View.VISIBLE
                tv_only_read_description_1.text = history.finishContent
            } else {
                ll_finish_description_hint_layout.visibility = View.GONE
            }
            val finishDoc = history.finishDoc
            if(!finishDoc.isNullOrEmpty()){
                addAdapter(recycler_view_1, getPaths(finishDoc), false,1, finishDoc.size)
            } else {
                recycler_view_1.visibility = View.GONE
            }
            // 审核
            if(history.auditId.isNullOrEmpty()) {
                ll_only_show_adjust_layout.visibility = View.GONE
            } else {
                ll_only_show_adjust_layout.visibility = View.VISIBLE
                tv_only_read_adjut_way.text = history.auditType
                tv_only_read_result.text = history.auditResult
                tv_only_read_adjust_introduce.text = history.auditContent
                val auditDoc = history.auditDoc
                if (!auditDoc.isNullOrEmpty()) {
                    addAdapter(recycler_view_2, getPaths(auditDoc), false, 1, auditDoc.size)
                } else {
                    recycler_view_2.visibility = View.GONE
                }
            }
        }
    }

    /**
     * The "执行人" grade fills the punished person and score. Every other grade adds its name to a
     * comma list and overwrites the head score, so the last such grade's score is shown. For
     * example, grades for A and B give "A,B," before trimming.
     */
    private fun setPersonInfo(grades: List<Grade>?, abarbeitung: Abarbeitung) {
        if(!grades.isNullOrEmpty()){
            var toHead = ""
            for (grade in grades) {
                if(grade.type == "执行人"){
                    tv_quality_change_punish_person_read.text = grade.personName
                    tv_quality_change_punish_score.text = grade.grade.toString()
                    continue
                }
                toHead += grade.personName + ","
                tv_quality_change_head_score_read.text = grade.grade.toString()
            }
            if(toHead.isNotBlank()){
                // Drops the trailing comma: "A,B," becomes "A,B".
                tv_quality_change_head_read.text = toHead.subSequence(0, toHead.length - 1).toString()
            }
        }

        // Overwrites the values first taken from the intent item with the server's detail.
        tv_quality_change_follow_person_read.text = abarbeitung.followName
        tv_quality_change_follow_time_read.text = abarbeitung.planEndDate
        tv_quality_change_project_name.text = abarbeitung.projectName
        tv_quality_change_description.text = abarbeitung.checkCondition
        tv_quality_change_type.text = abarbeitung.problemName
        tv_quality_detail_name.text = abarbeitung.stdName
        tv_quality_detail_standard.text = abarbeitung.checkStd
    }

    /**
     * Keeps document order, so grid positions match the original list.
     */
    private fun getPaths(fileDocs: List<FinishDoc>): List<String> {
        val list = mutableListOf<String>()
        for(finishDoc in fileDocs){
            list.add(finishDoc.path)
        }
        return list
    }

    /**
     * Cancelled results and empty data are ignored. In editable mode the delegate adds the new
     * paths to mAddPhotoPaths, refreshes the adapter and returns the new limit.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (RESULT_OK != resultCode) return
        if (data != null) {
            if(!onlyRead!!){
                maxMum = delegateBase.addPathByActivityResult(requestCode, mAddPhotoPaths, mAddPhotosGridAdapter, data)
            }
        }
    }

    /**
     * Posts the mode as a string, such as "1" after an audit, so that listeners know which action
     * finished, then closes the screen.
     */
    override fun success() {
        EventBus.getDefault().post(flag.toString())
        finish()
    }

    /**
     * Keeps the loaded settings; the forced-photo check reads them through QualitySettingUtil.
     */
    override fun querySetting(data: QualitySettingBean?) {
        setting = data
    }

    /**
     * Shows the presenter's settings error message as a toast.
     */
    override fun querySettingError(data: String) {
        CommonToast.getInstance(data).show()
    }

    override fun getLayoutId(): Int = R.layout.activity_online_rectify

    override fun onDestroy() {
        mCountDownTimer?.cancel()
        mCountDownTimer = null
        super.onDestroy()
    }

}
