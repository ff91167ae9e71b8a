package com.taldarex.wuye.sas.quality.dialog

/**
 * One choice of a single-choice list: the value shown and whether it is checked.
 */
class RadioItem<T>(val data: T, var checked: Boolean = false)
