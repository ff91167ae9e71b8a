/*
 * Callback through which a view receives the loaded list of contact people.
 */
package com.taldarex.wuye.V2.normalInspection.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V2.normalInspection.bean.ContactPerson

interface ContactListView:BaseView {
    fun contactList(list: List<ContactPerson>)
}
