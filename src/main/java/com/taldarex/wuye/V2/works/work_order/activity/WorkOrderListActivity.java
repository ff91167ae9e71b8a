/*
 * Hosts five work-order list tabs in one frame, each a fragment at the same index as its title in
 * TITLES. Choosing a tab, by a tap or by the starting extra, runs selectPage. selectPage swaps in
 * the fragment, shows only the filter and sort buttons that apply to it, and asks the presenter
 * for counts. Counts, sort order and filter-menu data come back through the listener methods. The
 * right drawer holds the to-do and handled filter menus, and their results go to the fragments at
 * indexes 1 and 2. position and sortAsc are shared state: a sort tap flips sortAsc and applies it
 * to the fragment at position.
 */
package com.taldarex.wuye.V2.works.work_order.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.taldarex.wuye.Base.BaseActivity;
import com.taldarex.wuye.Interface.TabSelectListener;
import com.taldarex.wuye.R;
import com.taldarex.wuye.Utils.TabPagerUtil;
import com.taldarex.wuye.Utils.TabUtils;
import com.taldarex.wuye.V2.works.work_order.bean.CheckBean;
import com.taldarex.wuye.V2.works.work_order.bean.HouseTreeBean;
import com.taldarex.wuye.V2.works.work_order.bean.WorkTypeParentBean;
import com.taldarex.wuye.V2.works.work_order.fragment.MyCopyToBillFragment;
import com.taldarex.wuye.V2.works.work_order.fragment.MyHandleBillFragment;
import com.taldarex.wuye.V2.works.work_order.fragment.MyToDoBillFragment;
import com.taldarex.wuye.V2.works.work_order.fragment.MyWorkOrderFragment;
import com.taldarex.wuye.V2.works.work_order.fragment.WorkOrderPoolFragment;
import com.taldarex.wuye.V2.works.work_order.listener.WorkOrderFilterListener;
import com.taldarex.wuye.V2.works.work_order.listener.WorkOrderListListener;
import com.taldarex.wuye.V2.works.work_order.model.WorkOrderPoolModel;
import com.taldarex.wuye.V2.works.work_order.presenter.WorkOrderPoolPresenter;
import com.taldarex.wuye.V2.works.work_order.util.MyHandleMenuUtil;
import com.taldarex.wuye.V2.works.work_order.util.MyToDoMenuUtil;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * 工单列表：工单池、我的待办、我的经办、抄送我的、我创建的（extra position 选中的页，默认我创建的；
 * extra path 在退出时原样返回）。排序、侧滑筛选（待办、经办）交给当前页。
 */
