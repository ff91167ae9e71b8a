/*
 * Callback contract through which a screen receives one page of integral goods wrapped in a paging
 * bean.
 */
package com.taldarex.wuye.V2.learn.view;

import com.taldarex.wuye.Base.BaseView;
import com.taldarex.wuye.V2.learn.bean.IntegralGoodsBean;
import com.taldarex.wuye.V2.learn.bean.PagingBean;

public interface CommodityListView extends BaseView{


    void commodityList(PagingBean<IntegralGoodsBean> data);

}
