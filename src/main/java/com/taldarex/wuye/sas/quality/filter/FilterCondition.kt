package com.taldarex.wuye.sas.quality.filter

import android.view.View

/**
 * One block of a drawer filter: it makes its own view, takes data to offer (D), and answers the
 * current choice (R) and the request parameters of that choice.
 */
abstract class FilterCondition<D, R> {

    abstract var name: String

    @JvmField
    protected var filterConditionChange: IFilterConditionChange<R>? = null

    fun getFilterConditionChange(): IFilterConditionChange<R>? = filterConditionChange

    fun setFilterConditionChange(change: IFilterConditionChange<R>?) {
        filterConditionChange = change
    }

    abstract fun initFilterCondition(): View

    abstract fun putData(data: D)

    abstract fun resetFilterCondition()

    abstract fun getFilterContent(): R

    abstract fun mapFilterContent(): Map<String, String>
}
