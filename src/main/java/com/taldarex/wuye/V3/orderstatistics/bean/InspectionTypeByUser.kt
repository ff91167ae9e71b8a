package com.taldarex.wuye.V3.orderstatistics.bean

import com.taldarex.wuye.V2.works.work_order.bean.CheckBean

/**
 * An inspection special category of the user, with its child types (their ids filter the counts).
 */
class InspectionTypeByUser : CheckBean {
    var id: String? = null
    var name: String? = null
    var child: MutableList<InspectionTypeByUser>? = null
    private var checked = false

    override fun getTreeNodeId(): String = id ?: ""
    override fun getTreeNodeName(): String = name ?: ""
    override fun setTreeNodeName(nodeName: String?) {
        name = nodeName
    }
    override fun isTreeNodeChecked(): Boolean = checked
    override fun setTreeNodeChecked(checked: Boolean) {
        this.checked = checked
    }
}
