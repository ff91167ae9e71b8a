/*
 * Extends CheckRecordStartView with callbacks that deliver a list of HouseTreeBean and a page of
 * check records.
 */
package com.taldarex.wuye.V3.check.view

import com.taldarex.wuye.V2.learn.bean.PagingBean
import com.taldarex.wuye.V2.works.work_order.bean.HouseTreeBean
import com.taldarex.wuye.V3.check.bean.CheckRecordItem

interface CheckRecordFragmentView : CheckRecordStartView {
    fun userPro(houseTreeBeans: List<HouseTreeBean>)

    fun getCheckRecord(data: PagingBean<CheckRecordItem>)
}
