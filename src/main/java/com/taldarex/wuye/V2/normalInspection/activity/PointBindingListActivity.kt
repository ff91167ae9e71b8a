/*
 * The inspection points of the user's first project, for binding each to a GPS position. The title's
 * right text opens the filter (name or code, all / with / without coordinates); a row opens the
 * binding screen, and the list is read again when a point was bound.
 */
package com.taldarex.wuye.V2.normalInspection.activity

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.learn.bean.PagingBean
import com.taldarex.wuye.V2.normalInspection.adpter.PointBindingAdapter
import com.taldarex.wuye.V2.normalInspection.bean.InspectionPointInfo
import com.taldarex.wuye.V2.normalInspection.dialog.PointFilterDialog
import com.taldarex.wuye.V2.normalInspection.model.NormalInspectionModel
import com.taldarex.wuye.V2.normalInspection.presenter.InspectionPointPresenter
import com.taldarex.wuye.V2.normalInspection.view.PointBindingListView
import com.taldarex.wuye.V2.works.work_order.bean.HouseTreeBean

class PointBindingListActivity : BaseActivity<InspectionPointPresenter>(), PointBindingListView {

    private val pointAdapter = PointBindingAdapter(R.layout.item_point_binding)

    /** Paging, the project (set by the first load), the search text and the coordinate choice. */
    private val params = mutableMapOf<String, Any>("page" to 1, "size" to 100, "bindState" to "全部")

    override fun getLayoutId() = R.layout.activity_point_binding_list

    override fun initPresenter() {
        mPresenter = InspectionPointPresenter()
        mPresenter.initPresenter(NormalInspectionModel(), this)
    }

    override fun initView() {
        titleLayout?.setRightTitle("筛选")
        val list = findViewById<RecyclerView>(R.id.point_binding_list)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = pointAdapter
        pointAdapter.setOnItemClickListener { _, _, position ->
            startActivityForResult(
                Intent(this, InspectionPointBindingActivity::class.java).putExtra("point", pointAdapter.data[position]),
                REQUEST_BINDING
            )
        }
    }

    override fun initData() {
        mPresenter.getPointListFirst(params)
    }

    override fun rightOnClick() {
        val dialog = PointFilterDialog(this)
        dialog.listener = { text, type ->
            params["searchText"] = text
            params["bindState"] = type
            mPresenter.getPointList(params)
        }
        dialog.show()
    }

    override fun getProjectList(houseTree: List<HouseTreeBean>) {
        titleLayout?.setContentTitle(houseTree[0].name ?: "")
    }

    override fun getPointList(pointList: PagingBean<InspectionPointInfo>) {
        pointAdapter.setNewData(pointList.datas ?: mutableListOf())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_BINDING && resultCode == RESULT_OK) {
            mPresenter.getPointList(params)
        }
    }

    companion object {
        private const val REQUEST_BINDING = 1002
    }
}
