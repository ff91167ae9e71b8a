package com.taldarex.wuye.sas.quality.bean

import org.litepal.crud.LitePalSupport

/**
 * A downloaded project check (checkbill row) kept on the device. id is the server id until the row
 * is saved, then LitePal's row id; the server id stays in beanId. principalId is the authorization of
 * the user who downloaded it. finishTime, finishType, memo and the rectification fields are filled
 * on the device and uploaded with the finished checks.
 */
class QualityProjectData : LitePalSupport() {
    var id: Long? = null
    var beanId: String? = null
    var principalId: String? = null
    var code: String? = null
    var name: String? = null
    var projectId: String? = null
    var projectName: String? = null
    var orgId: String? = null
    var stdId: String? = null
    var proCheckstdId: String? = null
    var subjecName: String? = null
    var typeName: String? = null
    var emphasis: String? = null
    var checkStd: String? = null
    var checkMethod: String? = null
    var gradeStd: String? = null
    var grade: Double? = null
    var principalGrade: Double? = null
    var principalRoleId: String? = null
    var roleId: String? = null
    var updateGrade: Boolean? = null
    var enableQr: Boolean? = null
    var frequency: String? = null
    var cycle: String? = null
    var cycleUnit: String? = null
    var covercycleUnit: String? = null
    var choiceFrequency: String? = null
    var relevanceCheckpoint: Boolean? = false
    var planStartDate: String? = null
    var planEndDate: String? = null
    var belongdate: String? = null
    var finishTime: String? = null
    var finishType: String? = null
    var memo: String? = null
    var saveDraft: Boolean? = false
    var isRectify: Boolean? = false
    var questionTypeId: String? = null
    var questionTypeName: String? = null
    var followerId: String? = null
    var followerName: String? = null
    var followerTime: String? = null
    var choiceOperatorId: String? = null
    var choiceOperatorName: String? = null
    var inputOperatorGrade: Double? = null
    var choicePrincipalRoleId: String? = null
    var choicePrincipalRoleName: String? = null
    var inputPrincipalGrade: Double? = null
}
