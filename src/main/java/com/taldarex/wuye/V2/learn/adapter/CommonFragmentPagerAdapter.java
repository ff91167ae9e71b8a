/*
 * Serves a fixed list of fragments to a pager, using the list index as page position and the list
 * size as page count. The two-argument constructor passes BEHAVIOR_SET_USER_VISIBLE_HINT as the
 * behavior.
 */
package com.taldarex.wuye.V2.learn.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 一组固定的 Fragment 页面
 */
public class CommonFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * Kept by reference and never copied.
     */
    private final List<? extends Fragment> fragments;

    public CommonFragmentPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        this(fm, BEHAVIOR_SET_USER_VISIBLE_HINT, fragments);
    }

    public CommonFragmentPagerAdapter(FragmentManager fm, int behavior, List<? extends Fragment> fragments) {
        super(fm, behavior);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
