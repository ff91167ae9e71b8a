package com.taldarex.wuye.V2.daily.adapter

import androidx.recyclerview.widget.RecyclerView

/**
 * An adapter whose items can be dragged (moved) and swiped away.
 */
interface ItemTouchHelperAdapter {
    fun onItemMove(source: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder)

    fun onItemDismiss(source: RecyclerView.ViewHolder)

    fun onItemSelect(source: RecyclerView.ViewHolder)

    fun onItemClear(source: RecyclerView.ViewHolder)
}
