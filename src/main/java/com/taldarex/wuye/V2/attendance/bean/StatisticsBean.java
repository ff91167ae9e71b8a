package com.taldarex.wuye.V2.attendance.bean;

import java.io.Serializable;

/**
 * Reply bean of a SaasService endpoint; members come with the screens that read them.
 */
public class StatisticsBean implements Serializable {
}
