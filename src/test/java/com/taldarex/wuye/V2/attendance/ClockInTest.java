/*
 * Drives one full punch: sign in, open the clock-in list, find the row whose clock-in layout is
 * visible, punch on the action screen, then read that row back from the refreshed list. The
 * expected abnormal label is derived from the wall-clock time after the punch, so the test holds
 * before, during or after work hours. rowIndex and row share the layout pass that makes row views
 * exist.
 */
package com.taldarex.wuye.V2.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.taldarex.wuye.R;
import com.taldarex.wuye.V2.attendance.activity.NewClockInActionActivity;
import com.taldarex.wuye.V2.attendance.activity.NewClockInActivity;
import com.taldarex.wuye.V2.attendance.status.UnableClockInStatus;
import com.taldarex.wuye.V2.attendance.util.ClockInAdapterData;
import com.taldarex.wuye.host.Driver;
import com.taldarex.wuye.host.Login;
import java.time.LocalTime;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Clocking in on the clock-in screen; the server stores the punch and answers the day card from it. */
@RunWith(RobolectricTestRunner.class)
public class ClockInTest {
    private final Driver driver = new Driver();

    /** Closes the clock-in screens, so their clock and location updates stop with the test. */
    @After
    public void closeScreens() {
        for (int i = 0; i < 5 && driver.current() != null; i++) {
            driver.back();
        }
    }

    @Test
    public void clockInStoresThePunchAndTheDayCardShowsIt() {
        Driver.server();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Login.withPresenter(driver, "13800000001", "123456");
        driver.start("NewClockInActivity");
        // Passing driver.dump() as the message shows the screen contents if the 30-second wait
        // runs out.
        assertTrue(driver.dump(), driver.waitUntil(() -> ClockInAdapterData.Companion.getCurrentStatus() != UnableClockInStatus.INSTANCE, 30000));

        RecyclerView list = (RecyclerView) driver.view("mRecyclerView");
        NewClockInActivity screen = (NewClockInActivity) driver.current();
        int index = rowIndex(screen);
        // Row 0 is taken as the on-duty punch; any later row as the off-duty one.
        boolean onDuty = index == 0;
        // Read before tapping, because the success toast is this main text followed by 成功.
        String mainText = ClockInAdapterData.Companion.getCurrentStatus().getMainText();
        row(list, index).findViewById(R.id.clock_in_button).performClick();
        driver.settle(300);
        assertTrue(driver.current() instanceof NewClockInActionActivity);

        driver.click("btn_clock_in");
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.current() instanceof NewClockInActivity
                && (mainText + "成功").equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 8000));

        // Example: an on-duty punch at 09:00:30 is not after 09:00:59, so normal, but at 09:01:00
        // it is late; an off-duty punch at 17:59 is early, at 18:00 normal.
        LocalTime now = LocalTime.now();
        String expected = onDuty ? (now.isAfter(LocalTime.of(9, 0, 59)) ? "迟到" : "正常")
                : (now.isBefore(LocalTime.of(18, 0)) ? "早退" : "正常");
        // Fetched again with a fresh layout, since the list rebinds its rows after the punch.
        View punched = row(list, index);
        assertTrue(((TextView) punched.findViewById(R.id.clock_in_time_tv)).getText().toString().startsWith("打卡时间"));
        // For a normal punch only the time text is checked; no label value is asserted for it.
        if (!expected.equals("正常")) {
            assertEquals(expected, ((TextView) punched.findViewById(R.id.abnormal_clock_in_label)).getText().toString());
        }
    }

    private static int rowIndex(NewClockInActivity screen) {
        RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (row(list, i).findViewById(R.id.clock_in_layout).getVisibility() == View.VISIBLE) {
                return i;
            }
        }
        throw new AssertionError("no row to clock in");
    }

    /**
     * Measures and lays out on every call, so rows exist even after the adapter changed since the
     * last pass.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
