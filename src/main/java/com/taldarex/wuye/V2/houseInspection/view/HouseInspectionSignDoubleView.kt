/*
 * View contract whose uploadSignResult receives the key-to-path map built from a sign-file upload.
 */
package com.taldarex.wuye.V2.houseInspection.view

import com.taldarex.wuye.Base.BaseView

/**
 * Description : 上传强签及userSign并保存至服务器
 */
interface HouseInspectionSignDoubleView : BaseView {
    fun uploadSignResult(map: Map<String, String>)
}
