/*
 * Base for the expandable filter menus: the constructor stores the root view and its context, then
 * calls the subclass's initMenu to find views and fill lists. Subclasses then use getMenuData to
 * cut a list to six rows while it is collapsed, isOpen to flip a "更多"/"收起" toggle label, and
 * checkItemByPosition to keep one checked row.
 */
package com.taldarex.wuye.V2.works.work_order.util;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.taldarex.wuye.V2.works.work_order.bean.CheckBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 展开的菜单基类
 */

public abstract class IMenuUtil {

    protected Context context;
    protected View contentView;


    /**
     * initMenu runs inside this constructor, before the subclass's own field initializers, so a
     * subclass field set in initMenu must have no initializer or it is overwritten afterwards.
     */
    public IMenuUtil(View contentView) {
        this.contentView = contentView;
        context = contentView.getContext();
        initMenu();
    }

    /**
     * 初始化menu的处理
     */
    abstract void initMenu();

    /**
     * 过MenuData的“收起”、“更多”按钮的点击，来更新数据源对应的dataList。
     * @param dataList 数据源
     * @param showMore 是否展开
     * @return 要显示的数据
     */
    protected List<CheckBean> getMenuData(List<? extends CheckBean> dataList, boolean showMore) {
        // The result holds the same bean objects as dataList, so checking a shown row also checks
        // it in the source; null or empty input gives an empty list, and 11 collapsed rows give
        // the first 6.
        List<CheckBean> result = new ArrayList<>();
        if (dataList != null && dataList.size() > 0) {
            if (showMore) {
                result.addAll(dataList);
            } else {
                //如果少于最高显示个数，就直接全部显示,否则只显示前n个
                if (dataList.size() <= 6) {
                    result.addAll(dataList);
                } else {
                    for (int i = 0; i < 6; i++) {
                        result.add(dataList.get(i));
                    }
                }
            }
        }
        return result;
    }

    /**
     * position must index dataList; it equals an adapter position because a collapsed list is a
     * leading slice of its source.
     */
    protected void checkItemByPosition(List<? extends CheckBean> dataList, int position) {
        for (int i = 0; i < dataList.size(); i++) {
            //遍历所有数据，唯一选中点击的position
            dataList.get(i).setTreeNodeChecked(i == position);
        }
    }

    /**
     * 判断打开折叠层
     * @param v “更多”/“收起”按钮
     */
    protected boolean isOpen(TextView v){
        boolean openOrClose;
        // Any label other than "更多" counts as collapse, so each toggle button must start with a
        // label that matches its list.
        if (v.getText().toString().equals("更多")) {
            //点击展开
            openOrClose=true;
            v.setText("收起");
        } else {
            //点击收起
            openOrClose=false;
            v.setText("更多");
        }

        return openOrClose;
    }
}
