/*
 * Callback telling a view which ShowOrHideType part to toggle and whether data exists.
 */
package com.taldarex.wuye.MaintainWork.view

import com.taldarex.wuye.Base.IBaseView

interface ShowOrHideView :IBaseView{

    fun showOrHide(type: ShowOrHideType, hasData: Boolean)

}
