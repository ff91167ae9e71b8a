/*
 * Presents three guide pages in a ViewPager, with a row of indicator dots that follows the
 * selected page. initView finds the views, builds the three fragments and one dot per fragment,
 * attaches the adapter and opens on the first page. setListener runs afterwards, and its page
 * listener indexes the dot row by the same positions as the fragment list. For one package name, a
 * protocol dialog is also shown over the pages.
 */
package com.taldarex.wuye.V2.login.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.taldarex.wuye.R;
import com.taldarex.wuye.V2.login.fragment.StartFragment;
import com.taldarex.wuye.widget.ProtocolDialog;

import java.util.ArrayList;

/**
 * 引导页的展示
 */

public class StartActivity extends FragmentActivity {
    private ViewPager viewPager;
    private ArrayList<Fragment> fragments;
    private LinearLayout llPoints;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        initView();
        setListener();
    }

    private void setListener() {
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // On each selection every dot is repainted: the dot at the new position as current
                // and all the others as normal, so the number of dots must equal the number of
                // fragments.
                for (int i = 0; i < fragments.size(); i++) {
                    if (i == position) {
                        llPoints.getChildAt(i).setBackgroundResource(R.drawable.indicator_current);
                    } else {
                        llPoints.getChildAt(i).setBackgroundResource(R.drawable.indicator_normal);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initDatas() {
        fragments = new ArrayList<>();
        // StartFragment.newInstance receives 1, 2 and 3 as the page arguments, in the order the
        // pages appear.
        fragments.add(StartFragment.newInstance(1));
        fragments.add(StartFragment.newInstance(2));
        fragments.add(StartFragment.newInstance(3));

        for (int i = 0; i < fragments.size(); i++) {
            createNewPointView();
        }
        //设置第一个点选中
        llPoints.getChildAt(0).setBackgroundResource(R.drawable.indicator_current);
    }

    private void initView() {
        viewPager = (ViewPager) findViewById(R.id.vp_begin);
        llPoints = (LinearLayout) findViewById(R.id.ll_points);
        initDatas();
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        };
        viewPager.setAdapter(fragmentPagerAdapter);
        // 设置缓存左右的fragment
        viewPager.setOffscreenPageLimit(5);
        viewPager.setCurrentItem(0);

        // Only one package shows the protocol dialog, and it opens on top of the first guide page.
        if (getPackageName().equals("com.xinyuan.wuye")){
            new ProtocolDialog(this).show();
        }
    }

    /**
     * 创建一个导航点
     */
    private void createNewPointView() {
        //创建点
        View viewPoint = new View(this);
        //设置背景不是缺省的背景
        viewPoint.setBackgroundResource(R.drawable.indicator_normal);

        //将点放到ll_points当中
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                30, 30);
        // The 30 by 30 size and the 20 margins are raw pixels, not dp.
        layoutParams.rightMargin = 20;
        layoutParams.leftMargin = 20;

        //设置宽和高
        viewPoint.setLayoutParams(layoutParams);

        // Dots are added in order, so child i of llPoints matches page i.
        llPoints.addView(viewPoint);
    }


}
