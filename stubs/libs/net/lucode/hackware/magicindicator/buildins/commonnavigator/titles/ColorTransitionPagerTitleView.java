/*
 * Stand-in for MagicIndicator ...commonnavigator.titles.ColorTransitionPagerTitleView: here the
 * colour switches at selection, like SimplePagerTitleView (no blend while scrolling).
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;

public class ColorTransitionPagerTitleView extends SimplePagerTitleView {

    public ColorTransitionPagerTitleView(Context context) {
        super(context);
    }
}
