package com.taldarex.wuye.V2.performance.bean;

import java.io.Serializable;

/**
 * Reply bean of a SaasService endpoint; members come with the screens that read them.
 */
public class AssessmentSumBean implements Serializable {
}
