/*
 * Gives a SwipeRefreshLayout's spinner the app's two colours, taken in the order given while it
 * refreshes.
 */
package com.taldarex.wuye.widget;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taldarex.wuye.R;

/**
 * The app's colours for pull-to-refresh spinners.
 */
public class SwipeRefreshLayoutStyle {

    public static void setColor(SwipeRefreshLayout swipeRefreshLayout) {
        swipeRefreshLayout.setColorSchemeResources(R.color.widget_accent, R.color.widget_title_bg);
    }
}
