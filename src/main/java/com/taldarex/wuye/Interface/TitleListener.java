package com.taldarex.wuye.Interface;

/**
 * Clicks on the back button and the right text of a CustomTitle.
 */
public interface TitleListener {

    void leftOnClick();

    void rightOnClick();
}
