package com.taldarex.wuye.V2.performance.view;

/**
 * Confirmation screen: the result of agreeing or objecting.
 */
public interface AssessmentConfirmView extends AssessmentDetailView {
    void affirm(String s);
}
