package com.taldarex.wuye.sas.quality.bean

import java.io.Serializable

/** The supervision records of a rectification bill (a page of what abarbeitung/supervise stored). */
class SuperviseBean : Serializable {
    var total: Int = 0
    var datas: List<Supervise>? = null

    class Supervise : Serializable {
        var content: String? = null
        var superviseType: String? = null
        var createUserName: String? = null
    }
}
