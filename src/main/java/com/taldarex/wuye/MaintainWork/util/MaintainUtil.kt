/*
 * Static helpers for the maintenance screens. Two of them restyle a row of buttons according to
 * which children are visible. One formats a plan's start and end times into a two-line label. The
 * last handles a scan result: it looks the scanned code up in the local equipment database and
 * opens the matching detail screen. The button helpers only touch the views passed in. The scan
 * path runs from the public bindCode, which filters the activity result, to the private overload,
 * which does the lookup and navigation.
 */
package com.taldarex.wuye.MaintainWork.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.taldarex.wuye.MaintainWork.activity.EquipmentMorePointActivity
import com.taldarex.wuye.MaintainWork.activity.EquipmentPointActivity
import com.taldarex.wuye.MaintainWork.bean.EpMaDbHelper
import com.taldarex.wuye.MaintainWork.bean.EquipmentListBean
import com.taldarex.wuye.MaintainWork.bean.MaintainTaskBean
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.system.TimeUtils
import com.taldarex.wuye.widget.CommonToast
import java.io.Serializable

object MaintainUtil {

    /**
     * 动态设置 ViewGroup * 结果：
     * 1、有一个按钮    左右两角（左上左下、右上右下）均带有弧度
     * 2、有两个按钮    左侧按钮左边带有弧度；右侧按钮右边带有弧度；中间无弧度
     * 3、有三个按钮    左侧按钮左边带有弧度；右侧按钮右边带有弧度；中间无弧度
     * @param viewGroup
     */
    @JvmStatic
    fun resetBottomButtonStyle(viewGroup: ViewGroup) {
        // A row with no children at all is hidden, so no empty bar takes space.
        if (viewGroup.childCount == 0){
            viewGroup.visibility = View.GONE
            return
        }
        // Only children that are currently VISIBLE are counted, so a button hidden beforehand gets
        // no background and does not affect the count; child visibility must be set before this is
        // called.
        val mList = ArrayList<View>()
        val childCount = viewGroup.childCount
        for (i in 0 until childCount) {
            val child = viewGroup.getChildAt(i)
            if (viewGroup.getChildAt(i).visibility == View.VISIBLE){
                mList.add(child)
            }
        }
        if (mList.size == 0){
            viewGroup.visibility =View.GONE
            return
        }else{
            viewGroup.visibility =View.VISIBLE
        }
        val firstChild = mList[0]
        // Backgrounds are chosen by the visible count. For example, with A GONE and B and C
        // visible, B gets the left half-rounded background and C the right one. With four or more
        // visible children no branch matches, and only the row's visibility changes.
        when (mList.size) {
            1 -> {
                firstChild.setBackgroundResource(R.drawable.hs_button_bg_8)
                // When the single button is a LinearLayout with two children, its first child is
                // shown; the two- and three-button cases hide that same child.
                if (firstChild is LinearLayout){
                    if (firstChild.childCount == 2){
                        firstChild.getChildAt(0).visibility = View.VISIBLE
                    }
                }
            }
            2 -> {
                firstChild.setBackgroundResource(R.drawable.hs_button_bg_half_8)
                mList[1].setBackgroundResource(R.drawable.hs_button_yellow_bg_half_8)
                if (firstChild is LinearLayout){
                    if (firstChild.childCount == 2){
                        firstChild.getChildAt(0).visibility = View.GONE
                    }
                }
            }
            3 -> {
                firstChild.setBackgroundResource(R.drawable.hs_button_bg_half_8)
                mList[1].setBackgroundResource(R.color.color_237BF8)
                mList[2].setBackgroundResource(R.drawable.hs_button_yellow_bg_half_8)
                if (firstChild is LinearLayout){
                    if (firstChild.childCount == 2){
                        firstChild.getChildAt(0).visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * 重置item 按钮样式
     * @param viewGroup
     */
    @JvmStatic
    fun resetItemButtonStyle(viewGroup: ViewGroup) {
        // The row must have exactly three children (left, centre, right); any other count hides
        // the whole row.
        if (viewGroup.childCount != 3) {
            viewGroup.visibility = View.GONE
            return
        }
        val leftButton = viewGroup.getChildAt(0)
        val centerButton = viewGroup.getChildAt(1)
        val rightButton = viewGroup.getChildAt(2)

        viewGroup.setBackgroundResource(R.drawable.shape_stroke_007aff_radius_5)
        centerButton.setBackgroundResource(R.color.color_007aff)
        // The row stays visible while at least one side button is visible, and the centre view
        // shows only when both sides do. For example, left visible and right GONE gives a visible
        // row with the centre hidden.
        if (leftButton.visibility == View.GONE && rightButton.visibility == View.GONE) {
            viewGroup.visibility = View.GONE
        } else {
            viewGroup.visibility = View.VISIBLE
        }
        if (leftButton.visibility == View.VISIBLE && rightButton.visibility == View.VISIBLE) {
            centerButton.visibility = View.VISIBLE
        } else {
            centerButton.visibility = View.GONE
        }
    }

    /**
     * Both times go through TimeUtils.ymdHmTimeFormat and are joined by 至 and a newline, so the
     * label always spans two lines.
     */
    @JvmStatic
    fun getPlanDateStr(planStartDate: String, planEndDate: String): String {
        val startTime = TimeUtils.ymdHmTimeFormat(planStartDate)
        val endTime = TimeUtils.ymdHmTimeFormat(planEndDate)
        return "${startTime}至\n$endTime"
    }


    /**
     * It acts only for RESULT_OK with non-null data and requestCode 1015, then passes the
     * sweepJson string extra to the private overload; every other result is ignored without
     * feedback.
     */
    fun bindCode(requestCode: Int, resultCode: Int, data: Intent?,context: Context) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                1015 -> {///此为扫码返回数据
                    val bindCode = data.getStringExtra("sweepJson")
                    bindCode(bindCode,context)
                }
            }
        }
    }

    /**
     * Branches on the number of database matches: none shows a toast, one opens
     * EquipmentPointActivity, several open EquipmentMorePointActivity. A null or empty code shows
     * a toast and nothing is queried.
     */
    private fun bindCode(bindCode: String?,context: Context) {
        if (!TextUtils.isEmpty(bindCode)){
            // The !! cannot throw here, because TextUtils.isEmpty returning false also rules out
            // null.
            val list = EpMaDbHelper.getInstance().queryEquipId(bindCode!!)
            when (list.size) {
                0 -> {
                    CommonToast.getInstance("没有匹配到巡检点").show()
                }
                1 -> {
                    val equipmentListBean = list[0]
                    // A single match whose lockState contains the lock text is refused with a
                    // toast, and no screen opens.
                    if (equipmentListBean.lockState.contains("锁单")){
                        CommonToast.getInstance("锁单状态不能扫码").show()
                        return
                    }
                    val intent = Intent(context, EquipmentPointActivity::class.java)
                    // billState is set before the bean is put into the tasks extra, so the opened
                    // screen receives it with the scan state.
                    equipmentListBean.billState = "扫码"
                    context.startActivity(intent.putExtra("tasks", equipmentListBean))
                }
                else -> {
                    // Each match's parentId is collected, and the orders for those ids are
                    // queried. The ids, the orders and the raw code all go to the multi-point
                    // screen.
                    val mIds = list.map { it.parentId!! }
                    val mDatas = EpMaDbHelper.getInstance().queryEquipOrderByEquipId(mIds)
                    val intent = Intent(context, EquipmentMorePointActivity::class.java)
                    // The Serializable casts select the Serializable putExtra overload, so the
                    // runtime lists must implement Serializable.
                    context.startActivity(intent.putExtra("orders", mDatas as Serializable).
                            putExtra("ids",mIds as Serializable).putExtra("bindCode", bindCode))
                }
            }
        }else{
            CommonToast.getInstance("巡检码不能为空").show()
        }

    }
}
