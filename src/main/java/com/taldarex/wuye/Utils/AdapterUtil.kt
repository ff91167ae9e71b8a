package com.taldarex.wuye.Utils

import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * Puts one loaded page into a paged list adapter: page 1 replaces the rows, later pages are
 * appended. A page shorter than pageSize ends load-more. Returns the page number to ask next.
 */
fun <T> BaseQuickAdapter<T, *>.putData(list: List<T>?, pageNum: Int, pageSize: Int): Int {
    val rows = list ?: emptyList()
    if (pageNum == 1) setNewData(rows.toMutableList()) else addData(rows)
    if (rows.size < pageSize) loadMoreEnd() else loadMoreComplete()
    return pageNum + 1
}

@JvmName("putDataTo")
fun <T> putData(adapter: BaseQuickAdapter<T, *>, list: List<T>?, pageNum: Int, pageSize: Int): Int =
    adapter.putData(list, pageNum, pageSize)
