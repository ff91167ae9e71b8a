/*
 * Callback contract that reports codes for account cancellation and cache clearing results.
 */
package com.taldarex.wuye.V2.learn.view;

import com.taldarex.wuye.Base.BaseView;

public interface AccountCancelView extends BaseView {


    void  accountCancel(String code);

    void clearCache(String code);

}
