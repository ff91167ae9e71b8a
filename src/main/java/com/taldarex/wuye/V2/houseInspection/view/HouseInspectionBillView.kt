/*
 * View contract that receives one page of HouseInspectionBillBean items, wrapped in a PagingBean,
 * through getHouseInspectionBillData.
 */
package com.taldarex.wuye.V2.houseInspection.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V2.houseInspection.bean.HouseInspectionBillBean
import com.taldarex.wuye.V2.learn.bean.PagingBean

/**
 * Description : 接口获取的物业已接受的房屋巡查单列表
 */
interface HouseInspectionBillView : BaseView {
    fun getHouseInspectionBillData(bean: PagingBean<HouseInspectionBillBean>)
}
