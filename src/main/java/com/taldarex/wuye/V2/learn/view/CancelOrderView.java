/*
 * Callback contract that delivers a message string after a payment cancellation.
 */
package com.taldarex.wuye.V2.learn.view;

import com.taldarex.wuye.Base.BaseView;

public interface CancelOrderView extends BaseView{

    void cancelPayment(String message);
}
