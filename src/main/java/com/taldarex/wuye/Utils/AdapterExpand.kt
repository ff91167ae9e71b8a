package com.taldarex.wuye.Utils

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * Puts one page into the adapter: page 1 replaces the rows, later pages are appended. A page
 * shorter than pageSize ends load-more. Returns the page number of the next request.
 */
fun <T> BaseQuickAdapter<T, *>.putData(datas: List<T>?, pageNum: Int, pageSize: Int): Int {
    val list = datas ?: ArrayList()
    if (pageNum <= 1) {
        setNewData(ArrayList(list))
    } else {
        addData(list)
    }
    if (list.size < pageSize) {
        loadMoreEnd()
    } else {
        loadMoreComplete()
    }
    return pageNum + 1
}

/**
 * Shows "暂无数据" while the adapter holds no rows.
 */
fun BaseQuickAdapter<*, *>.addEmptyView(recyclerView: RecyclerView) {
    val emptyView = TextView(recyclerView.context).apply {
        text = "暂无数据"
        gravity = Gravity.CENTER
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
    setEmptyView(emptyView)
}

fun Fragment.addEmptyView(adapter: BaseQuickAdapter<*, *>, recyclerView: RecyclerView) = adapter.addEmptyView(recyclerView)
