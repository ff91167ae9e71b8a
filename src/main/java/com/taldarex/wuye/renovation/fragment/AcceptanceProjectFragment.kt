/*
 * One acceptance item of a renovation bill: its name and standard, pass or fail, and a remark
 * (needed when it fails). The choice is written to detailBean at once, so the editor's count of
 * inspected items follows it; saveData also takes the remark and stores the item.
 */
package com.taldarex.wuye.renovation.fragment

import android.os.Bundle
import android.view.View
import com.taldarex.wuye.Base.BaseFragment
import com.taldarex.wuye.Base.BasePresenter
import com.taldarex.wuye.R
import com.taldarex.wuye.renovation.bean.RenovationAcceptanceDetailBean
import kotlinx.android.synthetic.main.fragment_acceptance_project.*

class AcceptanceProjectFragment : BaseFragment<BasePresenter<*, *>>() {

    companion object {
        private const val PASS = "合格"
        private const val FAIL = "不合格"

        fun newInstance(detail: RenovationAcceptanceDetailBean): AcceptanceProjectFragment = AcceptanceProjectFragment().apply {
            arguments = Bundle().apply { putSerializable("detail", detail) }
        }
    }

    lateinit var detailBean: RenovationAcceptanceDetailBean

    override fun getLayoutId(): Int = R.layout.fragment_acceptance_project

    override fun initView(view: View, savedInstanceState: Bundle?) {
        detailBean = arguments?.getSerializable("detail") as RenovationAcceptanceDetailBean
        project_name_tv.text = detailBean.name
        project_content_tv.text = detailBean.content
        memo_edit.setText(detailBean.memo)
        when (detailBean.result) {
            PASS -> pass_rb.isChecked = true
            FAIL -> fail_rb.isChecked = true
        }
        result_group.setOnCheckedChangeListener { _, checkedId ->
            detailBean.result = if (checkedId == R.id.pass_rb) PASS else FAIL
        }
    }

    /** 取填写的备注；填写完整时保存该项目 */
    fun saveData() {
        detailBean.memo = memo_edit.text.toString().trim()
        if (!isNeedEditReason()) {
            detailBean.update(detailBean.id)
        }
    }

    /** 不合格时需填写备注 */
    fun isNeedEditReason(): Boolean = detailBean.result == FAIL && detailBean.memo.isNullOrBlank()

    /** 未验收或不合格 */
    fun isNotAcceptance(): Boolean = detailBean.result != PASS
}
