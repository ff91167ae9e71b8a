package com.taldarex.wuye.sas.quality.bean

import java.io.Serializable

/**
 * A check standard of a project: what is checked (code, name, checkStd, checkMethod), how it is
 * graded (grade, gradeStd, principalGrade, updateGrade) and by whom (roleId, principalRoleId).
 */
data class StandardData(
    var id: String? = null,
    var stdId: String? = null,
    var code: String? = null,
    var name: String? = null,
    var checkStd: String? = null,
    var checkMethod: String? = null,
    var gradeStd: String? = null,
    var grade: Double = 0.0,
    var roleId: String? = null,
    var orgId: String? = null,
    var projectId: String? = null,
    var projectName: String? = null,
    var subjecName: String? = null,
    var typeName: String? = null,
    var principalGrade: Double? = null,
    var principalRoleId: String? = null,
    var updateGrade: Boolean = false,
    var emphasis: String? = null
) : Serializable
