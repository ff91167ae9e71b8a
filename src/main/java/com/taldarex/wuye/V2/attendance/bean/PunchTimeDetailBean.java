package com.taldarex.wuye.V2.attendance.bean;

import java.io.Serializable;

/**
 * Detail entry of a PunchTimeBean; members come with the screens that read them.
 */
public class PunchTimeDetailBean implements Serializable {
}
