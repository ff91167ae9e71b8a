/*
 * Signs in and opens the site list, which must show both stored alarms, a fire and a pipe burst,
 * within five seconds.
 */
package com.taldarex.wuye.V2.earlywarning;

import static org.junit.Assert.assertTrue;

import com.taldarex.wuye.host.Driver;
import com.taldarex.wuye.host.Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The site list (现场管理) shows the stored alarms. */
@RunWith(RobolectricTestRunner.class)
public class SiteConditionsTest {

    @Test
    public void listsStoredAlarms() {
        Driver d = new Driver();
        Driver.server();
        assertTrue(Login.withPresenter(d, "13800000001", "123456").startsWith("signed in"));
        d.start("SiteConditionsListActivity");
        // screen lays the window out before each read, so the list's rows exist when their texts
        // are checked.
        assertTrue(d.waitUntil(() -> {
            String s = AnnouncementTest.screen(d);
            return s.contains("火灾") && s.contains("水管爆裂");
        }, 5000));
    }
}
