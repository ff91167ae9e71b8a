package com.taldarex.wuye.sas.quality.bean

import java.io.Serializable

/**
 * A project a check package applies to; the project picker shows projectName.
 */
data class Project(
    var projectId: String? = null,
    var projectName: String? = null
) : Serializable {
    override fun toString(): String = projectName ?: ""
}
