package com.taldarex.wuye.sas.quality.filter

/** Receives the request parameters of every condition when the drawer filter is confirmed. */
interface IFilterListener {
    fun confirmFilter(conditions: Map<String, String?>)
}
