/*
 * Builds the quality-check filter drawer from three conditions (project, preset time range, custom
 * time range) and feeds them data. The two time conditions are wired so that choosing one clears
 * the other, which leaves at most one time range active.
 */
package com.taldarex.wuye.sas.quality.filter

import android.app.Activity

import androidx.drawerlayout.widget.DrawerLayout

import com.taldarex.wuye.R
import com.taldarex.wuye.V2.works.work_order.bean.HouseTreeBean

class QualityDrawerLayoutFilter(val activity: Activity, drawerLayout: DrawerLayout) :
    DrawerLayoutFilter(drawerLayout) {

    var projectFilterCondition = ProjectFilterCondition(activity)

    var timeFilterCondition = TimeFilterCondition(activity)

    var customTimeFilterCondition = CustomTimeFilterCondition(activity)

    override fun getResetViewId(): Int {
        return com.taldarex.saas.R.id.tv_reset
    }

    override fun getConfirmViewId(): Int {
        return com.taldarex.saas.R.id.tv_confirm
    }

    override fun getMenuViewGroupId(): Int {
        return R.id.menu_layout
    }

    override fun initFilterCondition() {
        // The conditions are added after the base setup, in this order.
        super.initFilterCondition()
        addFilterCondition(projectFilterCondition)
        addFilterCondition(timeFilterCondition)
        addFilterCondition(customTimeFilterCondition)
        timeFilterCondition.setFilterConditionChange(object : IFilterConditionChange<FilterTime> {
            override fun change(data: FilterTime) {
                // Picking a preset clears the custom range.
                customTimeFilterCondition.resetFilterCondition()
            }
        })
        customTimeFilterCondition.setFilterConditionChange(object : IFilterConditionChange<FilterTime> {
            override fun change(data: FilterTime) {
                // Editing the custom range resets the presets to their first entry and clears
                // their start and end.
                timeFilterCondition.resetFilterCondition()
            }
        })
    }

    fun putProjectList(data: List<HouseTreeBean>) {
        projectFilterCondition.putData(data)
    }

    fun putCustomTime(data: FilterTime){
        customTimeFilterCondition.putData(data)
    }

}
