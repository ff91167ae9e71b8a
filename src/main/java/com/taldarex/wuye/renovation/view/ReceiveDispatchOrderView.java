/*
 * Both results arrive as text, together with the row index.
 */
package com.taldarex.wuye.renovation.view;

import com.taldarex.wuye.Base.BaseView;

/**
 * 接单 / 派单结果，position 为列表中的位置
 */
public interface ReceiveDispatchOrderView extends BaseView {
    void receiveDispatchOrder(String data, int position);
}
