/*
 * Callback contract that delivers a message string after an exchange request.
 */
package com.taldarex.wuye.V2.learn.view;

import com.taldarex.wuye.Base.BaseView;

public interface EXChangeView extends BaseView{


    void exchange(String message);
}
