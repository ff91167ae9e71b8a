/*
 * Callback contract, extending BaseView, that receives a list of DictionaryType.
 */
package com.taldarex.wuye.sas.quality.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.sas.quality.bean.DictionaryType

interface QualityRectifyView:BaseView{
    fun getDictionaryList(it:List<DictionaryType>)
}
