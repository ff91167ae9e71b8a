package com.taldarex.wuye.V2.works.work_order.bean;

import java.io.Serializable;

/**
 * Reply bean of a SaasService endpoint; members come with the screens that read them.
 */
public class WorkTypeTreeBean implements Serializable {
}
