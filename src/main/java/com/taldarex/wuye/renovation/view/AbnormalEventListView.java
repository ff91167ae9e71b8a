/*
 * Callbacks for abnormal events: receives the event list, and a text result after saving an event.
 */
package com.taldarex.wuye.renovation.view;

import com.taldarex.wuye.Base.BaseView;
import com.taldarex.wuye.renovation.bean.RenovationAbnormalEvent;

import java.util.List;

public interface AbnormalEventListView extends BaseView {
    void getAbnormalEventList(List<RenovationAbnormalEvent> data);

    void saveAbnormalEventResult(String data);
}
