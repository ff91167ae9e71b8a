package com.taldarex.upgrade.bean

/**
 * 更新服务返回的最新版本
 */
class AppVersionBean {
    var versionCode: Int = 0
    var versionName: String? = null
    var description: String? = null
    var downloadUrl: String = ""
}
