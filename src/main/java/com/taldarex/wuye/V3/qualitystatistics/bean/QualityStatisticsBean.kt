package com.taldarex.wuye.V3.qualitystatistics.bean

/**
 * One row of the quality statistics: an organisation (or subject) and its number of checks.
 */
data class QualityStatisticsBean(
    var name: String? = null,
    var checkNum: Int = 0
)
