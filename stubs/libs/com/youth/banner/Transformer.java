/*
 * Stand-in for Banner (v1) com.youth.banner.Transformer: the page transformer classes named by
 * callers (only DepthPage is used): pages fade out as they move off.
 */
package com.youth.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class Transformer {

    public static final Class<? extends ViewPager.PageTransformer> DepthPage = DepthPageTransformer.class;

    public static class DepthPageTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            page.setAlpha(position <= -1 || position >= 1 ? 0f : 1 - Math.abs(position));
        }
    }
}
