/*
 * Lists rectification bills awaiting confirmation from the server and lets the user confirm
 * several at once or delete one, all through QualityProjectCheckPresenter. refreshData stores the
 * project and time filter and asks for page 1. getUnConfirmList puts the reply into
 * QualityUnConfirmAdapter, whose items carry their own checked flag. After a confirm or delete
 * succeeds, the list reloads with the stored filter, and a confirm also posts the string "0" on
 * the EventBus.
 */
package com.taldarex.wuye.sas.quality.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taldarex.wuye.Base.BaseFragment
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.learn.bean.PagingBean
import com.taldarex.wuye.sas.quality.activity.QualityOnLIneRectify
import com.taldarex.wuye.sas.quality.adapter.QualityUnConfirmAdapter
import com.taldarex.wuye.sas.quality.bean.QualityChange
import com.taldarex.wuye.sas.quality.bean.QualityRectifyDetailBean
import com.taldarex.wuye.sas.quality.model.QualityProjectModel
import com.taldarex.wuye.sas.quality.presenter.QualityProjectCheckPresenter
import com.taldarex.wuye.sas.quality.view.QualityUnConfirmView
import org.greenrobot.eventbus.EventBus

/**
 * The 待确认 tab: rectification bills waiting for the reporter's confirmation. Rows can be chosen
 * (or all of them) and confirmed together; a row can be deleted, or its 详情 opened read only. The
 * drawer's project and time narrow the list.
 */
class QualityUnConfirmFragment : BaseFragment<QualityProjectCheckPresenter>(), QualityUnConfirmView {

    private val adapter = QualityUnConfirmAdapter(R.layout.item_quality_unconfirm)
    private var projectId: String? = null
    private var startTime: String? = null
    private var endTime: String? = null

    override fun getLayoutId(): Int = R.layout.fragment_quality_unconfirm

    override fun initPresenter() {
        mPresenter = QualityProjectCheckPresenter()
        mPresenter.initPresenter(QualityProjectModel(), this)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        val recycler = view.findViewById<RecyclerView>(R.id.quality_unconfirm_recycler)
        recycler.layoutManager = LinearLayoutManager(context)
        recycler.adapter = adapter
        // Child clicks are told apart by view id. The checked layout toggles the row through the
        // adapter, and the delete button sends the bill's id. The detail button opens
        // QualityOnLIneRectify as flag 3 with onlyRead set.
        adapter.setOnItemChildClickListener { _, child, position ->
            when (child.id) {
                R.id.checked_layout -> adapter.checked(position)
                // A bill without an id is sent as an empty string, not skipped.
                R.id.btn_delete -> mPresenter.deleteQualityBill(adapter.data[position].id ?: "")
                R.id.btn_rectify_detail -> startActivity(Intent(context, QualityOnLIneRectify::class.java)
                    .putExtra("item", adapter.data[position]).putExtra("flag", 3).putExtra("onlyRead", true))
            }
        }
        view.findViewById<CheckBox>(R.id.quality_unconfirm_all).setOnCheckedChangeListener { _, checked ->
            adapter.checkedAll(checked)
        }
        view.findViewById<TextView>(R.id.quality_unconfirm_confirm).setOnClickListener {
            // Only rows that are checked and have an id count. For example, rows a (checked), b
            // (unchecked) and c (checked) give "a,c", the comma list that qualityConfirm sends.
            val ids = adapter.data.filter { it.checked }.mapNotNull { it.id }
            if (ids.isEmpty()) {
                showMessage("请选择整改单")
            } else {
                mPresenter.qualityConfirm(ids.joinToString(","))
            }
        }
    }

    override fun initData() {
        // The filter fields are still null on the first load, so the list starts unfiltered.
        refreshData(projectId, startTime, endTime)
    }

    /** Reloads the list for a project and time range (null: any). */
    fun refreshData(projectId: String?, startTime: String?, endTime: String?) {
        this.projectId = projectId
        this.startTime = startTime
        this.endTime = endTime
        // The filter is stored even when the view does not exist yet, so the next load uses it.
        if (isViewCreated) mPresenter.unconfirmedList(1, projectId, startTime, endTime)
    }

    override fun getUnConfirmList(data: PagingBean<QualityChange>) {
        adapter.setNewData(data.datas ?: mutableListOf())
    }

    override fun queryRectifyDetail(detailData: QualityRectifyDetailBean?) {
    }

    override fun qualityConfirm(s: String?) {
        showMessage("确认成功")
        refreshData(projectId, startTime, endTime)
        EventBus.getDefault().post("0")
    }

    override fun deleteQualityBill(s: String?) {
        showMessage("删除成功")
        refreshData(projectId, startTime, endTime)
    }
}
