package com.taldarex.wuye.V2.person_location.model

import com.taldarex.wuye.Base.IBaseModel
import com.taldarex.wuye.Utils.UserInfoUtil

/**
 * 人员定位的数据
 */
class PersonLocationModel : IBaseModel() {
    /**
     * 定位上报周期（登录时服务器带回的 cycleTime，空为 "0"）
     */
    fun getCycleTime(): String = UserInfoUtil.getInstance().cycleTime
}
