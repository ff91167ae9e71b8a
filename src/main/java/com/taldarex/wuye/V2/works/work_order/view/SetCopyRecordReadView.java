/*
 * Extends BaseView with two callbacks, the bulk one taking no argument and the single one a String
 * message.
 */
package com.taldarex.wuye.V2.works.work_order.view;

import com.taldarex.wuye.Base.BaseView;

public interface SetCopyRecordReadView extends BaseView {
    void setAllCopyRecordRead();
    void setCopyRecordRead(String message);
}
