package com.taldarex.wuye.sas.quality.bean

/** One page of rectification bills. */
class QualityChangeBean {
    var datas: List<QualityChange>? = null
    var total: Int = 0
}
