package com.taldarex.wuye.sas.quality.bean

/**
 * A project the user may check; the project picker shows name.
 */
data class ProjectData(
    var id: String? = null,
    var name: String? = null
) {
    override fun toString(): String = name ?: ""
}
