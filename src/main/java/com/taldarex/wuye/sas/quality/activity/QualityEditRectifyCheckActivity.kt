/*
 * Reopens an existing rectification check for editing. It fills the inherited form from intent
 * extras and later turns the submitted form data into a JSON update sent through the presenter.
 * initView runs the base setup and then putOldData. The photo list received at open is kept in
 * oldFileDocs, so that submitData can give each unchanged photo path its original fileId back.
 * When the presenter reports success, updateFinishRectifyData shows a toast, returns RESULT_OK and
 * closes the screen.
 */
package com.taldarex.wuye.sas.quality.activity

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.works.work_order.bean.FileInfoBean
import com.taldarex.wuye.sas.quality.bean.QualityCheckLocalData
import com.taldarex.wuye.sas.quality.bean.QualityPerson
import com.taldarex.wuye.sas.quality.presenter.QualityProjectCheckPresenter
import com.taldarex.wuye.sas.quality.util.QualityRequestHelper
import com.taldarex.wuye.sas.quality.view.UpdateQualityRectifyView
import com.taldarex.wuye.widget.CommonToast

/**
 * 修改整改
 */
class QualityEditRectifyCheckActivity : QualityRectifyBySettingActivity(), UpdateQualityRectifyView {
    /**
     * These are the files passed in when the screen opened. submitData matches them by path to
     * reuse their fileId.
     */
    private val oldFileDocs = mutableListOf<FileInfoBean>()
    /**
     * This is the record being edited, and every request sends it as "id". It stays empty when the
     * extra is absent.
     */
    private var id = ""

    /**
     * This overrides the base flag, setting it to false for this screen.
     */
    override var isRequestUsersEnable: Boolean = false
    override fun initView() {
        super.initView()
        // The prefill runs only after the base initialisation has completed.
        putOldData()
    }

    /**
     * Any finishResults other than 正常, including a missing extra, selects the "no" button. In that
     * case the memo goes into the change description field instead of the finish description
     * field.
     */
    override fun resetRectifyLayout() {
        val newFinishResults = intent.getStringExtra("finishResults")
        val newGenerateZg = intent.getBooleanExtra("generateZg", false)
        val newMemo = intent.getStringExtra("memo")

        // Task selection is hidden and the result section is shown, because an edit starts from an
        // existing result.
        findViewById<LinearLayout>(R.id.select_task_layout).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_check_result_layout).visibility = View.VISIBLE

