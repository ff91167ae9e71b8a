/*
 * Callback that receives the user's fences as a list.
 */
package com.taldarex.wuye.V2.person_location.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V2.person_location.bean.UserFence

interface UserFenceView : BaseView {
    fun getUserLocation(data: List<UserFence>)
}
