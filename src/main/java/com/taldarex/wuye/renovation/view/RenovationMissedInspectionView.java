/*
 * Receives the text result of ending an inspection with missed points.
 */
package com.taldarex.wuye.renovation.view;

import com.taldarex.wuye.Base.BaseView;

public interface RenovationMissedInspectionView extends BaseView {
    void missedInspectionResult(String result);
}
