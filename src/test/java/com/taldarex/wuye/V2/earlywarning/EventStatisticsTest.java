/*
 * Opens event statistics after sign-in and waits for both seeded alarms, a fire and a pipe burst
 * at building 1. A query with only a start time is refused by a toast asking for an end time.
 * Picking the pipe-burst type then leaves only that alarm listed.
 */
package com.taldarex.wuye.V2.earlywarning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.taldarex.wuye.host.Driver;
import com.taldarex.wuye.host.Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Event statistics: the alarms filtered by event type; a date range needs both ends. */
@RunWith(RobolectricTestRunner.class)
public class EventStatisticsTest {

    @Test
    public void filtersByEventType() {
        Driver d = new Driver();
        Driver.server();
        assertTrue(Login.withPresenter(d, "13800000001", "123456").startsWith("signed in"));
        d.start("EventStatisticsActivity");
        assertTrue(d.waitUntil(() -> {
            String s = AnnouncementTest.screen(d);
            return s.contains("火灾 1号楼") && s.contains("水管爆裂 1号楼");
        }, 5000));

        // Only the start date is confirmed, so the query has one end of the range.
        d.click("btn_start_time");
        d.clickText("确定");
        d.click("btn_query");
        assertEquals("请选择结束时间", ShadowToast.getTextOfLatestToast());
        d.click("btn_agin");

        d.click("btn_event_name");
        ListView list = ShadowAlertDialog.getLatestAlertDialog().getListView();
        // Position 1 in the event-type dialog; no view is passed, and the list's item-click
        // handler receives null.
        list.performItemClick(null, 1, 1); // 水管爆裂
        d.click("btn_query");
        // Waits until the fire row is gone, then checks that the pipe burst stays and no fire text
        // is left.
        assertTrue(d.waitUntil(() -> !AnnouncementTest.screen(d).contains("火灾 1号楼"), 5000));
        assertTrue(AnnouncementTest.screen(d).contains("水管爆裂 1号楼"));
        assertFalse(AnnouncementTest.screen(d).contains("火灾"));
    }
}
