/*
 * Callback contract, extending BaseView, that receives a single string result.
 */
package com.taldarex.wuye.sas.quality.view

import com.taldarex.wuye.Base.BaseView

interface DispatchRectifyView:BaseView{
    fun dispatchRectify(data:String?)
}
