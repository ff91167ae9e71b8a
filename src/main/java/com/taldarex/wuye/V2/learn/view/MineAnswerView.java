/*
 * Callback contract through which a screen receives one page of reply list entries in a paging
 * bean.
 */
package com.taldarex.wuye.V2.learn.view;

import com.taldarex.wuye.Base.BaseView;
import com.taldarex.wuye.V2.learn.bean.MineAnswerBean;
import com.taldarex.wuye.V2.learn.bean.PagingBean;

public interface MineAnswerView extends BaseView{

    void pageQueryReplyList(PagingBean<MineAnswerBean> bean);
}
