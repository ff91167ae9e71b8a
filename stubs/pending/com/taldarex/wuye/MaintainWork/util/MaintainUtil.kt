/*
 * Placeholder (stubs/pending) for the project's MaintainWork/util/MaintainUtil.kt, which stays in
 * src-excludes.txt until the equipment-maintenance screens it opens come in. It holds only
 * resetBottomButtonStyle, copied from that file, which the fixed-asset detail screens call. The
 * build copies it only while the real file is excluded, so it drops out when that comes in.
 */
package com.taldarex.wuye.MaintainWork.util

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.taldarex.wuye.R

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
}
