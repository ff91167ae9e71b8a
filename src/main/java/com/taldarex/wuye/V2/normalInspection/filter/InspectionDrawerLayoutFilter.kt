/*
 * Sets up a drawer filter panel holding one project filter condition and gives the base
 * DrawerLayoutFilter the confirm, reset and menu view ids it needs. putProjectList forwards
 * project tree data to that same condition instance.
 */
package com.taldarex.wuye.V2.normalInspection.filter

import android.app.Activity
import androidx.drawerlayout.widget.DrawerLayout
import com.taldarex.wuye.V2.works.work_order.bean.HouseTreeBean
import com.taldarex.wuye.sas.quality.filter.DrawerLayoutFilter
import com.taldarex.wuye.sas.quality.filter.ProjectFilterCondition

class InspectionDrawerLayoutFilter(val activity: Activity, drawerLayout: DrawerLayout) :
    DrawerLayoutFilter(drawerLayout) {

    var projectFilterCondition = ProjectFilterCondition(activity)

    override fun initFilterCondition() {
        // The base setup runs first, and then the project condition is registered.
        super.initFilterCondition()
        addFilterCondition(projectFilterCondition)
    }

    override fun getConfirmViewId() = com.taldarex.saas.R.id.tv_confirm

    override fun getMenuViewGroupId() = com.taldarex.wuye.R.id.menu_group_layout

    override fun getResetViewId() = com.taldarex.saas.R.id.tv_reset

    fun putProjectList(data: List<HouseTreeBean>) {
        projectFilterCondition.putData(data)
    }
}
