package com.taldarex.wuye.V2.attendance.bean;

/**
 * One punch time of a PunchTimeBean; its fields come with the screens that read them.
 */
public class PunchTimeDetailBean {
}
