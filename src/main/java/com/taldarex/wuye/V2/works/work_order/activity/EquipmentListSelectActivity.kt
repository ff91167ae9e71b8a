/*
 * Shows equipment for a given type and project, lets the user search it, and returns the tapped
 * item to the caller. initData reads typeId and projectId and asks the presenter to load, and the
 * presenter answers through getEquipmentList, which refills source. The search box filters source
 * through the presenter. showData puts any list into the adapter and toggles the empty view.
 */
package com.taldarex.wuye.V2.works.work_order.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.mine.bean.EquipmentWorkBean
import com.taldarex.wuye.V2.mine.model.SynchronizeDataModel
import com.taldarex.wuye.V2.works.work_order.adapter.EquipmentListSelectAdapter
import com.taldarex.wuye.V2.works.work_order.presenter.EquipmentListSelectPresenter
import com.taldarex.wuye.V2.works.work_order.view.EquipmentListSelectView
import kotlinx.android.synthetic.main.activity_equipment_list_select.*
import java.io.Serializable

class EquipmentListSelectActivity : BaseActivity<EquipmentListSelectPresenter>(), EquipmentListSelectView {
    override fun getLayoutId(): Int = R.layout.activity_equipment_list_select
    private val adapter = EquipmentListSelectAdapter(R.layout.item_equipment_list_select_layout)
    private val source = mutableListOf<EquipmentWorkBean>()

    override fun initPresenter() {
        mPresenter = EquipmentListSelectPresenter()
        mPresenter.initPresenter(SynchronizeDataModel(), this)
    }

    override fun initView() {
        back_btn.setOnClickListener { finish() }
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mRecyclerView.adapter = adapter
        adapter.setOnItemClickListener { baseQuickAdapter, view, i ->
            val equipmentWorkBean = adapter.data[i]
            val intent = Intent()
            // The bean goes back under the "equipmentWorkBean" key with RESULT_OK.
            intent.putExtra("equipmentWorkBean", equipmentWorkBean as Serializable)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        watchSearch()
    }

    override fun initData() {
        val typeId = intent.getStringExtra("typeId") ?: ""
        val projectId = intent.getStringExtra("projectId") ?: ""
        resetToFirstLoad()
        mPresenter.readEquipment(typeId, projectId)
    }

    private fun watchSearch() {
        search_input_edit.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(v.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                // Only the IME search action is handled; an empty or all-space query shows the
                // full source list.
                val searchValue = search_input_edit.text.toString().trim()
                if (TextUtils.isEmpty(searchValue)) {
                    showData(source)
                } else {
                    showData(mPresenter.filterEquipment(searchValue, source))
                }
                // true consumes the search action; other actions return false and get the default
                // handling.
                true
            } else {
                false
            }
        }
    }

    override fun getEquipmentList(data: MutableList<EquipmentWorkBean>) {
        // source is refilled in place, so later searches always filter the latest load.
        source.clear()
        if (data.isNotEmpty())
            source.addAll(data)
        showData(source)
    }

    private fun showData(data: MutableList<EquipmentWorkBean>?) {
        adapter.setNewData(data)
        // A null or empty list shows empty_layout, for example after a search with no match.
        if (data.isNullOrEmpty())
            empty_layout.visibility = View.VISIBLE
        else
            empty_layout.visibility = View.GONE
    }
}
