/*
 * LitePal-stored abnormal item with no id field; it is found only through parentId.
 */
package com.taldarex.wuye.MaintainWork.bean

import org.litepal.crud.LitePalSupport
import java.io.Serializable

/**
 * 保养任务的异常项：name；parentId 为任务的 beanId
 */
class EquiUnusunal : LitePalSupport(), Serializable {
    var parentId: String? = null
    var name: String? = null
}
