package com.taldarex.wuye.Base;

/**
 * MVP的V：presenter只通过它给界面提示信息
 */
public interface IBaseView {

    void showMessage(String msg);
}
