/*
 * Signs in against the test server and opens the per-project work order statistics screen. It
 * waits up to 5 s for the 阳光花园 row, taps that row and picks the first entry of the dialog it
 * opens. It then waits for the split by work type.
 */
package com.taldarex.wuye.hswg;

import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import com.taldarex.wuye.V3.orderstatistics.StatisticsTest;
import com.taldarex.wuye.host.Driver;
import com.taldarex.wuye.host.Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Work orders counted per project, then one project split by work type. */
@RunWith(RobolectricTestRunner.class)
public class OrderProjectStatisticsTest {

    @Test
    public void projectThenWorkTypes() {
        Driver d = new Driver();
        Driver.server();
        assertTrue(Login.withPresenter(d, "13800000001", "123456").startsWith("signed in"));
        d.start("OrderProjectStatisticsActivity");
        // the two stored bills of 阳光花园, none completed
        assertTrue(d.waitUntil(() -> StatisticsTest.screen(d).contains("阳光花园"), 5000));
        String s = StatisticsTest.screen(d);
        // With no completed bills the project reads 0%; the screen text doubles as the failure
        // message.
        assertTrue(s, s.contains("0%"));
        d.item("mRecyclerView", 0);
        // The row tap leaves an AlertDialog; clicking list position 0 chooses its first option,
        // and settle gives the follow-up request time before waiting.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, 0, 0);
        d.settle(300);
        assertTrue(d.waitUntil(() -> StatisticsTest.screen(d).contains("水电维修")
                && StatisticsTest.screen(d).contains("门窗维修"), 5000));
    }
}
