/*
 * Shows the rectification records for one inspection point in a vertical list. The point id comes
 * from the sourceId extra and is handed to the presenter in initData. The list the presenter
 * returns then replaces the adapter's contents.
 */
package com.taldarex.wuye.renovation.activity

import androidx.recyclerview.widget.LinearLayoutManager

import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.renovation.adapter.RenovationRectifyAdapter
import com.taldarex.wuye.renovation.bean.RenovationRectifyBean
import com.taldarex.wuye.renovation.model.RenovationInspectionModel
import com.taldarex.wuye.renovation.presenter.RenovationInspectionPresenter
import com.taldarex.wuye.renovation.view.RenovationRectifyListView

import kotlinx.android.synthetic.main.activity_existing_rectify.*

/**
 * 历史整改列表
 */
class ExistingRectifyListActivity : BaseActivity<RenovationInspectionPresenter>(), RenovationRectifyListView {
    private val adapter = RenovationRectifyAdapter(R.layout.item_renovation_rectify_layout)

    override fun initView() {
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mRecyclerView.adapter = adapter
    }
    override fun getLayoutId(): Int = R.layout.activity_existing_rectify
    override fun initPresenter() {
        mPresenter = RenovationInspectionPresenter().apply {
            initPresenter(RenovationInspectionModel(), this@ExistingRectifyListActivity)
        }
    }

    override fun initData() {
        // A missing extra becomes an empty string, which is still sent to the presenter.
        val inspectionPointId = intent.getStringExtra("sourceId")?:""
        mPresenter.getRectifyDataById(inspectionPointId)
    }

    override fun getRectifyListData(list: List<RenovationRectifyBean>) {
        // Each call replaces the whole list rather than appending to it.
        adapter.setNewData(list)
    }
}
