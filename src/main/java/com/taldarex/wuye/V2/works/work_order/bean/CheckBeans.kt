package com.taldarex.wuye.V2.works.work_order.bean

/**
 * A plain CheckBean of an id and a name, as the tree pickers build them: `CheckBean(id, name)`.
 */
fun CheckBean(treeNodeId: String?, treeNodeName: String?): CheckBean = SimpleCheckBean(treeNodeId, treeNodeName)

private class SimpleCheckBean(private val id: String?, private var name: String?) : CheckBean {
    private var checked = false

    override fun getTreeNodeId(): String? = id

    override fun getTreeNodeName(): String? = name

    override fun setTreeNodeName(nodeName: String?) {
        name = nodeName
    }

    override fun isTreeNodeChecked(): Boolean = checked

    override fun setTreeNodeChecked(checked: Boolean) {
        this.checked = checked
    }
}
