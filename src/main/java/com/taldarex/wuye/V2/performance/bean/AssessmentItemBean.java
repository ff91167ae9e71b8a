package com.taldarex.wuye.V2.performance.bean;

/**
 * Reply type of a SaasService call; its fields come with the screens that read them.
 */
public class AssessmentItemBean {
}