        //整改结果
        if (newFinishResults == "正常") {
            findViewById<RadioGroup>(R.id.radio_choice_quality_result).check(R.id.rb_quality_result_yes)
            resetCheckResultLayout(R.id.rb_quality_result_yes)
            findViewById<EditText>(R.id.ed_quality_finish_description).setText(newMemo)
        } else {
            findViewById<RadioGroup>(R.id.radio_choice_quality_result).check(R.id.rb_quality_result_no)
            resetCheckResultLayout(R.id.rb_quality_result_no)
            findViewById<EditText>(R.id.ed_quality_change_description).setText(newMemo)
        }
        //是否生成整改
        if (newGenerateZg) {
            findViewById<RadioGroup>(R.id.radio_choice_quality).check(R.id.rb_quality_change_yes)
            resetFollowLayout(R.id.rb_quality_change_yes)
        } else {
            findViewById<RadioGroup>(R.id.radio_choice_quality).check(R.id.rb_quality_change_no)
            resetFollowLayout(R.id.rb_quality_change_no)
        }
    }

    private fun putOldData() {
        id = intent.getStringExtra("id") ?: ""
        // A missing or wrongly typed extra gives null through the safe cast, and the grade loop is
        // then skipped.
        val gradeList = intent.getSerializableExtra("gradeList") as? ArrayList<QualityPerson>
        val grade = gradeList
        val problemId = intent.getStringExtra("problemId")
        val problemName = intent.getStringExtra("problemName")
        val followId = intent.getStringExtra("followId")
        val followName = intent.getStringExtra("followName")
        val planEndDate = intent.getStringExtra("planEndDate")
        val fileDocs = intent.getSerializableExtra("fileDocs") as? ArrayList<FileInfoBean>
        //问题类型
        if (!problemId.isNullOrBlank() && !problemName.isNullOrBlank()) {
            // The problem type is restored only when both its id and its name are present.
            question_type_id = problemId
            findViewById<TextView>(R.id.tv_quality_change_type).text = problemName
        }
        //负责人 扣分人 扣分
        var principalId = StringBuilder()
        var operatorName = StringBuilder()
        grade?.run {
            grade.forEach {
                if (it.type == "管理人") {
                    //负责人
                    findViewById<TextView>(R.id.tv_quality_change_head).text = it.personName
                    //负责人扣分
                    findViewById<EditText>(R.id.et_quality_change_head_score).setText(it.grade)
                    change_head_id = it.id
                } else {
                    //扣分人扣分
                    findViewById<EditText>(R.id.et_quality_change_punish_score).setText(it.grade)
                    operatorName.append(it.personName).append(",")
                    principalId.append(it.id).append(",")
                }
            }
        }
        var newPrincipalId = principalId.toString()
        var newOperatorName = operatorName.toString()
        //扣分人信息
        if (newPrincipalId.isNotBlank() && newOperatorName.isNotBlank()) {
            // The trailing comma is dropped, so "A,B," becomes "A,B" and "1,2," becomes "1,2".
            findViewById<TextView>(R.id.tv_quality_change_punish_person).text = newOperatorName.substring(0, newOperatorName.length - 1)
            newPrincipalId = newPrincipalId.substring(0, newPrincipalId.length - 1)
            punish_person_id = newPrincipalId
        }
        //照片
        if (!fileDocs.isNullOrEmpty()) {
            //本地数据
            oldFileDocs.addAll(fileDocs)
            //展示数据
            photosList().addAll(fileDocs.map { it.path })
        }
        //跟踪人
        if (!followId.isNullOrBlank() && !followName.isNullOrBlank()) {
            // The follower is restored only when both its id and its name are present.
            follow_person_id = followId
            findViewById<TextView>(R.id.tv_quality_change_follow_person).text = followName
        }
        //跟踪时间
        if (!planEndDate.isNullOrBlank()) {
            findViewById<TextView>(R.id.tv_quality_change_follow_time).text = planEndDate
        }
    }

    /**
     * This builds the update request from the form data. Finished rectifications send a short
     * payload; other rectifications also send the problem, grading and follow-up fields.
     */
    override fun submitData(data: QualityCheckLocalData, isFinish: Boolean) {
        //照片网络地址准备上传Json数组
        val fileInfos = arrayListOf<FileInfoBean>()
        data.paths.forEach {
            // Each submitted path becomes a new FileInfoBean with no fileId yet.
            fileInfos.add(FileInfoBean().apply { path = it })
        }
        //匹配fileId
        fileInfos.forEach { newItem ->
            oldFileDocs.forEach {
                // A path that equals an old file's path takes that file's fileId, while newly
                // added photos keep the default. If several old entries share a path, the last one
                // wins.
                if (newItem.path == it.path) {
                    newItem.fileId = it.fileId
                }
            }
        }
        //准备参数
        val jsonObject = JsonObject()
        jsonObject.addProperty("id", id)
        jsonObject.addProperty("projectId", data.projectId)
        jsonObject.addProperty("projectName", data.projectName)
        jsonObject.addProperty("finishResults", data.finishResults)
        if (!data.memo.isNullOrBlank()) {
            // The memo key is left out entirely when the memo is blank.
            jsonObject.addProperty("memo", data.memo)
        }
        //已整改
        if (isFinish) {
            // A finished rectification sends only id, project, result, memo and files, and returns
            // before any follow-up fields are added.
            resetToFirstLoad()
            (mPresenter as QualityProjectCheckPresenter).updateFinishRectifyData(jsonObject, fileInfos)
            return
        }
        //未整改，提交，考核项目生成整改，是否整改
        jsonObject.addProperty("generateZg", data.generateZg)
        //指定扣分类别
        val punishType = JsonArray()
        // Gson stores a null problemId or problemName as JSON null rather than leaving the key
        // out.
        jsonObject.addProperty("problemId", data.problemId)
        jsonObject.addProperty("problemName", data.problemName)
        //执行人扣分登记
        if (!data.choiceOperatorId.isNullOrEmpty() && !data.choiceOperatorName.isNullOrBlank()) {
            val split = "执行人"
            // The ids and names are split on commas and paired by index, so the name list must
            // have at least as many entries as the id list. Every executor gets the same
            // inputOperatorGrade.
            val idArray = data.choiceOperatorId!!.split(",")
            val nameArray = data.choiceOperatorName!!.split(",")
            for (index in idArray.indices) {
                val jsonObject = QualityRequestHelper.getRoleJson(idArray[index], nameArray[index], split, data.inputOperatorGrade!!.toString())
                punishType.add(jsonObject)
            }
            //责任人
            if (!data.choicePrincipalRoleId.isNullOrEmpty()) {
                // The manager entry is added only inside the executor branch, so with no executors
                // selected there is no gradeList at all.
                val jsonObject = QualityRequestHelper.getRoleJson(data.choicePrincipalRoleId!!, data.choicePrincipalRoleName!!, "管理人", data.inputPrincipalGrade!!.toString())
                punishType.add(jsonObject)
            }
            //扣分数
            jsonObject.addProperty("grade", data.inputOperatorGrade)
            //扣分类型
            jsonObject.add("gradeList", punishType)
        }
        //跟踪人
        if (data.followerId.isNullOrBlank()) {
            // Follower fields are sent when either the id or the name is non-blank. A blank id
            // together with a name still sends followId, carrying the blank or null value.
            if (!data.followerName.isNullOrBlank()) {
                jsonObject.addProperty("followId", data.followerId)
                jsonObject.addProperty("followName", data.followerName)
            }
        } else {
            jsonObject.addProperty("followId", data.followerId)
            jsonObject.addProperty("followName", data.followerName)
        }
        //跟踪时间
        if (!data.followerTime.isNullOrBlank()) {
            jsonObject.addProperty("planEndDate", data.followerTime)
        }
        // Both submit paths call resetToFirstLoad before the presenter request.
        resetToFirstLoad()
        (mPresenter as QualityProjectCheckPresenter).updateFinishRectifyData(jsonObject, fileInfos)
    }

    override fun updateFinishRectifyData(data: String) {
        CommonToast.getInstance("修改成功!").show()
        // RESULT_OK is reported to the launching screen before this one finishes.
        setResult(Activity.RESULT_OK)
        finish()
    }
}
