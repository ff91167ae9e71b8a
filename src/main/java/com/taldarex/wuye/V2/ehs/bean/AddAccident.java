package com.taldarex.wuye.V2.ehs.bean;

/**
 * One entry of an accident report's injury, tort or measure list (sent as a JSON array).
 */
public class AddAccident {
}
