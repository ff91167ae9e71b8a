package com.taldarex.wuye.sas.quality.bean

/**
 * One page of check packages: {"datas":[...],"total":N}.
 */
data class QualityPageBean(
    var datas: MutableList<QualityCheckPackage> = mutableListOf(),
    var total: Int = 0
)
