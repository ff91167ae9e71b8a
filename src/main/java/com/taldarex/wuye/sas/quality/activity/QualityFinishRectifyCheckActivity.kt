/*
 * Records the outcome of one quality check item, either as a normal finish with a description and
 * photos or as a rectification with question type, penalised people, scores, follow-up person and
 * time, and photos. initView reads the checked item and ids from the Intent extras, puts both
 * radio groups and their sections into their first state, builds the two photo grids and builds
 * the question-type picker; initData then applies the score limits of the item and wires the
 * listeners. Both photo grids share one ChoiceFile delegate, and adapter() and photosList() route
 * every photo tap, result and deletion to whichever section is visible. A submit builds a
 * QualityCheckLocalData for the presenter, and on success the screen posts "refreshList" on
 * EventBus and closes.
 */
package com.taldarex.wuye.sas.quality.activity

import android.content.Intent
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.Utils.CashierInputFilter
import com.taldarex.wuye.Utils.Utils
import com.taldarex.wuye.V2.system.TimeUtils
import com.taldarex.wuye.V2.works.newInspection.adapter.TakePhotoGridAdapter
import com.taldarex.wuye.permission.IPermissionRequest
import com.taldarex.wuye.permission.PermissionConstant
import com.taldarex.wuye.permission.PermissionRequestImpl
import com.taldarex.wuye.sas.quality.bean.DictionaryType
import com.taldarex.wuye.sas.quality.bean.QualityCheckDetailData
import com.taldarex.wuye.sas.quality.bean.QualityCheckLocalData
import com.taldarex.wuye.sas.quality.delegate.ChoiceFile
import com.taldarex.wuye.sas.quality.delegate.ChoiceFileImpl
import com.taldarex.wuye.sas.quality.model.QualityProjectModel
import com.taldarex.wuye.sas.quality.presenter.QualityProjectCheckPresenter
import com.taldarex.wuye.sas.quality.util.EditTextChange
import com.taldarex.wuye.sas.quality.util.QualitySettingUtil
import com.taldarex.wuye.sas.quality.view.QualityRectifyView
import com.taldarex.wuye.sas.quality.view.SingleLine
import com.taldarex.wuye.sas.quality.view.UploadFileView
import com.taldarex.wuye.widget.CommonToast
import java.util.Calendar
import java.util.Date
import org.greenrobot.eventbus.EventBus

/**
 * Open screen whose title, layout reset, follow-up section and submit path are open methods, so
 * subclasses can change them while keeping the validation and photo handling.
 */
