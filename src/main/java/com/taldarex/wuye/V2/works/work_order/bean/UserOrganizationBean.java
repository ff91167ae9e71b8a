package com.taldarex.wuye.V2.works.work_order.bean;

/**
 * Reply type of a SaasService call; its fields come with the screens that read them.
 */
public class UserOrganizationBean {
}
