package com.taldarex.wuye.sas.quality.bean

import java.io.Serializable

/**
 * One standard of a headquarters check bill (or a project standard turned into one): what is
 * checked, its grades and roles, and the bill and package standard its results belong to.
 * billNum is the number of results already recorded. A project standard's id comes in as packageBillId
 * (QualityStandardDetailActivity builds it by position), which a QPI rectification sends as proCheckStdId.
 */
data class QualityCheckDetailData(
    var billNum: Int = 0,
    var checkMethod: String? = null,
    var checkStd: String? = null,
    var deductionGrade: Double? = null,
    var grade: Double = 0.0,
    var roleId: String? = null,
    var gradeStd: String? = null,
    var packageBillId: String? = null,
    var id: String? = null,
    var packageStdId: String? = null,
    var stdCode: String? = null,
    var stdId: String? = null,
    var stdName: String? = null,
    var subjecName: String? = null,
    var typeName: String? = null,
    var principalGrade: Double? = null,
    var principalRoleId: String? = null,
    var updateGrade: Boolean = false,
    var emphasis: String? = null
) : Serializable {
    /** The picker's label. */
    override fun toString(): String = stdName ?: ""
}
