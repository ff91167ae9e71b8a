/*
 * Extends the finish-rectify check screen so that check items passed in the intent can be picked
 * from a list, and the follow-up person fields follow the process node list from
 * QualitySettingUtil and the company user list. initData asks the presenter for the base setting
 * and, when a task is selected, for the company users. The replies come back through querySetting
 * and getUsers. Both end in resetFollowName, which fills the follow person from the first user
 * only while the follow-name row is visible, so the result is the same whichever reply arrives
 * last. Submitting is allowed only when the node list is non-empty.
 */
package com.taldarex.wuye.sas.quality.activity

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView

import com.bigkoo.pickerview.view.OptionsPickerView
import com.taldarex.wuye.R
import com.taldarex.wuye.V3.certificatephoto.util.SelectDialogUtil
import com.taldarex.wuye.sas.plan.bean.UserInfoBean
import com.taldarex.wuye.sas.quality.bean.QualityCheckDetailData
import com.taldarex.wuye.sas.quality.bean.QualitySettingBean
import com.taldarex.wuye.sas.quality.util.QualitySettingUtil
import com.taldarex.wuye.sas.quality.view.ChoiceRoleView
import com.taldarex.wuye.sas.quality.view.QuerySettingView
import com.taldarex.wuye.widget.CommonToast

