/*
 * Callback contract through which a screen receives address data as a string-keyed map.
 */
package com.taldarex.wuye.V2.learn.view;

import com.taldarex.wuye.Base.BaseView;

import java.util.Map;

public interface AddressView extends BaseView{


    void parseAddress(Map<String, Object> map);
}
