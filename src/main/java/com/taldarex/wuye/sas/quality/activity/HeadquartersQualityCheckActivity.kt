/*
 * Shows headquarters check bills in one list that switches between two tabs, loading page 1 of the
 * chosen tab through QualityProjectCheckPresenter and rendering what the presenter hands back.
 * receiveTab is the shared state: selectTab sets it before loading, row binding reads it to show
 * the take button, and the item click reads it to open details only on the unfinished tab. Taking
 * a bill, or finishing a whole bill from the details dialog, ends in a reload of the current tab
 * through selectTab(receiveTab). A bill's details come back in getCheckDetails and are shown as a
 * dialog listing its standards.
 */
package com.taldarex.wuye.sas.quality.activity

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.V2.learn.bean.PagingBean
import com.taldarex.wuye.R
import com.taldarex.wuye.sas.quality.bean.QualityCheckData
import com.taldarex.wuye.sas.quality.bean.QualityCheckDetailBean
import com.taldarex.wuye.sas.quality.model.QualityProjectModel
import com.taldarex.wuye.sas.quality.presenter.QualityProjectCheckPresenter
import com.taldarex.wuye.sas.quality.view.QualityCheckDetailView
import com.taldarex.wuye.sas.quality.view.QualityHeadCheckView
import com.taldarex.wuye.sas.quality.view.SuccessView

/**
 * Headquarters quality checks: the user's unfinished check bills, and the bills that can be taken
 * (接单). Taking a bill moves it to the unfinished list. An unfinished bill opens its standards: one
 * is checked on QualityFinishRectifyCheckActivity, or the whole bill is finished (全部完成).
 */
class HeadquartersQualityCheckActivity : BaseActivity<QualityProjectCheckPresenter>(), QualityHeadCheckView,
    QualityCheckDetailView, SuccessView {

    /** true: the bills that can be taken; false: the user's unfinished bills. */
    private var receiveTab = false

    /**
     * One adapter serves both tabs. Only the button's visibility differs, and it is read from
     * receiveTab each time a row is bound.
     */
    private val adapter = object : BaseQuickAdapter<QualityCheckData, BaseViewHolder>(R.layout.item_headquarters_quality_check) {
        override fun convert(helper: BaseViewHolder, item: QualityCheckData) {
            helper.setText(R.id.hq_check_package_tv, item.packageName ?: "")
            helper.setText(R.id.hq_check_project_tv, item.projectName ?: "")
            helper.setText(R.id.hq_check_time_tv, "${item.startDt ?: ""} ~ ${item.endDt ?: ""}")
            helper.setText(R.id.hq_check_status_tv, item.status ?: "")
            helper.setVisible(R.id.hq_check_receive_btn, receiveTab)
            helper.getView<TextView>(R.id.hq_check_receive_btn).setOnClickListener {
                // The listener is set again on every bind, so it captures the row's current item.
                // A null id is sent as an empty string.
                mPresenter.jieDan(item.id ?: "")
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_headquarters_quality_check

    override fun initView() {
        findViewById<TextView>(R.id.taldarex_title).text = "总部品质核查"
        findViewById<TextView>(R.id.taldarex_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.hq_tab_unfinish).setOnClickListener { selectTab(false) }
        findViewById<TextView>(R.id.hq_tab_receive).setOnClickListener { selectTab(true) }
        val recycler = findViewById<RecyclerView>(R.id.hq_check_recycler)
        recycler.layoutManager = LinearLayoutManager(this)
        recycler.adapter = adapter
        // On the take tab, taps on rows are ignored. On the unfinished tab, a tap asks for the
        // bill's standards, which arrive in getCheckDetails.
        adapter.setOnItemClickListener { _, _, position ->
            if (!receiveTab) mPresenter.getCheckUnFinishDataDetails(adapter.data[position].id ?: "")
        }
    }

    override fun initPresenter() {
        mPresenter = QualityProjectCheckPresenter()
        mPresenter.initPresenter(QualityProjectModel(), this)
    }

    override fun initData() {
        selectTab(false)
    }

    /**
     * receiveTab is set before loading so that rows bound from the reply show or hide the take
     * button for the right tab. The two tab texts swap between highlight blue and grey.
     */
    private fun selectTab(receive: Boolean) {
        receiveTab = receive
        findViewById<TextView>(R.id.hq_tab_unfinish).setTextColor(Color.parseColor(if (receive) "#999999" else "#0093FF"))
        findViewById<TextView>(R.id.hq_tab_receive).setTextColor(Color.parseColor(if (receive) "#0093FF" else "#999999"))
        // Both branches ask for page 1, so every switch or reload starts the list over.
        if (receive) mPresenter.getReceiveList(1) else mPresenter.getCheckUnFinishData(1)
    }

    override fun unFinishCheckData(data: PagingBean<QualityCheckData>) {
        // Replaces the whole list with the page's rows; a page whose datas is null empties it.
        adapter.setNewData(data.datas ?: mutableListOf())
    }

    /**
     * The reply's data is not used; a successful take only shows a message and reloads the current
     * tab.
     */
    override fun jieDan(data: String?) {
        showMessage("接单成功")
        selectTab(receiveTab)
    }

    override fun getCheckDetails(map: QualityCheckDetailBean?) {
        // A null detail opens no dialog.
        val bill = map ?: return
        // With no standards the dialog still opens, and it then offers only the 全部完成 button.
        val stds = bill.stds ?: mutableListOf()
        // Each standard is labelled by its name and recorded count: stdName 地面 with billNum 2
        // becomes 地面（2）. Choosing one opens the check screen with that standard plus the bill's
        // org, project id and project name.
        AlertDialog.Builder(this)
            .setTitle(bill.packageName)
            .setItems(stds.map { "${it.stdName}（${it.billNum}）" }.toTypedArray()) { _, which ->
                startActivity(Intent(this, QualityFinishRectifyCheckActivity::class.java)
                    .putExtra("item", stds[which])
                    .putExtra("orgId", bill.orgId)
                    .putExtra("projectId", bill.projectId)
                    .putExtra("projectName", bill.projectName))
            }
            .setPositiveButton(R.string.quality_hq_finish_all) { _, _ -> mPresenter.allFinishPackageBill(bill.id ?: "") }
            .show()
    }

    /**
     * Runs after the whole bill is finished; it reloads the current tab.
     */
    override fun success() {
        showMessage("已全部完成")
        selectTab(receiveTab)
    }
}
