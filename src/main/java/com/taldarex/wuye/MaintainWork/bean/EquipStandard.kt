package com.taldarex.wuye.MaintainWork.bean

import java.io.Serializable

/**
 * 设备保养标准：id、文档 filedocs、保养任务 taskList
 */
class EquipStandard(var filedocs: List<EquiFileDoc>? = null,
                    var id: String = "",
                    var taskList: List<EquiTask> = listOf()) : Serializable
