package com.taldarex.wuye.sas.quality.filter

import android.view.ViewGroup
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

/**
 * A filter shown in the end drawer of a DrawerLayout: the conditions added are stacked in the menu
 * view group; reset resets them all, confirm hands the union of their parameters to filterListener
 * and closes the drawer.
 */
abstract class DrawerLayoutFilter(val drawerLayout: DrawerLayout) {

    var filterListener: IFilterListener? = null

    private val conditions: MutableList<FilterCondition<*, *>> = mutableListOf()

    abstract fun getResetViewId(): Int

    abstract fun getConfirmViewId(): Int

    abstract fun getMenuViewGroupId(): Int

    open fun initFilterCondition() {
        drawerLayout.findViewById<ViewGroup>(getMenuViewGroupId()).removeAllViews()
        drawerLayout.findViewById<android.view.View>(getResetViewId()).setOnClickListener {
            resetFilterCondition()
        }
        drawerLayout.findViewById<android.view.View>(getConfirmViewId()).setOnClickListener {
            val map = LinkedHashMap<String, String?>()
            conditions.forEach { map.putAll(it.mapFilterContent()) }
            drawerLayout.closeDrawer(GravityCompat.END)
            filterListener?.confirmFilter(map)
        }
    }

    fun addFilterCondition(condition: FilterCondition<*, *>) {
        conditions.add(condition)
        drawerLayout.findViewById<ViewGroup>(getMenuViewGroupId()).addView(condition.initFilterCondition())
    }

    fun resetFilterCondition() {
        conditions.forEach { it.resetFilterCondition() }
    }

    fun openFilter() {
        drawerLayout.openDrawer(GravityCompat.END)
    }
}
