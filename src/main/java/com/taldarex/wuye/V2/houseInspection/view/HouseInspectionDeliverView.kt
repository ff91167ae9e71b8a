/*
 * Receives dictionary entries grouped into a map from a string key to a list of
 * DictionaryTypeBean.
 */
package com.taldarex.wuye.V2.houseInspection.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V2.works.work_order.bean.DictionaryTypeBean

/**
 * Description : 获取交接班相关字典表
 */
interface HouseInspectionDeliverView : BaseView {
    fun getDictionaryList(map: Map<String, List<DictionaryTypeBean>>)
}
