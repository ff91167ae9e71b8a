/*
 * A renovation project: a String id and a name, stored with LitePal.
 */
package com.taldarex.wuye.renovation.bean

import org.litepal.crud.LitePalSupport
import java.io.Serializable

/**
 * 装修项目
 */
class RenovationProjectBean : LitePalSupport(), Serializable {
    var id: String? = null
    var name: String? = null
}
