/*
 * Loads the supervision records of one rectification bill through QualityProjectCheckPresenter,
 * using the id from the intent. It renders them as plain text on a name-only page, one record per
 * line.
 */
package com.taldarex.wuye.sas.quality.activity

import android.widget.TextView
import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.sas.quality.bean.SuperviseBean
import com.taldarex.wuye.sas.quality.model.QualityProjectModel
import com.taldarex.wuye.sas.quality.presenter.QualityProjectCheckPresenter
import com.taldarex.wuye.sas.quality.view.SuperviseView

/**
 * 督办记录：整改单（"abarbeiungId"）的督办意见，来自整改详情的菜单和推送 quality.supervise。
 */
class QualitySuperviseListActivity : BaseActivity<QualityProjectCheckPresenter>(), SuperviseView {

    override fun getLayoutId(): Int = R.layout.activity_name_only_page

    override fun initPresenter() {
        mPresenter = QualityProjectCheckPresenter()
        mPresenter.initPresenter(QualityProjectModel(), this)
    }

    override fun initView() {
        titleLayout.setContentTitle("督办记录")
    }

    override fun initData() {
        // A missing "abarbeiungId" extra is sent as an empty id.
        mPresenter.getSuperviseList(intent.getStringExtra("abarbeiungId") ?: "")
    }

    override fun getSuperviseBean(bean: SuperviseBean) {
        // Each record becomes "type name：content", and the records are joined with newlines. A
        // null datas gives empty text.
        val text = bean.datas.orEmpty().joinToString("\n") { "${it.superviseType ?: ""} ${it.createUserName ?: ""}：${it.content ?: ""}" }
        // Empty text, meaning no records, shows 暂无督办记录 instead of a blank page.
        findViewById<TextView>(R.id.name_only_content_tv).text = if (text.isEmpty()) "暂无督办记录" else text
    }
}
