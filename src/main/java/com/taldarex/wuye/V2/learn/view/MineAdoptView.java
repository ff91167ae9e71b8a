/*
 * Callback contract through which a screen receives one page of adopt list entries in a paging
 * bean.
 */
package com.taldarex.wuye.V2.learn.view;

import com.taldarex.wuye.Base.BaseView;
import com.taldarex.wuye.V2.learn.bean.MineAdoptBean;
import com.taldarex.wuye.V2.learn.bean.PagingBean;

public interface MineAdoptView extends BaseView {


    void pageQueryAdoptList(PagingBean<MineAdoptBean> data);

}
