package com.taldarex.wuye.sas.quality.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.R
import com.taldarex.wuye.sas.quality.bean.QualityCheckListData
import com.taldarex.wuye.sas.quality.presenter.QualityProjectCheckPresenter

/**
 * Check records of one package standard under its standard name and text; "删除" deletes the
 * record through the presenter.
 */
class QualityCheckListAdapter(layoutResId: Int) : BaseQuickAdapter<QualityCheckListData, BaseViewHolder>(layoutResId) {
    private var presenter: QualityProjectCheckPresenter? = null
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
            presenter?.deleteCheckResult(item.id ?: "")
        }
    }
}
