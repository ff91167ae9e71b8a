package com.taldarex.wuye.V3.certificatephoto.activity

import com.taldarex.wuye.R
import com.taldarex.wuye.V2.works.work_order.activity.OrganizationTreeAndPersonActivity

/**
 * Picks one person: the organisations of the tree (shown flat), then the people of the tapped
 * organisation. The person goes back as an OrgUserBean under `checkedItem`.
 */
class OrganizationPersonSingleActivity : OrganizationTreeAndPersonActivity() {

    override val single = true

    override fun getLayoutId(): Int = R.layout.activity_organization_person_single
}
