/*
 * Single callback receiving a list of rectification bills to display.
 */
package com.taldarex.wuye.renovation.view;

import com.taldarex.wuye.Base.BaseView;
import com.taldarex.wuye.renovation.bean.RenovationRectifyBean;

import java.util.List;

public interface RenovationRectifyListView extends BaseView {
    void getRectifyListData(List<RenovationRectifyBean> list);
}