open class QualityFinishRectifyCheckActivity : BaseActivity<QualityProjectCheckPresenter>(),
    QualityRectifyView, UploadFileView {
    protected var projectId: String? = null
    protected var projectName: String? = null
    /**
     * Created on first use and shared by both photo grids; setMaxDuration(15) is applied once at
     * creation.
     */
    val delegateBase: ChoiceFile by lazy { ChoiceFileImpl(this).apply { setMaxDuration(15) } }
    /**
     * Photo limit handed to each adapter when it is built; onActivityResult replaces it with the
     * value returned by the delegate, and the click handler reads the current field rather than
     * the value the adapter got.
     */
    private var maxMum = 8
    private val mFinishPhotoPaths = mutableListOf<String>() //质检结果提交的图片集合
    val mRectifyPhotoPaths = mutableListOf<String>()//整改提交图片集合
    private var mFinishGridAdapter: TakePhotoGridAdapter? = null
    private var mRectifyGridAdapter: TakePhotoGridAdapter? = null
    private var optionsPickerView: OptionsPickerView<DictionaryType>? = null
    /**
     * One watcher instance per score field, kept so resetGradeHint can remove it before adding it
     * again and watchers never stack up on repeated calls.
     */
    private val punishScoreTextChange by lazy { MyEditTextChange(findViewById(R.id.et_quality_change_punish_score)) }
    private val headScoreTextChange by lazy { MyEditTextChange(findViewById(R.id.et_quality_change_head_score)) }
    /**
     * Filled once from the dictionary response; while it is empty, a tap on the type field fetches
     * the list instead of opening the picker.
     */
    private var types = mutableListOf<DictionaryType>()
    var orgId: String? = null
    /**
     * The ids below are set by the type picker and by person-picker results, and are sent as is
     * (possibly null) in the rectification data.
     */
    protected var question_type_id: String? = null//问题类型id
    protected var punish_person_id: String? = null//扣罚人id
    protected var change_head_id: String? = null//负责人id
    protected var follow_person_id: String? = null//跟进人id
    /**
     * Null blocks person selection and both submit paths, which check it before they dereference
     * it with !!.
     */
    var selectTaskData: QualityCheckDetailData? = null
    /**
     * initQuestionType must run here, because the type click listener and getDictionaryList
     * dereference optionsPickerView with !!.
     */
    override fun initView() {
        findViewById<TextView>(R.id.tv_bottom_left).text = "取消"
        findViewById<TextView>(R.id.tv_bottom_right).text = "提交"
        findViewById<TextView>(R.id.tv_finish_hint).text = "检查情况"
        // The safe cast leaves the item null when the extra is missing or of another type, and the
        // later null checks depend on that.
        selectTaskData = intent.getSerializableExtra("item") as? QualityCheckDetailData
        orgId = intent.getStringExtra("orgId")
        projectId = intent.getStringExtra("projectId")
        projectName = intent.getStringExtra("projectName")
        initTitleView()
        resetRectifyLayout()
        setRecyclerView()
        initQuestionType()
    }

    open fun initTitleView() {
        titleLayout.setContentTitle("检查")
    }

    /**
     * Any id other than the "yes" result button shows the rectify section, and which section is
     * visible then decides which photo list adapter() and photosList() return.
     */
    fun resetCheckResultLayout(checkedId: Int) {
        if (checkedId == com.taldarex.saas.R.id.rb_quality_result_yes) {
            findViewById<LinearLayout>(R.id.ll_quality_check_finish).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_quality_check_rectify).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.ll_quality_check_finish).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_quality_check_rectify).visibility = View.VISIBLE
        }
    }

    /**
     * Calls the layout helpers directly instead of relying on the radio-group change listeners, so
     * the visibility matches the checked buttons whether or not those listeners are attached yet.
     */
    open fun resetRectifyLayout() {
        findViewById<LinearLayout>(R.id.select_task_layout).visibility = View.GONE
        findViewById<RadioGroup>(R.id.radio_choice_quality_result).check(com.taldarex.saas.R.id.rb_quality_result_yes)
        resetCheckResultLayout(com.taldarex.saas.R.id.rb_quality_result_yes)
        findViewById<RadioGroup>(R.id.radio_choice_quality).check(com.taldarex.saas.R.id.rb_quality_change_yes)
        resetFollowLayout(com.taldarex.saas.R.id.rb_quality_change_yes)
    }

    /**
     * The visibility set here is what rectifySave checks to decide whether a follow-up person and
     * time are required.
     */
    open fun resetFollowLayout(checkedId: Int) {
        if (checkedId == com.taldarex.saas.R.id.rb_quality_change_yes) {
            findViewById<LinearLayout>(R.id.follow_name_layout).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.follow_time_layout).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.follow_name_layout).visibility = View.GONE
            findViewById<LinearLayout>(R.id.follow_time_layout).visibility = View.GONE
        }
    }

    /**
     * Upper bound for the penalty score, worked out in resetGradeHint.
     */
    private var limitGrade: Double = 0.0//最大扣分
    override fun initData() {
        selectTaskData?.apply {
            resetGradeHint(this)
        }
        addListener()
    }

    /**
     * Can run more than once, so it first detaches both watchers and then reattaches only the ones
     * whose limit is above zero.
     */
    fun resetGradeHint(item: QualityCheckDetailData) {
        findViewById<EditText>(R.id.et_quality_change_punish_score).removeTextChangedListener(
            punishScoreTextChange
        )
        findViewById<EditText>(R.id.et_quality_change_head_score).removeTextChangedListener(
            headScoreTextChange
        )
        // Example: grade 10.0 with deductionGrade 3.0 gives a limit of 7.0 and the hint "0.0-7.0";
        // with no deductionGrade the limit is the full grade of 10.0.
        limitGrade = item.deductionGrade?.let {
            item.grade - it
        } ?: item.grade
        if (limitGrade > 0) {
            findViewById<TextView>(R.id.tv_quality_change_punish_score_hint).text =
                "扣分（0.0-${limitGrade}分）"
            findViewById<LinearLayout>(R.id.tv_quality_change_punish_score_layout).visibility =
                View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.tv_quality_change_punish_score_layout).visibility =
                View.GONE
        }
        // A missing principalGrade counts as 0.0, which hides the head-score row.
        var headGrade = item.principalGrade ?: 0.0
        if (headGrade > 0) {
            findViewById<TextView>(R.id.tv_quality_change_head_score_hint).text =
                "负责人扣分（0.0-${headGrade}分）"
            findViewById<LinearLayout>(R.id.tv_quality_change_head_layout).visibility =
                View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.tv_quality_change_head_layout).visibility =
                View.GONE
        }
        // When the grade may be edited, a zero limit locks the field and shows "0.0"; a positive
        // limit arms the watcher, which clears any input above that limit.
        if (item.updateGrade) {
            if (limitGrade == 0.0) {
                findViewById<EditText>(R.id.et_quality_change_punish_score).isEnabled = false
                findViewById<EditText>(R.id.et_quality_change_punish_score).setText(limitGrade.toString())
            } else {
                punishScoreTextChange.grade = limitGrade
                findViewById<EditText>(R.id.et_quality_change_punish_score).addTextChangedListener(
                    punishScoreTextChange
                )
            }
            if (headGrade == 0.0) {
                findViewById<EditText>(R.id.et_quality_change_head_score).isEnabled = false
                findViewById<EditText>(R.id.et_quality_change_head_score).setText(headGrade.toString())
            } else {
                headScoreTextChange.grade = headGrade
                findViewById<EditText>(R.id.et_quality_change_head_score).addTextChangedListener(
                    headScoreTextChange
                )
            }
        } else {
            // When the grade may not be edited, both fields are locked; the penalty field shows
            // item.grade rather than limitGrade.
            findViewById<EditText>(R.id.et_quality_change_punish_score).isEnabled = false
            findViewById<EditText>(R.id.et_quality_change_head_score).isEnabled = false
            findViewById<EditText>(R.id.et_quality_change_punish_score).setText(item.grade.toString())
            findViewById<EditText>(R.id.et_quality_change_head_score).setText(headGrade.toString())
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_finish_rectify_check
    }

    override fun initPresenter() {
        mPresenter = QualityProjectCheckPresenter()
        mPresenter.initPresenter(QualityProjectModel(), this)
    }


    //设置RecyclerView方法
    private fun setRecyclerView() {
        // Each grid gets its own adapter over its own path list, so finish photos and rectify
        // photos never mix.
        mFinishGridAdapter =
            addAdapter(findViewById(R.id.quality_finish_recycler), mFinishPhotoPaths)
        mRectifyGridAdapter =
            addAdapter(findViewById(R.id.quality_change_recycler), mRectifyPhotoPaths)
    }

    private fun addAdapter(
        recyclerView: RecyclerView,
        photosPaths: MutableList<String>
    ): TakePhotoGridAdapter {
        // Four thumbnails per row.
        recyclerView.layoutManager = GridLayoutManager(this, 4)
        val adapter1 = TakePhotoGridAdapter(
            this,
            photosPaths,
            0,
            maxMum,
            object : TakePhotoGridAdapter.onClickItemListener {
                // adapter() gives the adapter of the visible section, which is the grid being
                // tapped because the other section is GONE.
                override fun click(position: Int) {
                    // Without storage permission the tap is dropped after the request, so the user
                    // has to tap again once it is granted.
                    if (!checkPermissions()) {
                        return
                    }
                    // On the last cell, a list below maxMum opens the chooser with the current
                    // count, for example 3 of 8; a full list previews instead, playing the single
                    // item as a video when maxMum is 1.
                    if (position == adapter()!!.itemCount - 1) {
                        if (photosPaths.size < maxMum) {
                            delegateBase.showDialog(3, photosPaths.size)
                        } else if (photosPaths.size == maxMum) {
                            if (maxMum == 1) {
                                delegateBase.preViewVideo(photosPaths[0])
                            } else {
                                delegateBase.preViewBigPhoto(
                                    photosPaths, position
                                )
                            }
                        }
                    } else {
                        //预览大图
                        if (photosPaths.size == 1 && photosPaths[0].contains(".mp4")) {
                            //播放视频
                            delegateBase.preViewVideo(photosPaths[0])
                        } else {
                            //显示大图
                            delegateBase.preViewBigPhoto(photosPaths, position)
                        }
                    }
                }

                override fun imgDeleteClick(position: Int) {
                    deletePictureFile(position)
                }

            }, true
        )
        recyclerView.adapter = adapter1
        return adapter1

    }


    override fun initPermissionRequest(): IPermissionRequest {
        return PermissionRequestImpl(this)
    }

    /**
     * Returns true when no permission request object exists; otherwise it starts a request and
     * returns false when storage access is missing.
     */
    fun checkPermissions(): Boolean {
        mPermissionRequest?.let {
            if (!it.checkPermissions(PermissionConstant.EXTERNAL_STORAGE)) {
                it.requestPermission(PermissionConstant.EXTERNAL_STORAGE)
                return false
            }
        }
        return true
    }

    /**
     * Chooses the path by the checked radio button rather than by section visibility; subclasses
     * may override it.
     */
    open fun submitClick() {
        if (findViewById<RadioButton>(R.id.rb_quality_result_yes).isChecked) {
            finishSave()
        } else {
            rectifySave()
        }
    }

    private fun addListener() {
        findViewById<TextView>(R.id.tv_bottom_left).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.tv_bottom_right).setOnClickListener {
            submitClick()
        }
        findViewById<RadioGroup>(R.id.radio_choice_quality_result).setOnCheckedChangeListener { _: RadioGroup, checkedId: Int ->
            resetCheckResultLayout(checkedId)
        }
        findViewById<RadioGroup>(R.id.radio_choice_quality).setOnCheckedChangeListener { _: RadioGroup, checkedId: Int ->
            resetFollowLayout(checkedId)
        }
        findViewById<TextView>(R.id.tv_quality_change_type).setOnClickListener {
            // The picker is filled and shown from the getDictionaryList callback; an empty
            // response leaves types empty, so the next tap fetches again.
            if (types.isEmpty()) {
                mPresenter.getDictionaryList("品质核查问题类型")
            } else {
                optionsPickerView!!.show()
            }
        }
        findViewById<TextView>(R.id.tv_quality_change_punish_person).setOnClickListener {
            checkSelectTaskData {
                punishPersonAction(this)
            }
        }
        findViewById<TextView>(R.id.tv_quality_change_head).setOnClickListener {
            checkSelectTaskData {
                headAction(this)
            }
        }
        findViewById<TextView>(R.id.tv_quality_change_follow_person).setOnClickListener {
            checkSelectTaskData {
                followPersonAction(this)
            }
        }
        findViewById<TextView>(R.id.tv_quality_change_follow_time).setOnClickListener {
            choiceTime()
        }
        // Returning true consumes the touch, so while no penalised person is chosen, ACTION_DOWN
        // only shows a toast and the score field gets no focus; other touch actions pass through.
        findViewById<EditText>(R.id.et_quality_change_punish_score).setOnTouchListener { _: View, event: MotionEvent ->
            return@setOnTouchListener !checkPersonName(
                findViewById<TextView>(
                    R.id.tv_quality_change_punish_person
                ).text.toString(), event.action
            )
        }

        findViewById<EditText>(R.id.et_quality_change_head_score).setOnTouchListener { _: View, event: MotionEvent ->
            return@setOnTouchListener !checkPersonName(
                findViewById<TextView>(
                    R.id.tv_quality_change_head
                ).text.toString(), event.action
            )
        }
        // Assigning the array replaces any filters the field already had with this single input
        // filter.
        findViewById<EditText>(R.id.et_quality_change_punish_score).filters =
            arrayOf<InputFilter>(CashierInputFilter().apply {
                pointer_length = 1
            })
        findViewById<EditText>(R.id.et_quality_change_head_score).filters =
            arrayOf<InputFilter>(CashierInputFilter().apply {
                pointer_length = 1
            })

    }

    /**
     * Shows a toast and skips the action when no check item is set.
     */
    private fun checkSelectTaskData(action: () -> Unit) {
        if (selectTaskData == null) {
            CommonToast.getInstance("请先选择核查名称!").show()
        } else {
            action()
        }
    }

    /**
     * return@checkSelectTaskData leaves only the lambda, so a missing forced photo stops the save
     * with a toast.
     */
    private fun finishSave() {
        checkSelectTaskData {
            if (QualitySettingUtil.forcePhoto()) {
                if (mFinishPhotoPaths.isEmpty()) {
                    CommonToast.getInstance("图片不能为空").show()
                    return@checkSelectTaskData
                }
            }
            val des = findViewById<EditText>(R.id.ed_quality_finish_description).text.toString()
            val createTime = TimeUtils.currentTime()
            val data = QualityCheckLocalData(
                createTime,
                des,
                "正常",
                false,
                selectTaskData!!.packageStdId,
                selectTaskData!!.packageBillId,
                mFinishPhotoPaths
            )
            submitData(data, true)
        }
    }


    /**
     * Resets the screen through resetToFirstLoad before the presenter upload; isFinish is true for
     * the normal path and false for rectification.
     */
    open fun submitData(data: QualityCheckLocalData, isFinish: Boolean) {
        resetToFirstLoad()
        mPresenter.uploadCheckData(data, isFinish)
    }


    /**
     * Validation runs in a fixed order and stops at the first failure: item, question type,
     * penalised person, penalty score, head score only if a head was chosen, follow-up person and
     * time only while their rows are visible, then photos when forced.
     */
    fun rectifySave() {
        if (selectTaskData == null) {
            CommonToast.getInstance("核查信息为空!").show()
            return
        }
        val des = getTextByView(
            findViewById(R.id.ed_quality_change_description)
        )
        val typeStr = getTextByView(findViewById(R.id.tv_quality_change_type))
        if (typeStr.isEmpty()) {
            CommonToast.getInstance("问题类别不能为空").show()
            return
        }
        val punishPerson = getTextByView(findViewById(R.id.tv_quality_change_punish_person))
        if (punishPerson.isEmpty()) {
            CommonToast.getInstance("请选择扣罚人").show()
            return
        }
        // Once a penalised person is chosen, the penalty score is required as well.
        if (punishPerson.isNotEmpty()) {
            if (getTextByView(findViewById(R.id.et_quality_change_punish_score)).isEmpty()) {
                CommonToast.getInstance("请输入分值").show()
                return
            }
        }
        val headPerson = getTextByView(findViewById(R.id.tv_quality_change_head))
        if (headPerson.isNotEmpty()) {
            if (getTextByView(findViewById(R.id.et_quality_change_head_score)).isEmpty()) {
                CommonToast.getInstance("请输入分值").show()
                return
            }
        }
        val followPerson =
            getTextByView(findViewById(R.id.tv_quality_change_follow_person))
        // Follow-up fields are required only while their rows are visible, which resetFollowLayout
        // ties to the "yes" review option.
        if (findViewById<LinearLayout>(R.id.follow_name_layout).visibility == View.VISIBLE) {
            if (followPerson.isEmpty()) {
                CommonToast.getInstance("请选择跟进人").show()
                return
            }
        }
        if (findViewById<LinearLayout>(R.id.follow_time_layout).visibility == View.VISIBLE) {
            if (getTextByView(findViewById(R.id.tv_quality_change_follow_time)).isEmpty()) {
                CommonToast.getInstance("请选择跟进时间").show()
                return
            }
        }

        if (QualitySettingUtil.forcePhoto()) {
            if (mRectifyPhotoPaths.isEmpty()) {
                CommonToast.getInstance("图片不能为空").show()
                return
            }
        }
        val punish_score =
            getTextByView(findViewById(R.id.et_quality_change_punish_score))
        val head_person_score =
            getTextByView(findViewById(R.id.et_quality_change_head_score))
        val createTime = TimeUtils.currentTime()//创建时间
        // Review is requested when the "yes" button of the second radio group is checked.
        val is_return_again =
            findViewById<RadioButton>(R.id.rb_quality_change_yes).isChecked //是否需要复核
        // Example: a blank score becomes 0.0, and "2.5" becomes 2.5.
        val punishScore = if (punish_score.isBlank()) 0.0 else punish_score.toDouble()
        val headScore = if (head_person_score.isNotBlank()) head_person_score.toDouble() else 0.0
        val data = QualityCheckLocalData(
            createTime,
            des,
            "整改",
            is_return_again,
            selectTaskData!!.packageStdId,
            selectTaskData!!.packageBillId,
            projectId,
            projectName,
            question_type_id,
            typeStr,
            punishPerson,
            punish_person_id,
            change_head_id,
            headPerson,
            followPerson,
            getTextByView(findViewById(R.id.tv_quality_change_follow_time)),
            follow_person_id,
            mRectifyPhotoPaths,
            punishScore,
            headScore
        )
        submitData(data, false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and results without data are ignored.
        if (resultCode != RESULT_OK || data == null) {
            return
        }
        when (requestCode) {
            // Each of these request codes fills one person field from the SingleLine under "data"
            // and stores its id for the upload.
            1390 -> {
                (data.getSerializableExtra("data") as SingleLine).let {
                    findViewById<TextView>(R.id.tv_quality_change_punish_person).text = it.name
                    punish_person_id = it.id
                }
            }
            1391 -> {
                (data.getSerializableExtra("data") as SingleLine).let {
                    findViewById<TextView>(R.id.tv_quality_change_head).text = it.name
                    change_head_id = it.id
                }
            }
            1392 -> {
                (data.getSerializableExtra("data") as SingleLine).let {
                    findViewById<TextView>(R.id.tv_quality_change_follow_person).text = it.name
                    follow_person_id = it.id
                }

            }
            else -> {
                maxMum = delegateBase.addPathByActivityResult(
                    requestCode, photosList(), adapter(), data
                )
            }
        }
    }

    /**
     * Must use the same visibility test as photosList(), so that the adapter always matches the
     * list it shows.
     */
    fun adapter(): TakePhotoGridAdapter? {
        return if (findViewById<LinearLayout>(R.id.ll_quality_check_rectify).visibility == View.GONE) {
            mFinishGridAdapter
        } else {
            mRectifyGridAdapter
        }
    }


    fun photosList(): MutableList<String> {
        return if (findViewById<LinearLayout>(R.id.ll_quality_check_rectify).visibility == View.GONE) {
            mFinishPhotoPaths
        } else {
            mRectifyPhotoPaths
        }
    }


    /**
     * Removes the first path equal to the one at the position, then refreshes the whole grid; if
     * the same path appears twice, the first copy goes.
     */
    private fun deletePictureFile(position: Int) {
        val path = photosList()[position]
        photosList().remove(path)
        adapter()!!.notifyDataSetChanged()
    }

    /**
     * options1 indexes into types, which matches the picker data because types is only filled
     * while it is empty, with the same list passed to setPicker.
     */
    private fun initQuestionType() {
        optionsPickerView = OptionsPickerBuilder(this@QualityFinishRectifyCheckActivity) { options1, _, _, _ ->
            //返回的分别是三个级别的选中位置
            val type: DictionaryType = types[options1]
            question_type_id = type.id
            findViewById<TextView>(R.id.tv_quality_change_type).text = type.dictValue
        }.isCenterLabel(false)
            .setTitleColor(ActivityCompat.getColor(this, R.color.color_ff333333))
            .setDividerColor(ActivityCompat.getColor(this, R.color.color_ff333333))
            .setTextColorCenter(ActivityCompat.getColor(this, R.color.color_ff333333))
            .setDecorView(null)
            .build()

    }

    /**
     * An empty roleId falls back to the roleId of the check item and marks the pick as a
     * follow-up; the caller must ensure selectTaskData is set, since it is dereferenced with !!.
     */
    internal fun choicePerson(
        orgId: String?,
        roleId: String?,
        requestCode: Int,
        choiceMore: Boolean
    ) {
        val intent = Intent(this@QualityFinishRectifyCheckActivity, ChoiceRoleActivity::class.java)
        intent.putExtra("orgId", orgId)
        if (roleId.isNullOrEmpty()) {
            intent.putExtra("roleId", selectTaskData!!.roleId)
            intent.putExtra("isFollow", true)
        } else {
            intent.putExtra("roleId", roleId)
        }
        intent.putExtra("moreChoice", choiceMore)
        startActivityForResult(intent, requestCode)
    }

    /**
     * An empty input is ignored; a value above maxValue shows a toast and clears the field, so 7.5
     * against 7.0 is cleared.
     */
    private fun compareGrade(inputValue: String, maxValue: Double, edit: EditText) {
        if (inputValue.isEmpty()) {
            return
        } else if (inputValue.toDouble() > maxValue) {
            CommonToast.getInstance("输入值不能超过${maxValue}").show()
            edit.setText("")
        }
    }

    /**
     * Returns false only for an empty name on ACTION_DOWN, which is the case the touch listeners
     * turn into a consumed event.
     */
    private fun checkPersonName(name: String, action: Int): Boolean {
        if (TextUtils.isEmpty(name) && action == MotionEvent.ACTION_DOWN) {
            CommonToast.getInstance("请先选择对应人员").show()
            return false
        }
        return true
    }

    /**
     * The range starts at the current moment and has no end, so past times cannot be picked; the
     * chosen date's milliseconds are formatted into the follow-time field.
     */
    private fun choiceTime() {
        val startDate = Calendar.getInstance()
        startDate.time = Date()
        val pvTime = TimePickerBuilder(
            this
        ) { date, _ ->
            findViewById<TextView>(R.id.tv_quality_change_follow_time).text =
                Utils.getLongParseString(date.time)
        }
            .setType(booleanArrayOf(true, true, true, true, true, true))
            .setOutSideCancelable(false)
            .setRangDate(startDate, null)
            .setLabel("年", "月", "日", "时", "分", "秒")
            .build()
        pvTime.setDate(startDate)
        pvTime.show()
    }

    private fun getTextByView(tv: TextView): String {
        return tv.text.toString()
    }

    /**
     * Appends the results and opens the picker at once; an empty list leaves everything unchanged.
     */
    override fun getDictionaryList(dictionaryList: List<DictionaryType>) {
        if (dictionaryList.isNotEmpty()) {
            types.addAll(dictionaryList)
            optionsPickerView!!.setPicker(dictionaryList)
            optionsPickerView!!.show()
        }
    }

    /**
     * Posts the plain string "refreshList" for EventBus subscribers, then closes the screen.
     */
    override fun uploadSuccess() {
        CommonToast.getInstance("提交成功").show()
        EventBus.getDefault().post("refreshList")
        finish()
    }

    override fun loadError(result: String) {
    }

    /**
     * A nested class, not an inner one, so it carries its own copy of the limit check; grade stays
     * 0.0 until resetGradeHint sets it before attaching the watcher.
     */
    class MyEditTextChange(private val edit: EditText) : EditTextChange() {
        var grade = 0.0
        override fun afterTextChanged(s: Editable?) {
            super.afterTextChanged(s)
            // Clearing the field triggers this callback again with empty text, which returns at
            // once and so ends the chain. Example: with grade 5.0, typing "6" shows a toast and
            // clears the field.
            compareGrade(s.toString(), grade, edit)
        }

        private fun compareGrade(inputValue: String, maxValue: Double, edit: EditText) {
            if (inputValue.isEmpty()) {
                return
            } else if (inputValue.toDouble() > maxValue) {
                CommonToast.getInstance("输入值不能超过${maxValue}").show()
                edit.setText("")
            }
        }
    }
}
