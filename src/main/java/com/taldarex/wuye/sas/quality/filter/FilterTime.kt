package com.taldarex.wuye.sas.quality.filter

/** A time range of the time filters; an empty string means an open end. */
data class FilterTime(val startTime: String, val endTime: String)
