package com.taldarex.wuye.V2.performance.view;

/**
 * Self-evaluation screen: the scoring system and the result of a grade.
 */
public interface SelfEvaluationView extends AssessmentDetailView {
    void getSysgrate(String s);

    void grade(String s);
}
