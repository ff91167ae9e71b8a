/*
 * Static help screen: the layout holds all the content, and the only runtime work is setting the
 * title bar text from a string resource.
 */
package com.taldarex.wuye.MaintainWork.activity

import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.Base.BasePresenter
import com.taldarex.wuye.R

/**
 * 设备保养的数据说明（标题栏右侧图标打开）：各标签页的含义
 */
class EquipmentMaintainIntroduceActivity : BaseActivity<BasePresenter<*, *>>() {

    override fun getLayoutId() = R.layout.activity_equipment_maintain_introduce

    override fun initView() {
        titleLayout.setContentTitle(getString(R.string.maintain_introduce))
    }
}
