/*
 * Shared helpers of the plan-performance screens: the year and month of a date, the plan type and
 * time texts, and folding a task header.
 */
package com.taldarex.wuye.V2.plan_performance.util

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import java.util.Calendar
import java.util.Date

object PlanPerformanceUtil {

    /**
     * 年、月（1-12）
     */
    @JvmStatic
    fun getTimeByDate(date: Date): IntArray {
        // Calendar.MONTH counts from zero, so one is added: a December date gives month 12 rather
        // than 11.
        val calendar = Calendar.getInstance()
        calendar.time = date
        return intArrayOf(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1)
    }

    /**
     * 显示计划类型与时间：年度显示“2026年”，月度显示“2026年12月”
     */
    @JvmStatic
    fun setPlanTimeInfo(typeTv: TextView, timeTv: TextView, type: String?, year: String?, month: String?) {
        typeTv.text = type ?: ""
        // A blank year blanks the time text whatever the type. The month is added only for the 月度
        // type with a non-blank month, so a yearly type with month 5 still shows only the year
        // text.
        timeTv.text = when {
            year.isNullOrBlank() -> ""
            type == "月度" && !month.isNullOrBlank() -> year + "年" + month + "月"
            else -> year + "年"
        }
    }

    /**
     * 点击折叠按钮时展开或收起头部信息
     */
    @JvmStatic
    fun foldTaskHeaderLayout(btnFold: ImageView, headerLayout: LinearLayout) {
        btnFold.setOnClickListener {
            // A visible header means this tap folds it, and the selected button then marks the
            // folded state.
            val folded = headerLayout.visibility == View.VISIBLE
            headerLayout.visibility = if (folded) View.GONE else View.VISIBLE
            btnFold.isSelected = folded
        }
    }

    /**
     * 按任务状态设置状态标记的颜色
     */
    @JvmStatic
    fun resetColorByStatus(icon: View, status: String) {
        // Any status other than the three listed ones, including an empty one, gets the fallback
        // colour.
        icon.setBackgroundColor(
            when (status) {
                "进行中" -> Color.parseColor("#FF1D79FB")
                "已完成" -> Color.parseColor("#FF2EB872")
                "已关闭" -> Color.parseColor("#FF999999")
                else -> Color.parseColor("#FFF5A623")
            }
        )
    }
}
