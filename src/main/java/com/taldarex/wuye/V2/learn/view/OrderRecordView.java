/*
 * Callback contract for an order record screen. It receives a page of integral transaction records
 * and the id of a deleted order.
 */
package com.taldarex.wuye.V2.learn.view;

import com.taldarex.wuye.Base.BaseView;
import com.taldarex.wuye.V2.learn.bean.IntegralTransactionRecordBean;
import com.taldarex.wuye.V2.learn.bean.PagingBean;

public interface OrderRecordView extends BaseView {

    void orderRecord(PagingBean<IntegralTransactionRecordBean> data);

    void deleteOrder(String id);

}
