/*
 * Edits and submits the rectification record for one quality-check item, loaded from the local
 * LitePal store by the "dataId" extra and optionally pre-filled from a saved draft. initView reads
 * the item and any draft, fills the form and wires the listeners. initData then asks the presenter
 * for base settings and company users, and their callbacks (querySetting, getUsers) reset the
 * follower fields. Person pickers report back through onActivityResult by request code, while
 * photo and video results go to the ChoiceFile delegate, which updates mPhotoPaths and maxMum.
 * Saving a draft writes or updates a QualityDraft row; submitting validates the form, writes the
 * answers into the item, deletes the draft and posts an EventBus event before finishing.
 */
package com.taldarex.wuye.sas.quality.activity

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.Utils.CashierInputFilter
import com.taldarex.wuye.Utils.ImageCacheUtils
import com.taldarex.wuye.Utils.NetWorkUtils
import com.taldarex.wuye.Utils.UserInfoUtil
import com.taldarex.wuye.Utils.Utils
import com.taldarex.wuye.V2.normalInspection.bean.FragmentTitleBean
import com.taldarex.wuye.V2.system.TimeUtils
import com.taldarex.wuye.V2.works.newInspection.adapter.TakePhotoGridAdapter
import com.taldarex.wuye.permission.IPermissionRequest
import com.taldarex.wuye.permission.PermissionConstant
import com.taldarex.wuye.permission.PermissionRequestImpl
import com.taldarex.wuye.sas.plan.bean.UserInfoBean
import com.taldarex.wuye.sas.quality.bean.DictionaryType
import com.taldarex.wuye.sas.quality.bean.QualityDraft
import com.taldarex.wuye.sas.quality.bean.QualityFile
import com.taldarex.wuye.sas.quality.bean.QualityProjectData
import com.taldarex.wuye.sas.quality.bean.QualitySettingBean
import com.taldarex.wuye.sas.quality.delegate.ChoiceFile
import com.taldarex.wuye.sas.quality.delegate.ChoiceFileImpl
import com.taldarex.wuye.sas.quality.model.QualityProjectModel
import com.taldarex.wuye.sas.quality.presenter.QualityProjectCheckPresenter
import com.taldarex.wuye.sas.quality.util.EditTextChange
import com.taldarex.wuye.sas.quality.util.QualityDbHelper
import com.taldarex.wuye.sas.quality.util.QualitySettingUtil
import com.taldarex.wuye.sas.quality.view.ChoiceRoleView
import com.taldarex.wuye.sas.quality.view.QualityRectifyView
import com.taldarex.wuye.sas.quality.view.QuerySettingView
import com.taldarex.wuye.sas.quality.view.SingleLine
import com.taldarex.wuye.widget.CommonToast
import kotlinx.android.synthetic.main.activity_quality_rectify.*
import org.greenrobot.eventbus.EventBus
import org.litepal.LitePal
import java.util.Calendar
import java.util.Date
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class QualityRectifyActivity : BaseActivity<QualityProjectCheckPresenter>(), QualityRectifyView, QuerySettingView, ChoiceRoleView {
    /**
     * The item being rectified, loaded in initView; almost every handler dereferences it with !!,
     * so it must be loaded before any listener can fire.
     */
    private var projectData: QualityProjectData? = null
    /**
     * Id returned for request code 1391 or restored from the draft; stored as
     * choicePrincipalRoleId on submit.
     */
    private var change_head_id: String? = null
    /**
     * Id returned for request code 1390 or restored from the draft; stored as choiceOperatorId on
     * submit.
     */
    private var punish_person_id: String? = null
    /**
     * Set by the question type picker or restored from the draft, and written as questionTypeId on
     * submit.
     */
    private var question_type_id: String? = null
    /**
     * Only assigned when isFromDraft is true; it is the first draft row found for the item's
     * beanId.
     */
    private var qualityDraft: QualityDraft? = null
    /**
     * Filled by the 1392 picker, by the draft, or by resetFollowName with the first company user.
     */
    private var follow_person_id: String? = null
    /**
     * Cleared by requestUsers before each query and filled by getUsers; only its first entry is
     * ever used.
     */
    private var users: List<UserInfoBean>? = null
    private var isFromDraft = false//是否来源于草稿箱
    /**
     * False when the item has a draft saved by another form, in which case none of the draft's
     * fields are restored and saveDraft converts it to draftType.
     */
    private var isSameDraftType = false
    private val mPhotoPaths = mutableListOf<String>()//所有需要展示的图片地址
    /**
     * savePhotos writes only the paths in mPhotoPaths that are missing here, so reopening a draft
     * does not store its photos twice.
     */
    private val mDBPhotos = mutableListOf<String>()//草稿箱中保存过的地址
    private val draftType = "整改草稿"//记录草稿的类型
    /**
     * Primary key of the item row; falls back to 1 when the extra is absent.
     */
    private var dbPosition = 0L
    private var mPhotoGridAdapter: TakePhotoGridAdapter? = null
    /**
     * Attachment limit handed to the photo grid; it drops to 1 when the only stored attachment is
     * a .mp4 file, and after each pick it is replaced by what the delegate returns.
     */
    private var maxMum = 8
    /**
     * Created lazily, so it is first built on the first grid click or on the first unmatched
     * activity result.
     */
    val delegateBase: ChoiceFile by lazy {
        ChoiceFileImpl(this).apply {
            setMaxDuration(15)
        }
    }

    override fun initView() {
        // The same value is later used as the row id for projectData.update in saveDraft and
        // commitData.
        dbPosition = intent.getLongExtra("dataId", 1)
        //查询数据
        projectData = LitePal.find(QualityProjectData::class.java, dbPosition)
        tv_quality_change_project_name.text = projectData!!.projectName
        // A score row only appears when its maximum is positive; the hint then shows that maximum,
        // e.g. grade 5.0 gives a range of 0 to 5.0.
        if (projectData!!.grade != null && projectData!!.grade!! > 0) {
            tv_quality_change_punish_score_hint.text = "扣分（0-${projectData!!.grade}分）"
            tv_quality_change_punish_score_layout.visibility = View.VISIBLE
        } else {
            tv_quality_change_punish_score_layout.visibility = View.GONE
        }
        if (projectData!!.principalGrade != null && projectData!!.principalGrade!! > 0) {
            tv_quality_change_head_score_hint.text = "负责人扣分（0-${projectData!!.principalGrade}分）"
            tv_quality_change_head_layout.visibility = View.VISIBLE
        } else {
            tv_quality_change_head_layout.visibility = View.GONE
        }
        // saveDraft sets this flag on the item when it creates a new draft, so the next opening
        // takes the draft branch.
        isFromDraft = projectData!!.saveDraft!!
        if (isFromDraft) {
            // Takes the first draft matching the item's beanId.
            qualityDraft = QualityDbHelper.getInstance().queryQualityDraft(projectData!!.beanId!!)[0]
            isSameDraftType = qualityDraft!!.dataType == draftType
            if (isSameDraftType) {
                // Restores the radio choice and the follower rows that go with it before the text
                // fields.
                if (qualityDraft!!.isRectify!!) {
                    radio_choice_quality.check(com.taldarex.saas.R.id.rb_quality_change_yes)
                    follow_name_layout.visibility = View.VISIBLE
                    follow_time_layout.visibility = View.VISIBLE
                } else {
                    radio_choice_quality.check(R.id.rb_quality_change_no)
                    follow_name_layout.visibility = View.GONE
                    follow_time_layout.visibility = View.GONE
                }
                tv_quality_change_project_name.text = qualityDraft?.projectName
                ed_quality_change_description.setText(qualityDraft?.memo)
                tv_quality_change_type.text = qualityDraft?.questionType
                question_type_id = qualityDraft?.questionTypeId
                tv_quality_change_punish_person.text = qualityDraft?.choiceOperatorName
                // Scores are stored as numbers in the draft and written back as text; saveDraft
                // stores 0.0 for an empty score field.
                et_quality_change_punish_score.setText("${qualityDraft?.inputOperatorGrade}")
                punish_person_id = qualityDraft?.choiceOperatorId
                tv_quality_change_head.text = qualityDraft?.choicePrincipalRoleName
                et_quality_change_head_score.setText("${qualityDraft?.inputPrincipalGrade}")
                change_head_id = qualityDraft?.choicePrincipalRoleId
                tv_quality_change_follow_person.text = qualityDraft?.followerName
                tv_quality_change_follow_time.text = qualityDraft?.followerTime
                follow_person_id = qualityDraft?.followerId
                //草稿箱中数据设置过来
                val queryFiles = QualityDbHelper.getInstance().queryUnUploadQualityFiles(projectData!!.beanId!!)
                if (queryFiles.isNotEmpty()) {
                    for (item in queryFiles) {
                        mPhotoPaths.add(item.localUrl!!)
                        mDBPhotos.add(item.localUrl!!)

                        // A single video fills the grid by itself, so the limit drops to 1; a
                        // video among other files leaves the limit unchanged.
                        if (queryFiles.size == 1 && item.localUrl!!.endsWith(".mp4")) {
                            maxMum = 1
                        }
                    }
                }
            } else {
                // Draft from another form: only the default radio state is applied and the form
                // starts empty.
                radio_choice_quality.check(com.taldarex.saas.R.id.rb_quality_change_yes)
                follow_name_layout.visibility = View.VISIBLE
                follow_time_layout.visibility = View.VISIBLE
            }
        } else {
            //首次进入编辑
            radio_choice_quality.check(com.taldarex.saas.R.id.rb_quality_change_yes)
            follow_name_layout.visibility = View.VISIBLE
            follow_time_layout.visibility = View.VISIBLE
        }

        // The grid must be built after the draft files set maxMum, because the adapter receives
        // that value at construction.
        setPictureRecyclerView()
        addListener()
        initQuestionType()
    }

    override fun initPresenter() {
        super.initPresenter()
        // The presenter is built here with a fresh model and this activity as its view, before
        // initData calls into it.
        mPresenter = QualityProjectCheckPresenter()
        mPresenter.initPresenter(QualityProjectModel(), this)
    }

    override fun initData() {
        // Both requests answer through callbacks, querySetting and getUsers, which can arrive in
        // either order.
        mPresenter.queryQualityBaseSetting()
        requestUsers()
    }

    private fun addListener() {
        tv_quality_change_save.setOnClickListener {
            saveDraft()
        }
        tv_quality_change_edit.setOnClickListener {
            commitData()
        }
        // With a connection and no types loaded yet, the dictionary is requested and
        // getDictionaryList shows the picker once it arrives; once types are cached, the picker
        // opens directly.
        tv_quality_change_type.setOnClickListener {
            if (checkNetwork()) {
                if (types.isEmpty()) {
                    mPresenter.getDictionaryList("品质核查问题类型")
                    return@setOnClickListener
                }
            }
            if (types.isEmpty()) return@setOnClickListener
            optionsPickerView!!.show()
        }
        tv_quality_change_punish_person.setOnClickListener {
            // Each request code selects the matching branch in onActivityResult; only the punished
            // person allows choosing several people.
            choicePerson(projectData!!.orgId!!, projectData!!.roleId!!,
                1390, true
            )
        }
        tv_quality_change_head.setOnClickListener {
            choicePerson(projectData!!.orgId!!, projectData!!.principalRoleId!!,
                1391, false)
        }
        tv_quality_change_follow_person.setOnClickListener {
            // Passing a null roleId makes choicePerson send the item's roleId together with the
            // isFollow flag.
            choicePerson(projectData!!.orgId!!, null, 1392, false)
        }

        tv_quality_change_follow_time.setOnClickListener {
            choiceTime()
        }
        //未选择人员时拦截输入
        et_quality_change_punish_score.setOnTouchListener { _, event ->
            !checkPersonName(tv_quality_change_punish_person.text.toString(), event.action)
        }
        // Returning true consumes the touch. Only ACTION_DOWN with an empty person name is
        // blocked, which keeps the score field from taking focus until someone is chosen.
        et_quality_change_head_score.setOnTouchListener { _, event ->
            !checkPersonName(tv_quality_change_head.text.toString(), event.action)
        }
        // Each score field gets its own filter instance, both with pointer_length set to 1.
        et_quality_change_punish_score.filters = arrayOf(CashierInputFilter().apply {
            pointer_length = 1
        })
        et_quality_change_head_score.filters = arrayOf(CashierInputFilter().apply {
            pointer_length = 1
        })

        // With updateGrade the scores are editable but capped by compareGrade; otherwise both
        // fields are disabled and set to the full maximum.
        if (projectData!!.updateGrade!!) {
            et_quality_change_punish_score.addTextChangedListener(object : EditTextChange() {
                override fun afterTextChanged(s: Editable?) {
                    super.afterTextChanged(s)
                    compareGrade(s.toString(), projectData!!.grade!!, et_quality_change_punish_score)
                }
            })

            et_quality_change_head_score.addTextChangedListener(object : EditTextChange() {
                override fun afterTextChanged(s: Editable?) {
                    super.afterTextChanged(s)
                    compareGrade(s.toString(), projectData!!.principalGrade!!, et_quality_change_head_score)
                }
            })
        }else{
            //不可更改分值
            et_quality_change_punish_score.isEnabled = false
            et_quality_change_head_score.isEnabled = false
            // addListener runs after the draft fill in initView, so these values replace any
            // scores restored from a draft.
            projectData!!.grade?.let { et_quality_change_punish_score.setText("$it") }
            projectData!!.principalGrade?.let { et_quality_change_head_score.setText("$it") }
        }
        // Each change of the radio choice recomputes which follower rows are visible.
        radio_choice_quality.setOnCheckedChangeListener { _, checkedId ->
            resetFollowLayout(checkedId)
        }
    }

    /**
     * Example: maximum 5.0 and input "6" gives 6.0 > 5.0, so a toast is shown and the field is
     * cleared; the clear fires afterTextChanged again with empty text, which the isNotEmpty check
     * ignores.
     */
    private fun compareGrade(inputValue: String, maxValue: Double, edit: EditText) {
        if (inputValue.isNotEmpty() && inputValue.toDouble() > maxValue) {
            CommonToast.getInstance("输入值不能超过$maxValue").show()
            edit.setText("")
        }
    }

    /**
     * Returns false only when the name is empty on ACTION_DOWN, and the caller turns that into
     * consuming the event.
     */
    private fun checkPersonName(name: String, action: Int): Boolean {
        if (TextUtils.isEmpty(name) && action == MotionEvent.ACTION_DOWN) {
            CommonToast.getInstance("请先选择对应人员").show()
            return false
        }
        return true
    }

    /**
     * Does nothing offline. The "moreNames" extra always carries the punished person's text,
     * whichever picker is opened.
     */
    private fun choicePerson(orgId: String, roleId: String?, requestCode: Int, choiceMore: Boolean) {
        if (checkNetwork()) {
            val intent = Intent(this, ChoiceRoleActivity::class.java)
            intent.putExtra("orgId", orgId)
            if (roleId.isNullOrEmpty()) {
                intent.putExtra("roleId", projectData!!.roleId)
                intent.putExtra("isFollow", true)
            } else {
                intent.putExtra("roleId", roleId)
            }
            intent.putExtra("moreNames", tv_quality_change_punish_person.text.toString())
            intent.putExtra("moreChoice", choiceMore)
            startActivityForResult(intent, requestCode)
        }
    }

    private fun checkNetwork(): Boolean {
        if (!NetWorkUtils.isNetConnected(this)) {
            CommonToast.getInstance("没有网络，请稍后再试").show()
            return false
        }
        return true
    }

    /**
     * The checks run in order and stop at the first failure with a toast: question type, punished
     * person and score, head score when a head is chosen, then the visible follower rows, then the
     * forced photo rule.
     */
    private fun commitData() {
        if (tv_quality_change_type.length() == 0) {
            CommonToast.getInstance("问题类别不能为空").show()
            return
        }
        // The description is captured before the coroutine and is not required here, unlike in
        // saveDraft.
        val description = ed_quality_change_description.getTextByView()

        if (tv_quality_change_punish_person.text.toString().isEmpty()) {
            CommonToast.getInstance("请选择扣罚人").show()
            return
        } else if (tv_quality_change_punish_person.text.toString().isNotEmpty() && et_quality_change_punish_score.getTextByView().isEmpty()) {
            CommonToast.getInstance("请输入分值").show()
            return
        }
        // Choosing a head is optional, but once chosen its score is required.
        if (tv_quality_change_head.getTextByView().isNotEmpty() && et_quality_change_head_score.getTextByView().isEmpty()) {
            CommonToast.getInstance("请输入分值").show()
            return
        }
        val followPerson = tv_quality_change_follow_person.getTextByView()
        // Whether the follower is required depends on the visibility set by resetFollowLayout.
        if (follow_name_layout.visibility == View.VISIBLE && followPerson.isEmpty()) {
            CommonToast.getInstance("请选择跟进人").show()
            return
        }
        if (follow_time_layout.visibility == View.VISIBLE) {
            val followTime = tv_quality_change_follow_time.getTextByView()
            if (followTime.isEmpty()) {
                CommonToast.getInstance("请选择跟进时间").show()
                return
            }
        }

        if (QualitySettingUtil.forcePhoto() && mPhotoPaths.isEmpty()) {
            CommonToast.getInstance("图片不能为空").show()
            return
        }

        resetToFirstLoad()
        startLoading()
        // Runs on the main dispatcher, so photo rows are stored first; after that the item is
        // updated, the draft is deleted, the event is posted and the screen closes.
        CoroutineScope(EmptyCoroutineContext).launch(Dispatchers.Main) {
            savePhotos()
            projectData!!.apply {
                memo = description
                questionTypeName = tv_quality_change_type.getTextByView()
                choiceOperatorName = tv_quality_change_punish_person.getTextByView()
                // The validation above ensures this field is not empty; an empty head score is
                // stored as null.
                inputOperatorGrade = et_quality_change_punish_score.getTextByView().toDouble()
                inputPrincipalGrade = if (et_quality_change_head_score.getTextByView().isEmpty()) null
                else et_quality_change_head_score.getTextByView().toDouble()
                choicePrincipalRoleName = tv_quality_change_head.getTextByView()
                followerName = tv_quality_change_follow_person.getTextByView()
                followerTime = tv_quality_change_follow_time.getTextByView()

                finishTime = TimeUtils.currentTime()
                finishType = "rectify"
                choiceOperatorId = punish_person_id
                choicePrincipalRoleId = change_head_id
                followerId = follow_person_id
                isRectify = rb_quality_change_yes.isChecked

                questionTypeName = tv_quality_change_type.getTextByView()
                questionTypeId = question_type_id
                // the draft is deleted below, so the item no longer has one
                setToDefault("saveDraft")

                // Writes the changed fields back to the item row with its own id.
                update(id!!)
            }
            //删除草稿箱中的数据
            if (isFromDraft) {
                LitePal.delete(QualityDraft::class.java, qualityDraft!!.id!!)
            }
            // The event carries the "change" tag and is posted only after the item and draft rows
            // are written.
            EventBus.getDefault().post(FragmentTitleBean(null, 0, true, true, "change"))
            stopLoading()
            finish()
        }
    }

    /**
     * Unlike commitData, a draft needs a description but no person, type or follower; empty score
     * fields are stored as 0.0.
     */
    private fun saveDraft() {
        val description = ed_quality_change_description.text.toString()
        val projectName = tv_quality_change_project_name.text.toString()
        val dataId = projectData!!.beanId
        if (TextUtils.isEmpty(description)) {
            CommonToast.getInstance("描述信息不能为空").show()
            return
        }
        if (QualitySettingUtil.forcePhoto() && mPhotoPaths.isEmpty()) {
            CommonToast.getInstance("图片不能为空").show()
            return
        }
        val isRectify = rb_quality_change_yes.isChecked
        val punish = et_quality_change_punish_score.getTextByView()
        val punishScore = if (TextUtils.isEmpty(punish)) 0.0 else punish.toDouble()
        val head = et_quality_change_head_score.getTextByView()
        val headScore = if (TextUtils.isEmpty(head)) 0.0 else head.toDouble()
        //保存草稿
        if (isFromDraft) {
            // A draft from another form is switched to draftType and its file rows are removed.
            // Because mDBPhotos stays empty in that case, savePhotos then stores every current
            // path.
            if (!isSameDraftType) {
                //修改草稿类型
                qualityDraft!!.apply {
                    dataType = draftType
                }
                deleteFileDB(dataId!!)
            }
            // Updates the existing draft row in place by its id.
            qualityDraft!!.apply {
                memo = description
                this.isRectify = isRectify
                questionType = tv_quality_change_type.getTextByView()
                questionTypeId = question_type_id
                choiceOperatorName = tv_quality_change_punish_person.getTextByView()
                choiceOperatorId = punish_person_id
                inputOperatorGrade = punishScore
                inputPrincipalGrade = headScore
                choicePrincipalRoleName = tv_quality_change_head.getTextByView()
                choicePrincipalRoleId = change_head_id
                followerName = tv_quality_change_follow_person.getTextByView()
                followerId = follow_person_id
                followerTime = tv_quality_change_follow_time.getTextByView()
                update(id!!)
            }
        } else {
            // A new draft row. The item is flagged afterwards, so the next opening reads this
            // draft back through queryQualityDraft.
            QualityDraft(
                projectName,
                description,
                0L,
                draftType,
                dataId,
                isRectify,
                tv_quality_change_type.getTextByView(),
                tv_quality_change_punish_person.getTextByView(),
                punish_person_id,
                punishScore,
                headScore,
                tv_quality_change_head.getTextByView(),
                change_head_id,
                tv_quality_change_follow_person.getTextByView(),
                follow_person_id,
                tv_quality_change_follow_time.getTextByView(),
                question_type_id
            ).save()
            projectData!!.apply { saveDraft = true }
            projectData!!.update(projectData!!.id!!)
        }
        // Photos are stored after the draft row, then the screen closes without setting a result.
        savePhotos()
        finish()
    }

    /**
     * For an item that has no draft, every path is stored. For a draft, only the paths added in
     * this session are stored.
     */
    private fun savePhotos() {
        for (item in mPhotoPaths) {
            if (isFromDraft) {
                if (!mDBPhotos.contains(item)) {
                    saveQualityFile(item, projectData!!.beanId!!)
                }
            } else {
                saveQualityFile(item, projectData!!.beanId!!)
            }
        }
    }

    /**
     * The file is compressed first; the row keeps the original path as the URL but records the
     * compressed file's length and name, along with the current authorization value.
     */
    private fun saveQualityFile(url: String, id: String) {
        //压缩文件
        val file = ImageCacheUtils.imageCompressorNoSave(url)
        QualityFile(url, UserInfoUtil.getInstance().getAuthorization(), id,
            file.length(), file.name).save()
    }

    private fun TextView.getTextByView(): String {
        return this.text.toString()
    }

    private fun deleteFileDB(id: String) {
        QualityDbHelper.getInstance().deleteFileByProjectId(id)
    }

    /**
     * 设置图片显示控件
     */
    private fun setPictureRecyclerView() {
        // Grid with four columns; the adapter shares mPhotoPaths, so changes to the list show
        // after a notify.
        quality_change_recycler.layoutManager = GridLayoutManager(this, 4)
        mPhotoGridAdapter = TakePhotoGridAdapter(this, mPhotoPaths, 0, maxMum,
            object : TakePhotoGridAdapter.onClickItemListener {
                override fun click(position: Int) {
                    if (!checkPermissions()) {
                        return
                    }
                    // The last cell opens the picker while below the limit, e.g. maxMum 8 with 3
                    // paths calls showDialog(3, 3). At the limit the same cell previews the video
                    // (limit 1) or the photos.
                    if (position == mPhotoGridAdapter!!.itemCount - 1) {
                        if (mPhotoPaths.size < maxMum) {
                            delegateBase.showDialog(3, mPhotoPaths.size)
                        } else if (mPhotoPaths.size == maxMum) {
                            if (maxMum == 1) {
                                delegateBase.preViewVideo(mPhotoPaths[0])
                            } else {//预览图片
                                delegateBase.preViewBigPhoto(mPhotoPaths, position)
                            }
                        }
                    } else {
                        // Any other cell previews a lone .mp4 as a video and everything else as
                        // the photo gallery.
                        if (mPhotoPaths.size == 1 && mPhotoPaths[0].contains(".mp4")) {
                            delegateBase.preViewVideo(mPhotoPaths[0])
                        } else {
                            delegateBase.preViewBigPhoto(mPhotoPaths, position)
                        }
                    }
                }

                override fun imgDeleteClick(position: Int) {
                    deletePictureFile(position)
                    // Passes the current maxMum back to the adapter after the list shrinks.
                    mPhotoGridAdapter!!.resetMaxNum(maxMum)
                }
            }, true)
        quality_change_recycler.adapter = mPhotoGridAdapter
    }

    override fun initPermissionRequest(): IPermissionRequest = PermissionRequestImpl(this)

    /**
     * Returns true when no permission request object exists; otherwise asks for storage permission
     * and returns false, and the click that triggered it is dropped.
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
     * The path is removed from the list and the grid at once; its QualityFile row is deleted by
     * localUrl on the IO dispatcher, and this matches nothing if the photo was never saved.
     */
    private fun deletePictureFile(position: Int) {
        val path = mPhotoPaths[position]
        mPhotoPaths.remove(path)
        mPhotoGridAdapter!!.notifyDataSetChanged()
        CoroutineScope(EmptyCoroutineContext).launch(Dispatchers.IO) {
            //删除本地保存的文件记录
            LitePal.deleteAll(QualityFile::class.java, "localUrl = ?", path)
        }
    }

    /**
     * Built once in initQuestionType; it has no data until getDictionaryList calls setPicker.
     */
    private var optionsPickerView: OptionsPickerView<DictionaryType>? = null
    private var types = mutableListOf<DictionaryType>()
    private fun initQuestionType() {
        // The selected index maps into types, which getDictionaryList filled in the same order as
        // the list it gave to setPicker.
        optionsPickerView = OptionsPickerBuilder(this) { options1, _, _, _ ->
            val data = types[options1]
            question_type_id = data.id
            tv_quality_change_type.text = data.dictValue
        }
            .isCenterLabel(false)
            .setTitleColor(ActivityCompat.getColor(this, R.color.color_ff333333))
            .setDividerColor(ActivityCompat.getColor(this, R.color.color_ff333333))
            .setTextColorCenter(ActivityCompat.getColor(this, R.color.color_ff333333))
            .setDecorView(null)
            .build()
    }

    /**
     * All six date and time fields are shown, the range starts at the current moment with no upper
     * bound, and the chosen date is formatted by Utils.getLongParseString.
     */
    private fun choiceTime() {
        val instance = Calendar.getInstance()
        instance.time = Date()
        val timePicker = TimePickerBuilder(this) { date, _ ->
            val timeStr = Utils.getLongParseString(date.time)
            tv_quality_change_follow_time.text = timeStr
        }.setType(booleanArrayOf(true, true, true, true, true, true))
            .setOutSideCancelable(false)
            .setRangDate(instance, null)
            .setLabel("年", "月", "日", "时", "分", "秒")
            .build()
        timePicker.setDate(instance)
        timePicker.show()
    }

    override fun getLayoutId(): Int = R.layout.activity_quality_rectify

    /**
     * New types are appended and shown at once; an empty result leaves types empty, so the next
     * tap asks the server again.
     */
    override fun getDictionaryList(it: List<DictionaryType>) {
        if (it.isNotEmpty()) {
            types.addAll(it)
            optionsPickerView!!.setPicker(it)
            optionsPickerView!!.show()
        }
    }


    /**
     * Only successful results that carry data are handled. Codes 1390 to 1392 read a SingleLine
     * from the "data" extra; any other code goes to the delegate, whose return value becomes the
     * new attachment limit.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {

            when (requestCode) {
                1390 -> {
                    val singleLine = data.getSerializableExtra("data") as SingleLine
                    tv_quality_change_punish_person.text = singleLine.name
                    punish_person_id = singleLine.id
                }
                1391 -> {
                    val singleLine = data.getSerializableExtra("data") as SingleLine
                    tv_quality_change_head.text = singleLine.name
                    change_head_id = singleLine.id
                }
                1392 -> {
                    val singleLine = data.getSerializableExtra("data") as SingleLine
                    tv_quality_change_follow_person.text = singleLine.name
                    follow_person_id = singleLine.id
                }
                else -> maxMum = delegateBase.addPathByActivityResult(requestCode, mPhotoPaths, mPhotoGridAdapter, data)
            }
        }
    }

    override fun querySettingError(data: String) {

    }

    /**
     * Once the settings arrive, the follower rows are recomputed for the current radio choice, and
     * a default follower is filled in if the users are already loaded.
     */
    override fun querySetting(data: QualitySettingBean?) {
        resetFollowLayout(radio_choice_quality.checkedRadioButtonId)
        resetFollowName()
    }

    /**
     * Both rows are hidden first. With the "负责人派单" process node, a yes choice shows only the
     * follow time; without it, a yes choice shows both rows. A no choice leaves both hidden.
     */
    private fun resetFollowLayout(checkedId: Int) {
        val findItem = QualitySettingUtil.getProcessNodes().contains("负责人派单")
        follow_name_layout.visibility = View.GONE
        follow_time_layout.visibility = View.GONE
        if (findItem) {
            when (checkedId) {
                com.taldarex.saas.R.id.rb_quality_change_yes -> {
                    follow_name_layout.visibility = View.GONE
                    follow_time_layout.visibility = View.VISIBLE

                }
            }
        } else {
            when (checkedId) {
                com.taldarex.saas.R.id.rb_quality_change_yes -> {
                    follow_name_layout.visibility = View.VISIBLE
                    follow_time_layout.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Skipped for items that have a draft and when the role or org id is blank; otherwise users is
     * cleared before the company users are requested.
     */
    private fun requestUsers(showLoadingDialog: Boolean = false) {
        val roleId = projectData!!.roleId
        val orgId = projectData!!.orgId
        if (isFromDraft) return
        if (roleId.isNullOrBlank() || orgId.isNullOrBlank()) return
        users = null
        mPresenter.queryCompanyUsers(orgId, showLoadingDialog)
    }

    override fun getUsers(users: List<UserInfoBean>?) {
        this.users = users
        resetFollowName()
    }

    /**
     * Fills in the first user only for items without a draft and only while the follower row is
     * visible; getUsers and querySetting both call this because either response may come last.
     */
    private fun resetFollowName() {
        if (isFromDraft || users.isNullOrEmpty()) return
        if (follow_name_layout.visibility == View.VISIBLE) {
            users!![0].also {
                tv_quality_change_follow_person.text = it.name
                follow_person_id = it.id
            }
        }
    }

}
