package com.taldarex.wuye.Base;

/**
 * 带加载框的V层，ResultObserver在请求开始和结束时调用
 */
public interface BaseView extends IBaseView {

    void startLoading();

    void stopLoading();
}
