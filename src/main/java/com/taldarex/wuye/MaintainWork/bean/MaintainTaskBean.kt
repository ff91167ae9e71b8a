/*
 * Passed as the maintainTaskBean extra to the equipment list and the transfer screen. When equiNum
 * is null, list rows count equiVOList instead.
 */
package com.taldarex.wuye.MaintainWork.bean

import org.litepal.crud.LitePalSupport
import java.io.Serializable

/**
 * 保养工单（服务器返回，并存入本地库）。id 为服务器 id，存入后为本地行号；beanId 保存服务器 id；
 * equiVOList 为工单下的设备，standardList 为这些设备的保养标准
 */
class MaintainTaskBean : LitePalSupport(), Serializable {
    var id: Long = 0
    var beanId: String? = null
    var principalId: String? = null
    var name: String? = null
    var projectId: String? = null
    var projectName: String? = null
    var planStartDate: String = ""
    var planEndDate: String = ""
    /**
     * Nullable, so a missing server count can fall back to the list size.
     */
    var equiNum: Int? = null
    var waitNum: Int = 0
    var finishNum: Int = 0
    var equiVOList: MutableList<EquipmentListBean> = mutableListOf()
    var standardList: List<EquipStandard> = listOf()
    var taskId: String? = null
}
