/*
 * Callback for a view that receives the contact person list once it has been loaded.
 */
package com.taldarex.wuye.V2.works.work_order.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V2.works.work_order.bean.ContactPersonBean

interface ContactListView : BaseView {

    /**
     * 联系人列表
     */
    fun queryContactList(list: List<ContactPersonBean>)


}
