package com.taldarex.wuye.V2.performance.bean;

import java.io.Serializable;

/**
 * The appraisal settings: scheme name, cycle and remark.
 */
public class PerformanceSetBean implements Serializable {
    public String name;
    public String cycle;
    public String remark;
}
