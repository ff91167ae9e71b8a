package com.taldarex.wuye.sas.quality.filter

/** Told when the user changes the choice of one filter condition. */
interface IFilterConditionChange<T> {
    fun change(data: T)
}
