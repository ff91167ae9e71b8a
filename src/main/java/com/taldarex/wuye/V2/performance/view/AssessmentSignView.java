package com.taldarex.wuye.V2.performance.view;

/**
 * Signing screen: the result of a signature upload.
 */
public interface AssessmentSignView extends AssessmentDetailView {
    void signature(String s);
}
