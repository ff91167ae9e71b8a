/*
 * Shows one house's inspection contents grouped by room in an expandable list, lets the inspector
 * report a problem on any content, and then hands off to signing. The house arrives as the
 * HouseInfo extra. initData loads the room groups through the presenter, and the callback fills
 * projectList, which the inner adapter reads directly. Tapping a content opens
 * ReportProblemActivity with a copy of the house info plus the room and content, and its result
 * marks that content as having a problem. Submit sends the groups that have problems to
 * HouseInspectionSignActivity, and a successful sign result is passed back to this screen's
 * caller.
 */
package com.taldarex.wuye.V2.houseInspection.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.TextView
import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.houseInspection.bean.HouseInspectionInfoBean
import com.taldarex.wuye.V2.houseInspection.bean.HouseInspectionProjectBean
import com.taldarex.wuye.V2.houseInspection.model.HouseInspectionModel
import com.taldarex.wuye.V2.houseInspection.presenter.HouseInspectionPresenter
import com.taldarex.wuye.V2.houseInspection.view.HouseInspectionStartView
import kotlinx.android.synthetic.main.activity_house_inspection_start.*
import java.io.Serializable

/**
 * 验房：按房间列出户型的验房内容，点内容上报问题（ReportProblemActivity），
 * 提交时签名（HouseInspectionSignActivity），有问题为"上报问题"，否则"通过验房"
 */
class HouseInspectionStartActivity : BaseActivity<HouseInspectionPresenter>(), HouseInspectionStartView {

    private lateinit var houseInfo: HouseInspectionInfoBean
    /**
     * Shared backing list: the adapter reads it by index, and both the click handler and
     * onActivityResult index into it with the positions the list view reports.
     */
    private val projectList = arrayListOf<HouseInspectionProjectBean>()
    /**
     * Created at field init; as an inner class it reads projectList live rather than holding its
     * own copy.
     */
    private val adapter = ProjectAdapter()

    override fun getLayoutId() = R.layout.activity_house_inspection_start

    override fun initPresenter() {
        mPresenter = HouseInspectionPresenter()
        mPresenter.initPresenter(HouseInspectionModel(), this)
    }

    override fun initView() {
        houseInfo = intent.getSerializableExtra("HouseInfo") as HouseInspectionInfoBean
        house_name_tv.text = houseInfo.houseName
        mExpandableListView.setAdapter(adapter)
        mExpandableListView.setOnChildClickListener { _, _, groupPosition, childPosition, _ ->
            val group = projectList[groupPosition]
            val child = group.contentList[childPosition]
            // A fresh bean rather than the received one, so the room and content set here do not
            // leak into houseInfo. Only these eight fields are copied; houseTypeId, code and the
            // rest keep their defaults.
            val info = HouseInspectionInfoBean().apply {
                id = houseInfo.id
                houseId = houseInfo.houseId
                houseName = houseInfo.houseName
                projectId = houseInfo.projectId
                roomTypeId = group.roomTypeId
                roomTypeName = group.roomTypeName
                contentId = child.contentId
                contentName = child.contentName
            }
            val intent = Intent(this, ReportProblemActivity::class.java)
            intent.putExtra("HouseInfo", info as Serializable)
            // The positions are sent out and expected back in the result, so onActivityResult can
            // find the content again without searching by id.
            intent.putExtra("groupPosition", groupPosition)
            intent.putExtra("childPosition", childPosition)
            startActivityForResult(intent, REPORT)
            // Returning true marks the click as handled.
            true
        }
        btn_submit.setOnClickListener {
            // Keeps whole groups in which any content has isRectify set, with all their contents;
            // this gives an empty list when nothing was reported. It is wrapped in an ArrayList so
            // it can go into the intent as a Serializable.
            val rectify = ArrayList(projectList.filter { g -> g.contentList.any { it.isRectify } })
            val intent = Intent(this, HouseInspectionSignActivity::class.java)
            intent.putExtra("HouseInfo", houseInfo as Serializable)
            intent.putExtra("isReview", false)
            intent.putExtra("data", rectify)
            startActivityForResult(intent, SIGN)
        }
    }

    override fun initData() {
        // Relies on houseInfo having been set in initView; the lateinit property throws if it is
        // read earlier.
        mPresenter.getHouseInspectionProjectList(houseInfo.houseTypeId, houseInfo.houseId)
    }

    override fun getHouseInspectionProjectList(data: List<HouseInspectionProjectBean>?) {
        // Clear then add, so a repeated load replaces the rows rather than appending; a null list
        // leaves the list empty.
        projectList.clear()
        data?.let { projectList.addAll(it) }
        adapter.notifyDataSetChanged()
        // Every group is expanded, so all contents show without tapping the room headers.
        for (i in projectList.indices) mExpandableListView.expandGroup(i)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and results without an intent change nothing, for both request codes.
        if (resultCode != Activity.RESULT_OK || data == null) return
        if (requestCode == REPORT) {
            // Default 0 and getOrNull mean missing or stale positions are ignored rather than
            // crashing. For example, group 1 and child 2 with isRectify true mark the third
            // content of the second room.
            val group = data.getIntExtra("groupPosition", 0)
            val child = data.getIntExtra("childPosition", 0)
            projectList.getOrNull(group)?.contentList?.getOrNull(child)?.isRectify = data.getBooleanExtra("isRectify", false)
            adapter.notifyDataSetChanged()
        } else if (requestCode == SIGN) {
            // The sign screen's result intent is forwarded to this screen's caller as it is.
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

    /**
     * Ids are plain positions, so hasStableIds reports false.
     */
    private inner class ProjectAdapter : BaseExpandableListAdapter() {
        override fun getGroupCount() = projectList.size
        override fun getChildrenCount(groupPosition: Int) = projectList[groupPosition].contentList.size
        override fun getGroup(groupPosition: Int) = projectList[groupPosition]
        override fun getChild(groupPosition: Int, childPosition: Int) = projectList[groupPosition].contentList[childPosition]
        override fun getGroupId(groupPosition: Int) = groupPosition.toLong()
        override fun getChildId(groupPosition: Int, childPosition: Int) = childPosition.toLong()
        override fun hasStableIds() = false
        override fun isChildSelectable(groupPosition: Int, childPosition: Int) = true

        override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
            // Reuses convertView when one is given and inflates otherwise; the text is set on
            // every call because a recycled row may still show another group.
            val view = convertView ?: layoutInflater.inflate(R.layout.item_house_inspection_project_group, parent, false)
            view.findViewById<TextView>(R.id.room_name_tv).text = projectList[groupPosition].roomTypeName
            return view
        }

        override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {
            val view = convertView ?: layoutInflater.inflate(R.layout.item_house_inspection_project_child, parent, false)
            val child = projectList[groupPosition].contentList[childPosition]
            view.findViewById<TextView>(R.id.content_name_tv).text = child.contentName
            // The state text follows isRectify, so notifyDataSetChanged after a report refreshes
            // it.
            view.findViewById<TextView>(R.id.content_state_tv).text = if (child.isRectify) "有问题" else "正常"
            return view
        }
    }

    companion object {
        /**
         * Request codes that tell the report result apart from the sign result in
         * onActivityResult.
         */
        private const val REPORT = 1201
        private const val SIGN = 1202
    }
}
