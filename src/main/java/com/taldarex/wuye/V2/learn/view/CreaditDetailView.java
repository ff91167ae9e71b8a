/*
 * Callback contract through which a screen receives one page of integral detail records in a
 * paging bean.
 */
package com.taldarex.wuye.V2.learn.view;

import com.taldarex.wuye.Base.BaseView;
import com.taldarex.wuye.V2.learn.bean.IntegralDetailBean;
import com.taldarex.wuye.V2.learn.bean.PagingBean;

public interface CreaditDetailView extends BaseView{


    void creaditDetail(PagingBean<IntegralDetailBean> data);

}