public class WorkOrderListActivity extends BaseActivity<WorkOrderPoolPresenter> implements
        WorkOrderListListener, WorkOrderFilterListener {
    MagicIndicator magicIndicator;
    DrawerLayout drawerLayout;
    ImageView btn_filter;
    ImageView btn_sort;
    LinearLayout my_todo_menu_layout;
    LinearLayout my_handle_menu_layout;

    /**
     * The order here must match mFragments, since indexes from tabs, counts and filters address
     * both lists.
     */
    private static final String[] TITLES = {"工单池", "我的待办", "我的经办", "抄送我的", "我创建的"};
    private final List<Fragment> mFragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    /**
     * Holds counts for the first four tabs only; 我创建的 (index 4) never gets a count.
     */
    private final int[] counts = new int[4];
    private CommonNavigator commonNavigator;
    private MyToDoMenuUtil myToDoMenuUtil;
    private MyHandleMenuUtil myHandleMenuUtil;
    /**
     * Index of the shown tab, which sort taps and setCount use.
     */
    private int position;
    /**
     * The last order reported through setImageResBySort, which the next sort tap inverts.
     */
    private boolean sortAsc;

    @Override
    public int getLayoutId() {
        return R.layout.activity_work_order_list;
    }

    @Override
    public void initView() {
        WorkOrderPoolFragment poolFragment = new WorkOrderPoolFragment();
        poolFragment.setWorkOrderListListener(this);
        MyToDoBillFragment toDoBillFragment = MyToDoBillFragment.newInstance("全部");
        toDoBillFragment.setWorkOrderListListener(this);
        MyHandleBillFragment handleBillFragment = new MyHandleBillFragment();
        handleBillFragment.setWorkOrderListListener(this);
        MyCopyToBillFragment copyToBillFragment = new MyCopyToBillFragment();
        copyToBillFragment.setWorkOrderListListener(this);
        MyWorkOrderFragment myWorkOrderFragment = new MyWorkOrderFragment();
        myWorkOrderFragment.setArguments(toDoBillFragment.getArguments());
        mFragments.add(poolFragment);
        mFragments.add(toDoBillFragment);
        mFragments.add(handleBillFragment);
        mFragments.add(copyToBillFragment);
        mFragments.add(myWorkOrderFragment);
        for (String title : TITLES) {
            titles.add(title);
        }
        // The navigator keeps the titles list, so setCount can rename a tab by editing that list
        // and calling notifyDataSetChanged.
        commonNavigator = TabPagerUtil.INSTANCE.initTabByViewPager1(this, titles, magicIndicator, false, false,
                14.0F, new String[]{"#999999", "#0093FF"}, null, new TabSelectListener() {
                    @Override
                    public void tabSelect(int index) {
                        selectPage(index);
                    }
                });
        myToDoMenuUtil = new MyToDoMenuUtil(my_todo_menu_layout);
        myToDoMenuUtil.setWorkOrderFilterListener(this);
        myHandleMenuUtil = new MyHandleMenuUtil(my_handle_menu_layout);
        myHandleMenuUtil.setWorkOrderFilterListener(this);
        // Locked closed blocks swiping the drawer open, but openDrawer from the filter button
        // still opens it.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    @Override
    public void initPresenter() {
        mPresenter = new WorkOrderPoolPresenter();
        mPresenter.initPresenter(new WorkOrderPoolModel(), this);
    }

    @Override
    public void initData() {
        // Without the extra, the last tab, 我创建的 (index 4), is shown.
        int index = getIntent().getIntExtra("position", TITLES.length - 1);
        // Moves the indicator directly, without the tab-select callback, so selectPage is called
        // explicitly next.
        magicIndicator.onPageSelected(index);
        selectPage(index);
    }

    private void selectPage(int index) {
        position = index;
        TabUtils.switchFragment(getSupportFragmentManager(), mFragments, R.id.mFrame_layout, index);
        // 只有待办和经办有侧滑筛选
        btn_filter.setVisibility(index == 1 || index == 2 ? View.VISIBLE : View.GONE);
        // Sorting applies to tabs 0 to 2, the same three fragments onClick knows how to sort.
        btn_sort.setVisibility(index < 3 ? View.VISIBLE : View.GONE);
        my_todo_menu_layout.setVisibility(index == 1 ? View.VISIBLE : View.GONE);
        my_handle_menu_layout.setVisibility(index == 2 ? View.VISIBLE : View.GONE);
        // Each tab switch asks again for counts, and the answers arrive through the set...Count
        // methods.
        mPresenter.requestCount(index);
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.left_icon) {
            onBackPressed();
        } else if (id == R.id.btn_filter) {
            drawerLayout.openDrawer(Gravity.RIGHT);
        } else if (id == R.id.btn_sort) {
            // 当前页上报的排序（setImageResBySort）取反
            boolean asc = !sortAsc;
            // Example: sortAsc false gives asc true, so the pool, to-do or handled fragment sorts
            // ascending and the icon turns to ascending. Tabs 3 and 4 hide this button.
            Fragment fragment = mFragments.get(position);
            if (fragment instanceof WorkOrderPoolFragment) {
                ((WorkOrderPoolFragment) fragment).workOrderSort(asc);
            } else if (fragment instanceof MyHandleBillFragment) {
                ((MyHandleBillFragment) fragment).workOrderSort(asc);
            } else if (fragment instanceof MyToDoBillFragment) {
                ((MyToDoBillFragment) fragment).workOrderSort(asc);
            }
            setImageResBySort(asc);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open filter drawer and only leaves the screen on the next press.
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.closeDrawer(Gravity.RIGHT);
            return;
        }
        Intent intent = new Intent();
        // The incoming path extra is echoed back unchanged, or as null if it was absent.
        intent.putExtra("path", getIntent().getStringExtra("path"));
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Example: setCount(1, 3) titles the tab 我的待办(3), and a count of 0 restores plain 我的待办. index
     * must be 0 to 3 to fit counts.
     */
    private void setCount(int index, int count) {
        counts[index] = count;
        titles.set(index, count > 0 ? TITLES[index] + "(" + count + ")" : TITLES[index]);
        commonNavigator.notifyDataSetChanged();
        // Rebuilding the tabs resets the highlight, so the current tab is selected again.
        magicIndicator.onPageSelected(position);
    }

    @Override
    public void setWorkOrderPoolCount(int count) {
        setCount(0, count);
    }

    @Override
    public void setMyToDoCount(int count) {
        setCount(1, count);
    }

    @Override
    public void setMyHandleCount(int count) {
        setCount(2, count);
    }

    @Override
    public void setMyCopyToBillCount(int count) {
        setCount(3, count);
    }

    @Override
    public void setImageResBySort(boolean order) {
        // Fragments report their order here and onClick calls it after a flip, so sortAsc always
        // matches the icon.
        sortAsc = order;
        btn_sort.setImageResource(order ? R.drawable.work_order_sort_asc : R.drawable.work_order_sort_desc);
    }

    @Override
    public void queryWorkTypeParentForQuery(List<WorkTypeParentBean> workTypeParentBeans) {
        // Category and project data feed only the to-do filter menu.
        myToDoMenuUtil.setCategoryData(workTypeParentBeans);
    }

    @Override
    public void houseTree(List<HouseTreeBean> houseTreeBeans) {
        myToDoMenuUtil.setProjectData(houseTreeBeans);
    }

    @Override
    public void search(String content) {
        // Assumes index 1 holds the MyToDoBillFragment, as initView adds it.
        drawerLayout.closeDrawer(Gravity.RIGHT);
        ((MyToDoBillFragment) mFragments.get(1)).search(content);
    }

    @Override
    public void filterMyToDoBill(List<CheckBean> states, List<CheckBean> projects, List<CheckBean> categories) {
        // Passes the three checked lists straight to the to-do fragment after closing the drawer.
        drawerLayout.closeDrawer(Gravity.RIGHT);
        ((MyToDoBillFragment) mFragments.get(1)).filterBill(states, projects, categories);
    }

    @Override
    public void filterMyHandleBill(String state, String startTime, String endTime) {
        // The handled-bill filter goes to the fragment at index 2.
        drawerLayout.closeDrawer(Gravity.RIGHT);
        ((MyHandleBillFragment) mFragments.get(2)).filterMyHandleBill(state, startTime, endTime);
    }
}
