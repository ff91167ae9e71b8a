package com.taldarex.wuye.sas.quality.bean

import java.io.Serializable

/** A photo or video of a rectification, its audit or its report. */
class FinishDoc : Serializable {
    var fileId: String? = null
    var path: String = ""
}
