/*
 * Holds one check result typed into a form before it is sent. The primary constructor takes what
 * every result has: time, memo, result text, whether a rectification is generated, the standard
 * and bill ids, and the photo paths. The secondary constructor adds the rectification details on
 * top of those values.
 */
package com.taldarex.wuye.sas.quality.bean

/**
 * One check result entered on a form before upload: 正常 (finish) with memo and photos, or 整改
 * (rectify) with the problem, the graded people, the follower and the deadline.
 */
class QualityCheckLocalData(
    var createTime: String?,
    var memo: String?,
    var finishResults: String?,
    var generateZg: Boolean,
    var packageStdId: String?,
    var packagebillId: String?,
    var paths: MutableList<String>
) {
    /**
     * The primary constructor leaves every property from here to inputPrincipalGrade null; they
     * are set only by the secondary constructor or by later assignment.
     */
    var projectId: String? = null
    var projectName: String? = null
    var problemId: String? = null
    var problemName: String? = null
    var choiceOperatorName: String? = null
    var choiceOperatorId: String? = null
    var choicePrincipalRoleId: String? = null
    var choicePrincipalRoleName: String? = null
    var followerName: String? = null
    var followerTime: String? = null
    var followerId: String? = null
    var inputOperatorGrade: Double? = null
    var inputPrincipalGrade: Double? = null

    /**
     * Delegates the seven shared values to the primary constructor first, so paths and the base
     * fields are set before this body copies the rectification details.
     */
    constructor(
        createTime: String?, memo: String?, finishResults: String?, generateZg: Boolean,
        packageStdId: String?, packagebillId: String?, projectId: String?, projectName: String?,
        problemId: String?, problemName: String?, choiceOperatorName: String?, choiceOperatorId: String?,
        choicePrincipalRoleId: String?, choicePrincipalRoleName: String?, followerName: String?,
        followerTime: String?, followerId: String?, paths: MutableList<String>,
        inputOperatorGrade: Double?, inputPrincipalGrade: Double?
    ) : this(createTime, memo, finishResults, generateZg, packageStdId, packagebillId, paths) {
        this.projectId = projectId
        this.projectName = projectName
        this.problemId = problemId
        this.problemName = problemName
        this.choiceOperatorName = choiceOperatorName
        this.choiceOperatorId = choiceOperatorId
        this.choicePrincipalRoleId = choicePrincipalRoleId
        this.choicePrincipalRoleName = choicePrincipalRoleName
        this.followerName = followerName
        this.followerTime = followerTime
        this.followerId = followerId
        this.inputOperatorGrade = inputOperatorGrade
        this.inputPrincipalGrade = inputPrincipalGrade
    }
}