open class QualityRectifyBySettingActivity : QualityFinishRectifyCheckActivity(),
    QuerySettingView, ChoiceRoleView {

    /**
     * 用于控制”接单人“和”处罚人“级联关系
     */
    open var isRequestUsersEnable = true

    /**
     * 公司角色
     */
    private var users: List<UserInfoBean>? = null



    override fun initData() {
        super.initData()
        mPresenter.queryQualityBaseSetting()
        requestUsers()
    }

    /**
     * Score fields are cleared only while editable, so locked scores keep their value; the follow
     * person is cleared only while its row is shown.
     */
    private fun clearData() {
        findViewById<TextView>(R.id.tv_quality_change_punish_person).text = ""
        punish_person_id = ""
        if (findViewById<EditText>(R.id.et_quality_change_punish_score).isEnabled){
            findViewById<EditText>(R.id.et_quality_change_punish_score).setText("")
        }
        findViewById<TextView>(R.id.tv_quality_change_head).text = ""
        change_head_id = ""
        if (findViewById<EditText>(R.id.et_quality_change_head_score).isEnabled){
            findViewById<EditText>(R.id.et_quality_change_head_score).setText("")
        }
        if (findViewById<LinearLayout>(R.id.follow_name_layout).visibility == View.VISIBLE){
            findViewById<TextView>(R.id.tv_quality_change_follow_person).text = ""
            follow_person_id = ""
        }

    }

    /**
     * Sends a query only for a selected task with a non-blank roleId and a non-blank orgId; in
     * every other case it does nothing and users keeps its value.
     */
    private fun requestUsers(showLoadingDialog:Boolean = false) {
        if (!isRequestUsersEnable){
            return
        }
        selectTaskData?.let {
            if (!it.roleId.isNullOrBlank() && !orgId.isNullOrBlank()) {
                users = null
                mPresenter.queryCompanyUsers(orgId!!,showLoadingDialog)
            }
        }
    }

    private var selectTaskList = arrayListOf<QualityCheckDetailData>()

    /**
     * Built on first use. option1 indexes selectTaskList, which is the same list handed to
     * setPicker before show.
     */
    private val selectTaskDialog:OptionsPickerView<QualityCheckDetailData> by lazy {
        SelectDialogUtil.initOptionDialog(this) { option1, option2, option3, v ->
            selectTaskData = selectTaskList[option1]
            selectTaskData?.let { selectData ->
                findViewById<LinearLayout>(R.id.select_task_info_layout).visibility = View.VISIBLE
                findViewById<TextView>(R.id.select_task_name_tv).text = selectData.stdName
                findViewById<TextView>(R.id.typeName_tv).text = selectData.subjecName + "/" + selectData.typeName
                findViewById<TextView>(R.id.stdCode_tv).text = selectData.stdCode
                findViewById<TextView>(R.id.grade_tv).text = "${selectData.grade}"
                findViewById<TextView>(R.id.bill_num_tv).text = "${selectData.billNum}张"
                resetGradeHint(selectData)
                // Clearing runs before requestUsers, so old person ids are gone before the new
                // user list arrives through getUsers.
                clearData()
                resetToFirstLoad()
                requestUsers(true)
            }

        }
    }

    /**
     * Every element of the "items" extra is cast to QualityCheckDetailData, so the extra must hold
     * only that type.
     */
    override fun resetRectifyLayout() {
        intent.getSerializableExtra("items").let {
            if (it is MutableList<*>){
                it.forEach {bean ->
                    selectTaskList.add(bean as QualityCheckDetailData)
                }
            }
        }
        // With tasks to pick, the result is forced to "no" and its row hidden; without tasks, it
        // is forced to "yes" and the picker row hidden.
        if (selectTaskList.isNotEmpty()){
            findViewById<LinearLayout>(R.id.ll_check_result_layout).visibility = View.GONE
            findViewById<RadioGroup>(R.id.radio_choice_quality_result).check(R.id.rb_quality_result_no)
            resetCheckResultLayout(R.id.rb_quality_result_no)
            findViewById<LinearLayout>(R.id.select_task_layout).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.select_task_layout).setOnClickListener {
                selectTaskDialog.setPicker(selectTaskList)
                selectTaskDialog.show()
            }
        }else{
            findViewById<LinearLayout>(R.id.ll_check_result_layout).visibility = View.VISIBLE
            findViewById<RadioGroup>(R.id.radio_choice_quality_result).check(R.id.rb_quality_result_yes)
            resetCheckResultLayout(R.id.rb_quality_result_yes)
            findViewById<LinearLayout>(R.id.select_task_layout).visibility = View.GONE
        }
        findViewById<RadioGroup>(R.id.radio_choice_quality).check(R.id.rb_quality_change_yes)
        resetFollowLayout(R.id.rb_quality_change_yes)
    }

    /**
     * Runs action with the node list only when the list is non-empty; an empty list shows a toast
     * instead.
     */
    private fun checkQuerySetting(action:(List<String>)->Unit){
        QualitySettingUtil.getProcessNodes().let {
            if (it.isEmpty()) {
                CommonToast.getInstance("流程设置请求失败!请返回重试").show()
            } else {
                action.invoke(it)
            }
        }
    }


    /**
     * Both rows are hidden first, so any checkedId other than rb_quality_change_yes leaves them
     * hidden. For example, if the nodes contain "负责人派单" and "yes" is checked, only the time row
     * shows; without that node, the name row shows too.
     */
    override fun resetFollowLayout(checkedId: Int) {
        val haveDispatch = QualitySettingUtil.getProcessNodes().contains("负责人派单")
        findViewById<LinearLayout>(R.id.follow_name_layout).visibility = View.GONE
        findViewById<LinearLayout>(R.id.follow_time_layout).visibility = View.GONE
        if (haveDispatch) {
            when (checkedId) {
                R.id.rb_quality_change_yes -> {
                    findViewById<LinearLayout>(R.id.follow_name_layout).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.follow_time_layout).visibility = View.VISIBLE
                }
            }
        } else {
            when (checkedId) {
                R.id.rb_quality_change_yes -> {
                    findViewById<LinearLayout>(R.id.follow_name_layout).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.follow_time_layout).visibility = View.VISIBLE
                }
            }
        }
    }


    override fun submitClick() {
        // super.submitClick runs only when the process node list is non-empty.
        checkQuerySetting { super.submitClick() }

    }

    /**
     * The data argument is not read; the node list is read from QualitySettingUtil. The layout is
     * rebuilt from the currently checked button, and the follow name is filled again because the
     * name row may have just become visible.
     */
    override fun querySetting(data: QualitySettingBean?) {
        if (QualitySettingUtil.getProcessNodes().contains("发起人确认")) {
            findViewById<TextView>(R.id.tv_bottom_right).text = "保存"
        }
        resetFollowLayout(findViewById<RadioGroup>(R.id.radio_choice_quality).checkedRadioButtonId)
        resetFollowName()
    }

    override fun querySettingError(data: String) {
        CommonToast.getInstance("流程设置请求失败!请返回重试").show()
    }

    override fun getUsers(users: List<UserInfoBean>?) {
        this.users = users
        resetFollowName()
    }

    private fun resetFollowName() {
        // All three conditions must hold; the first user in the list is always the one chosen.
        if (isRequestUsersEnable
            && !users.isNullOrEmpty()
            && findViewById<LinearLayout>(R.id.follow_name_layout).visibility == View.VISIBLE) {
            users!![0].let {
                findViewById<TextView>(R.id.tv_quality_change_follow_person).text = it.name
                follow_person_id = it.id
            }
        }
    }
}
