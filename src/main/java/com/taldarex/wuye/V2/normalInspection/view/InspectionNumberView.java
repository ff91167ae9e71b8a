package com.taldarex.wuye.V2.normalInspection.view;

/**
 * What the task list tabs ask of their screen: the tab counts, and the sort order and project
 * chosen there.
 */
public interface InspectionNumberView {

    void resetWaitListNumber();

    void resetInspectionNumber(int position, int number);

    String getSortOrder();

    String getProjectId();
}
