/*
 * Shows a project picker on the tree-data screen. initView builds an options picker tied to the
 * project name label, and initPresenter connects a HouseTreePresenter and opens that picker on
 * tap. initData asks the presenter for the user's projects, passing the current location. The
 * presenter answers through userPro, which fills the shared project list that the picker, its
 * selection callback and the click guard all read.
 */
package com.taldarex.wuye.V2.works.work_order.fragment

import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.app.ActivityCompat

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.taldarex.wuye.LocationService.LocationClientManager
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.works.work_order.bean.HouseTreeBean
import com.taldarex.wuye.V2.works.work_order.bean.TreeType
import com.taldarex.wuye.V2.works.work_order.model.HouseTreeModel
import com.taldarex.wuye.V2.works.work_order.presenter.HouseTreePresenter
import com.taldarex.wuye.V2.works.work_order.view.HouseTreeView
import com.taldarex.wuye.widget.CommonToast

class TreeDataProjectFragment : TreeDataFragment(), HouseTreeView {
    private lateinit var houseTreePresenter: HouseTreePresenter
    /**
     * Shared by userPro, the picker callback and the click guard, and refilled in place on each
     * response.
     */
    private val projectlist = mutableListOf<HouseTreeBean>()
    private lateinit var optionsPickerView: OptionsPickerView<HouseTreeBean>

    /**
     * Currently chosen project. It stays null until userPro gets a non-empty list or the user
     * picks an option, and an empty later response leaves it unchanged.
     */
    var projectBean: HouseTreeBean? = null

    override fun initView() {
        val projectTv = requireView().findViewById<TextView>(R.id.project_name_tv)
        // Built before super.initView(). optionsPickerView is lateinit, so reaching userPro or the
        // click handler before this line throws UninitializedPropertyAccessException.
        optionsPickerView = initProjectDialog(projectTv)
        super.initView()
    }

    override fun initPresenter() {
        houseTreePresenter = HouseTreePresenter()
        houseTreePresenter.initPresenter(HouseTreeModel(), this)
        requireView().findViewById<LinearLayout>(R.id.project_name_layout).setOnClickListener {
            // Stops an empty picker from opening, for example when the request failed or returned
            // no projects.
            if (projectlist.isEmpty()) {
                CommonToast.getInstance("未获取到项目数据").show()
                return@setOnClickListener
            }
            optionsPickerView.show()
        }
    }

    override fun initData() {
        resetToFirstLoad(false)
        val location = LocationClientManager.getInstance().currentLocation
        // The presenter takes longitude first, then latitude.
        houseTreePresenter.userPro(location.longitude, location.latitude, false)
    }

    private fun initProjectDialog(textView: TextView): OptionsPickerView<HouseTreeBean> {
        // Only the first option index is used, and it indexes projectlist, so the list must still
        // match what setPicker was last given.
        return OptionsPickerBuilder(context) { index, _, _, _ ->
            (projectlist[index]).let {
                projectBean = it
                textView.text = it.treeNodeName
            }
        }.isCenterLabel(false)
            .setTitleColor(ActivityCompat.getColor(context, R.color.color_ff333333))
            .setDividerColor(ActivityCompat.getColor(context, R.color.color_ff333333))
            .setTextColorCenter(ActivityCompat.getColor(context, R.color.color_ff333333))
            .setDecorView(null)
            .build()
    }

    override fun userPro(houseTreeBeans: List<HouseTreeBean>) {
        projectlist.clear()
        projectlist.addAll(houseTreeBeans)
        // If three projects come back, element 0 becomes projectBean and its name is shown. An
        // empty response keeps the previous selection and label but still leaves the picker with
        // no options.
        if (projectlist.size > 0) {
            projectBean = projectlist[0]
            requireView().findViewById<TextView>(R.id.project_name_tv).text =
                projectBean!!.treeNodeName
        }
        optionsPickerView.setPicker(projectlist)
    }

    override fun getLayoutId(): Int = R.layout.fragment_data_tree_project_layout

    companion object {

        /**
         *
         * @param title 标题
         * @param treeType [TreeType]
         * @return TreeDataProjectFragment
         */
        fun newInstance(title: String, treeType: TreeType): TreeDataProjectFragment {
            val fragment = TreeDataProjectFragment()
            fragment.treeType = treeType
            // Search is turned off for every instance built through this factory.
            fragment.hasSearch = false
            fragment.titleStr = title
            return fragment
        }
    }

}
