package com.taldarex.wuye.sas.quality.bean

import java.io.Serializable

/**
 * A headquarters check package: its projects are handed to task creation, and lastGenerateDt is
 * the time a task was last generated from it.
 */
data class QualityCheckPackage(
    var id: String? = null,
    var name: String? = null,
    var project: List<Project>? = null,
    var lastGenerateDt: String? = null
) : Serializable
