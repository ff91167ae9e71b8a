package com.taldarex.wuye.sas.quality.bean

/**
 * One page of check standards: {"datas":[...],"total":N}.
 */
data class QualityStandardBean(
    var datas: List<StandardData> = listOf(),
    var total: Int = 0
)
