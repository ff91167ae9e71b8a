package com.taldarex.wuye.V2.normalInspection.bean;

import java.io.Serializable;

/**
 * The performance share of an inspection task bill (getPerformance). No screen reads its fields yet.
 */
public class NormalInspectionPerformance implements Serializable {
}
