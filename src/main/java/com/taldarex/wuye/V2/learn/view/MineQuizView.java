/*
 * Callback contract through which a screen receives one page of suggested list entries in a paging
 * bean.
 */
package com.taldarex.wuye.V2.learn.view;

import com.taldarex.wuye.Base.BaseView;
import com.taldarex.wuye.V2.learn.bean.MineQuizBean;
import com.taldarex.wuye.V2.learn.bean.PagingBean;

public interface MineQuizView extends BaseView {


    void pageQuerySuggestedList(PagingBean<MineQuizBean> data);

}
