package com.taldarex.wuye.V2.earlywarning;

import static org.junit.Assert.assertTrue;

import com.taldarex.wuye.V2.earlywarning.activity.AnnouncementListActivity;
import com.taldarex.wuye.host.Driver;
import com.taldarex.wuye.host.Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rules of the notice list: a notice whose page loaded is marked read on return; one that did not stays unread. */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementRulesTest {

    @Test
    public void loadedNoticeIsMarkedReadOnReturn() {
        Driver d = new Driver();
        Driver.server();
        assertTrue(Login.withPresenter(d, "13800000001", "123456").startsWith("signed in"));
        d.start("AnnouncementListActivity");
        assertTrue(d.waitUntil(() -> AnnouncementTest.screen(d).contains("未读"), 5000));

        // page not finished: back leaves the row unread
        d.item("mRecyclerView", 0);
        d.back();
        assertTrue(d.current() instanceof AnnouncementListActivity);
        assertTrue(!AnnouncementTest.screen(d).contains("已读"));

        // page finished: back marks that row read
        d.item("mRecyclerView", 0);
        AnnouncementTest.pageFinished(d);
        d.back();
        assertTrue(d.current() instanceof AnnouncementListActivity);
        String s = AnnouncementTest.screen(d);
        assertTrue(s.contains("已读") && s.contains("未读"));
    }
}
