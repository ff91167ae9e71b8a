package com.taldarex.wuye.Utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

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
        transaction.commitAllowingStateLoss();
    }
}
