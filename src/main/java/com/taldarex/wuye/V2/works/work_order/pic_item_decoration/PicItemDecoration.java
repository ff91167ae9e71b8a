/*
 * space is in dp and is rounded to the nearest pixel: 8 dp at density 2.75 gives 8 × 2.75 + 0.5 =
 * 22.5, which truncates to 22 px. Only adapter position 0 gets the left edge, so views without a
 * position never do.
 */
package com.taldarex.wuye.V2.works.work_order.pic_item_decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing between pictures: space (dp) after each item, and before the first when includeEdge.
 */
public class PicItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final boolean includeEdge;

    public PicItemDecoration(int space, boolean includeEdge) {
        this.space = space;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int px = (int) (space * view.getResources().getDisplayMetrics().density + 0.5f);
        outRect.right = px;
        if (includeEdge && parent.getChildAdapterPosition(view) == 0) {
            outRect.left = px;
        }
    }
}
