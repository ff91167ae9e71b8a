/*
 * Callback contract that delivers a message string after a payment request.
 */
package com.taldarex.wuye.V2.learn.view;

import com.taldarex.wuye.Base.BaseView;

public interface PaymentView extends BaseView{

    void payment(String message);
}
