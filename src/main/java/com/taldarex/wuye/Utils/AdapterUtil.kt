/*
 * Paged lists in a BaseQuickAdapter: page 1 replaces the rows, later pages append them; a page
 * shorter than the page size ends load-more. The returned page number is the one to request next.
 */
package com.taldarex.wuye.Utils

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.R

fun <T> putData(adapter: BaseQuickAdapter<T, out BaseViewHolder>, data: List<T>?, page: Int, size: Int): Int {
    val rows = data ?: emptyList()
    if (page <= 1) {
        adapter.setNewData(rows.toMutableList())
    } else {
        adapter.addData(rows)
    }
    if (rows.size < size) {
        adapter.loadMoreEnd()
    } else {
        adapter.loadMoreComplete()
    }
    return if (rows.isEmpty()) page else page + 1
}

@JvmName("putDataTo")
fun <T> BaseQuickAdapter<T, out BaseViewHolder>.putData(data: List<T>?, page: Int, size: Int): Int =
    putData(this, data, page, size)

/**
 * 列表为空时显示"暂无数据"
 */
fun addEmptyView(adapter: BaseQuickAdapter<*, *>, recyclerView: RecyclerView) {
    val emptyView = LayoutInflater.from(recyclerView.context)
        .inflate(R.layout.base_empty_view, recyclerView, false)
    adapter.setEmptyView(emptyView)
}

@JvmName("addEmptyViewTo")
fun BaseQuickAdapter<*, *>.addEmptyView(recyclerView: RecyclerView) = addEmptyView(this, recyclerView)
