/*
 * Wires a ViewPager over ready-made page views and a title bar that follows it. titles and pages
 * are matched by index and read live, not copied, so they should be the same size; the pager adds
 * and removes the given views rather than inflating any.
 */
package com.taldarex.wuye.V2.learn.util;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.List;

/**
 * 标题栏（MagicIndicator）加ViewPager，每页一个View
 */
public class LearnPagerUtil {

    public static void setup(Context context, MagicIndicator magicIndicator, final ViewPager viewPager,
                             final List<String> titles, final List<View> pages) {
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page view itself as the key, so identity is the
                // whole test.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // A view can have only one parent, so each view in pages must be unattached when
                // the pager first shows it.
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // Keeps every page alive, so views keep their state while swiping; e.g. 3 pages give a
        // limit of 3, and ViewPager raises values below 1 to 1.
        viewPager.setOffscreenPageLimit(pages.size());
        CommonNavigator navigator = new CommonNavigator(context);
        // Adjust mode spreads the titles evenly across the bar instead of letting it scroll.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setText(titles.get(index));
                titleView.setNormalColor(Color.DKGRAY);
                titleView.setSelectedColor(Color.parseColor("#1D79FB"));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured per title, so a tap jumps straight to its page.
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return new LinePagerIndicator(context);
            }
        });
        magicIndicator.setNavigator(navigator);
        // Forwards the pager's scroll and selection events so the indicator line and title colours
        // follow swipes as well as taps.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }
}
