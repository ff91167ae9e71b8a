/*
 * Lists check records that all share one standard name and standard text, which the screen
 * supplies through setNames. Delete goes through the presenter given by setPresenter. Edit builds
 * a standard from the record and the shared names, then opens the edit screen with the record's
 * fields as extras.
 */
package com.taldarex.wuye.sas.quality.adapter

import android.content.Intent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.R
import com.taldarex.wuye.sas.quality.activity.QualityEditRectifyCheckActivity
import com.taldarex.wuye.sas.quality.bean.QualityCheckDetailData
import com.taldarex.wuye.sas.quality.bean.QualityCheckListData
import com.taldarex.wuye.sas.quality.presenter.QualityProjectCheckPresenter

/**
 * Check records of one package standard under its standard name and text; "删除" deletes the
 * record through the presenter, "修改" opens it on QualityEditRectifyCheckActivity.
 */
class QualityCheckListAdapter(layoutResId: Int) : BaseQuickAdapter<QualityCheckListData, BaseViewHolder>(layoutResId) {
    /**
     * Stays null until setPresenter is called; until then, delete taps do nothing.
     */
    private var presenter: QualityProjectCheckPresenter? = null
    /**
     * Shared by every row, because the records carry no names. setNames redraws the rows so the
     * new names appear.
     */
    private var stdName = ""
    private var checkStd = ""

    fun setPresenter(presenter: QualityProjectCheckPresenter) {
        this.presenter = presenter
    }

    fun setNames(stdName: String, checkStd: String) {
        this.stdName = stdName
        this.checkStd = checkStd
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: QualityCheckListData) {
        helper.setText(R.id.tv_check_finish_std_name, stdName)
            .setText(R.id.tv_check_finish_check_std, checkStd)
            .setText(R.id.tv_check_finish_result, item.finishResults ?: "")
            .setText(R.id.tv_check_finish_memo, item.memo ?: "")
            .setText(R.id.tv_check_finish_person, "${item.createUserName ?: ""} ${item.createTime ?: ""}")
        helper.getView<android.view.View>(R.id.tv_check_finish_delete).setOnClickListener {
            // The record is deleted by its id, and a null id is sent as an empty string.
            presenter?.deleteCheckResult(item.id ?: "")
        }
        helper.getView<android.view.View>(R.id.tv_check_finish_edit).setOnClickListener {
            // Only the bill, package standard and names are filled in; every other field keeps its
            // default.
            val std = QualityCheckDetailData(packageBillId = item.packageBillId, packageStdId = item.packageStdId,
                stdName = stdName, checkStd = checkStd)
            // Passes the record's own values, including its id, so the edit screen edits this
            // record rather than adding another.
            mContext.startActivity(Intent(mContext, QualityEditRectifyCheckActivity::class.java)
                .putExtra("item", std).putExtra("id", item.id).putExtra("finishResults", item.finishResults)
                .putExtra("generateZg", item.generateZg).putExtra("memo", item.memo)
                .putExtra("problemId", item.problemId).putExtra("problemName", item.problemName)
                .putExtra("followId", item.followId).putExtra("followName", item.followName)
                .putExtra("planEndDate", item.planEndDate).putExtra("gradeList", item.gradeList)
                .putExtra("fileDocs", item.fileDocs))
        }
    }
}
