/*
 * Travels between screens as a Serializable extra and is saved through LitePal. The reinforcement
 * screen sets lockState and calls update, and list rows show lockState before billState.
 */
package com.taldarex.wuye.MaintainWork.bean

import org.litepal.crud.LitePalSupport
import java.io.Serializable

/**
 * 保养工单下的一台设备（服务器返回，并存入本地库）。id 为服务器 id，存入后为本地行号；beanId 保存服务器 id，
 * parentId 为所属工单的 beanId；billState 为本地状态（未接单、未开始、进行中、扫码、已完成）
 */
class EquipmentListBean : LitePalSupport(), Serializable {
    var id: Long = 0
    var beanId: String? = null
    var parentId: String? = null
    var principalId: String? = null
    var taskName: String? = null
    var planStartDate: String? = null
    var planEndDate: String? = null
    var standardId: String = ""
    var equiId: String? = null
    var extId: String? = null
    var equiCode: String? = null
    var equiName: String = ""
    var locationInfo: String? = null
    /**
     * Kept non-null; an empty value makes list rows fall back to billState.
     */
    var lockState: String = ""
    var billState: String? = null
    var endDate: String? = null
    var memo: String? = null
    var latitude: String? = null
    var longitude: String? = null
}
