package com.taldarex.wuye.sas.quality.activity

/*
 * The person pickers of the check form: each opens ChoiceRoleActivity for the check item's
 * organisation and brings the choice back under its request code (1390 punished, 1391 head,
 * 1392 follower).
 */

/** The punished people (several may be chosen) of the item's role. */
fun punishPersonAction(activity: QualityFinishRectifyCheckActivity) {
    activity.choicePerson(activity.orgId, activity.selectTaskData?.roleId, 1390, true)
}

/** The head of the item's principal role. */
fun headAction(activity: QualityFinishRectifyCheckActivity) {
    activity.choicePerson(activity.orgId, activity.selectTaskData?.principalRoleId, 1391, false)
}

/** The follower: any staff member of the organisation. */
fun followPersonAction(activity: QualityFinishRectifyCheckActivity) {
    activity.choicePerson(activity.orgId, null, 1392, false)
}
