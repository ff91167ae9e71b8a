/*
 * Reads locally stored EquipmentWorkBean rows through LitePal and hands them to the view;
 * searching filters an already loaded list in memory.
 */
package com.taldarex.wuye.V2.works.work_order.presenter

import com.taldarex.wuye.Base.BasePresenter
import com.taldarex.wuye.V2.mine.bean.EquipmentWorkBean
import com.taldarex.wuye.V2.mine.model.SynchronizeDataModel
import com.taldarex.wuye.V2.works.work_order.view.EquipmentListSelectView
import org.litepal.LitePal

/**
 * 设备选择：读本地已下载的设备（设备类型、项目为空时不按其筛选），按名称搜索
 */
class EquipmentListSelectPresenter : BasePresenter<SynchronizeDataModel, EquipmentListSelectView>() {

    fun readEquipment(typeId: String, projectId: String) {
        val conditions = mutableListOf<String>()
        val args = mutableListOf<String>()
        if (typeId.isNotEmpty()) {
            conditions.add("typeId = ?")
            args.add(typeId)
        }
        if (projectId.isNotEmpty()) {
            conditions.add("projectId = ?")
            args.add(projectId)
        }
        // LitePal.where takes the clause first, then its arguments: typeId "A" and projectId "P"
        // give ["typeId = ? and projectId = ?", "A", "P"]. When both are empty, no condition is
        // passed.
        val where = if (conditions.isEmpty()) emptyList() else listOf(conditions.joinToString(" and ")) + args
        val list = LitePal.where(*where.toTypedArray()).find(EquipmentWorkBean::class.java)
        view?.getEquipmentList(list)
    }

    fun filterEquipment(searchValue: String, source: List<EquipmentWorkBean>): MutableList<EquipmentWorkBean> {
        // The match is a case-sensitive substring test. A null name counts as "", so only an empty
        // search keeps it.
        return source.filter { (it.name ?: "").contains(searchValue) }.toMutableList()
    }
}
