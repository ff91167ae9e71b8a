/*
 * Callback contract that delivers a code string after a sign-in attempt.
 */
package com.taldarex.wuye.V2.learn.view;

import com.taldarex.wuye.Base.BaseView;

public interface LearnSignInView extends BaseView{


    void signin(String code);
}
