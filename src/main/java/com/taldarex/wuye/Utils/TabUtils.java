/*
 * Builds tab bars on a MagicIndicator through a CommonNavigator. Its adapter makes one
 * SimplePagerTitleView per title and one LinePagerIndicator. The file also shows one fragment from
 * a list inside a container. With a ViewPager, clicking a title moves the pager, and
 * ViewPagerHelper feeds pager scrolling back into the indicator. Without a pager, a click drives
 * the indicator directly and reports the position to a listener. The adapter reads the titles list
 * on each call, so the list's size when the tabs are rebuilt sets the tab count.
 */
package com.taldarex.wuye.Utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import android.content.Context;
import android.graphics.Color;

import java.util.List;

/**
 * 标签页切换
 */
public class TabUtils {

    /**
     * 在containerId中显示fragments[index]（第一次显示时添加），隐藏其他已添加的
     */
    public static void switchFragment(FragmentManager fragmentManager, List<? extends Fragment> fragments,
                                      int containerId, int index) {
        // The whole pass runs in one transaction. For example, with fragments [A, B, C], index 1
        // and only A added, A is hidden, B is added to containerId and C is left alone. An index
        // outside the list hides every added fragment and shows none.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (i == index) {
                if (fragment.isAdded()) {
                    transaction.show(fragment);
                } else {
                    transaction.add(containerId, fragment);
                }
            } else if (fragment.isAdded()) {
                transaction.hide(fragment);
            }
        }
        // commitAllowingStateLoss does not throw when the host state has already been saved, but
        // in that case the switch can be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 白底标签栏：每页一个标题（平分宽度），点击标题翻到该页，随 viewPager 翻页
     */
    public static void initWhiteTab(Context context, final List<String> titles, final ViewPager viewPager, MagicIndicator magicIndicator) {
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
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
                // Each title captures its own index, so a click selects that title's page, and the
                // indicator then follows through the binding below.
                titleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Color.parseColor("#1D79FB"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // This binding makes the line and the selected color follow swipes of the pager.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * 标签栏：每页一个标题（adjustMode 时平分宽度），点击标题翻到该页，随 viewPager 翻页
     */
    public static void initTab(Context context, final List<String> titles, final ViewPager viewPager,
                               MagicIndicator magicIndicator, boolean adjustMode) {
        // Builds everything with adjust mode on. The cast then relies on initWhiteTab having
        // installed a CommonNavigator, and notifyDataSetChanged rebuilds the titles so the new
        // mode takes effect.
        initWhiteTab(context, titles, viewPager, magicIndicator);
        ((CommonNavigator) magicIndicator.getNavigator()).setAdjustMode(adjustMode);
        magicIndicator.getNavigator().notifyDataSetChanged();
    }

    /**
     * 标签被点击时回调其位置
     */
    public interface OnTabClickListener {
        void onTabClick(int index);
    }

    /**
     * 无 ViewPager 的标签栏：colors = {未选中色, 选中色}；点击标题选中该标签并回调位置
     */
    public static void initTab(Context context, final List<String> titles, final MagicIndicator magicIndicator,
                               boolean adjustMode, final String[] colors, final OnTabClickListener listener) {
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdjustMode(adjustMode);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setText(titles.get(index));
                // colors needs at least two entries that Color.parseColor accepts; otherwise an
                // exception is thrown when the titles are built.
                titleView.setNormalColor(Color.parseColor(colors[0]));
                titleView.setSelectedColor(Color.parseColor(colors[1]));
                titleView.setOnClickListener(v -> {
                    // With no pager to call back, the click plays both events itself.
                    // onPageSelected switches the title colors, and onPageScrolled with offset 0
                    // puts the line fully under this tab, before the listener runs.
                    magicIndicator.onPageSelected(index);
                    magicIndicator.onPageScrolled(index, 0, 0);
                    listener.onTabClick(index);
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Color.parseColor(colors[1]));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
    }
}
