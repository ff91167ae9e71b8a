/*
 * Callback contract, extending BaseView, that receives a string result after an update.
 */
package com.taldarex.wuye.sas.quality.view

import com.taldarex.wuye.Base.BaseView

interface UpdateQualityRectifyView:BaseView{
    fun updateFinishRectifyData(data:String)
}
