/*
 * Stored through LitePal; an option is tied to its task only by parentId matching the task's
 * beanId.
 */
package com.taldarex.wuye.MaintainWork.bean

import org.litepal.crud.LitePalSupport
import java.io.Serializable

/**
 * 保养任务的选项：name，选中后任务是否为异常 abnormal；parentId 为任务的 beanId
 */
class EquiOption : LitePalSupport(), Serializable {
    var id: Long = 0
    var beanId: String? = null
    var parentId: String? = null
    var name: String? = null
    var abnormal: Boolean = false
}
