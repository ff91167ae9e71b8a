/*
 * Reuses the finish-rectify check screen as a rectification-only form. It changes the title, hides
 * task selection and the check result, and presets the result to no and the change choice to yes.
 * Submission uploads through uploadQPIRectifyData and closes the screen on success.
 */
package com.taldarex.wuye.sas.quality.activity

import android.view.View
import android.widget.LinearLayout
import android.widget.RadioGroup

import com.taldarex.wuye.R
import com.taldarex.wuye.sas.quality.bean.QualityCheckLocalData
import com.taldarex.wuye.widget.CommonToast

class QualityQPIRectifyCheckActivity : QualityFinishRectifyCheckActivity() {

    override fun initTitleView() {
        titleLayout.setContentTitle("整改")
    }

    override fun resetRectifyLayout() {
        findViewById<LinearLayout>(R.id.select_task_layout).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_check_result_layout).visibility = View.GONE
        // Presets the hidden result and change choice so the form always submits as a
        // rectification.
        resetCheckResultLayout(R.id.rb_quality_result_no)
        findViewById<RadioGroup>(R.id.radio_choice_quality).check(com.taldarex.saas.R.id.rb_quality_change_yes)
        resetFollowLayout(com.taldarex.saas.R.id.rb_quality_change_yes)
    }

    override fun submitClick() {
        rectifySave()
    }

    override fun submitData(data: QualityCheckLocalData, isFinish: Boolean) {
        resetToFirstLoad()
        mPresenter.uploadQPIRectifyData(data)
    }

    override fun uploadSuccess() {
        CommonToast.getInstance("提交成功").show()
        finish()
    }

}
