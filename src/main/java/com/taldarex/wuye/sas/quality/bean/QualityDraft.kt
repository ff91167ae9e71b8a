package com.taldarex.wuye.sas.quality.bean

import org.litepal.crud.LitePalSupport

/**
 * A saved draft of the finish form ("完成草稿") or of the rectification form ("整改草稿") of one
 * project check (qualityProjectId = the check's beanId).
 */
class QualityDraft(
    var projectName: String? = null,
    var memo: String? = null,
    var id: Long? = null,
    var dataType: String? = null,
    var qualityProjectId: String? = null,
    var isRectify: Boolean? = false,
    var questionType: String? = null,
    var choiceOperatorName: String? = null,
    var choiceOperatorId: String? = null,
    var inputOperatorGrade: Double? = null,
    var inputPrincipalGrade: Double? = null,
    var choicePrincipalRoleName: String? = null,
    var choicePrincipalRoleId: String? = null,
    var followerName: String? = null,
    var followerId: String? = null,
    var followerTime: String? = null,
    var questionTypeId: String? = null
) : LitePalSupport() {
    constructor(projectName: String?, memo: String?, dataType: String?, qualityProjectId: String?) :
            this(projectName, memo, null, dataType, qualityProjectId)

    /** Clears what the other form's draft held, so the draft can be reused for this form. */
    fun resetValue() {
        memo = null
        isRectify = false
        questionType = null
        questionTypeId = null
        choiceOperatorName = null
        choiceOperatorId = null
        inputOperatorGrade = null
        inputPrincipalGrade = null
        choicePrincipalRoleName = null
        choicePrincipalRoleId = null
        followerName = null
        followerId = null
        followerTime = null
    }
}
