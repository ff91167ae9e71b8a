/*
 * ItemTouchHelper callback that allows dragging in all four directions and no swiping. It passes
 * each move, selection and release on to an ItemTouchHelperAdapter, which does the actual
 * reordering and styling.
 */
package com.taldarex.wuye.V2.daily.adapter

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Drag in any direction of a grid reorders; no swipe. Each step goes to the adapter.
 */
class SimpleItemTouchHelperCallback(private val adapter: ItemTouchHelperAdapter) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Four directions let an item cross both rows and columns of a grid; swipe flags are 0, so
        // the user cannot start a swipe.
        val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        return makeMovementFlags(dragFlags, 0)
    }

    override fun onMove(recyclerView: RecyclerView, source: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        adapter.onItemMove(source, target)
        // Returning true tells ItemTouchHelper the move happened, so the drag goes on from the new
        // position; the adapter must already have moved the item.
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        adapter.onItemDismiss(viewHolder)
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        // A null holder or the idle state means a drag has ended, and clearView reports that
        // instead.
        if (viewHolder != null && actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            adapter.onItemSelect(viewHolder)
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // super restores the view's default look first, then the adapter can undo its own
        // selection styling.
        adapter.onItemClear(viewHolder)
    }
}
