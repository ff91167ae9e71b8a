/*
 * Checks the clock-in rules in two ways: resetStatus is called directly with hand-built day
 * schedules to pin which status each time gives, and the other tests drive the clock-in screens
 * against the server started by Driver.server(). The screen tests sign in, open the clock-in list
 * and wait until the current status in ClockInAdapterData leaves the refused one. They then tap
 * through to the asserted prompts and toasts. A system property set by a test is cleared in
 * finally, and the screens are closed after each test.
 */
package com.taldarex.wuye.V2.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.taldarex.wuye.R;
import com.taldarex.wuye.Base.HttpResult;
import com.taldarex.wuye.V2.attendance.model.ClockInModel;
import com.taldarex.wuye.V2.attendance.status.BeLateClockInStatus;
import com.taldarex.wuye.V2.attendance.status.ClockInStatus;
import com.taldarex.wuye.V2.attendance.status.OffWorkClockInStatus;
import com.taldarex.wuye.V2.attendance.status.OutWorkClockInStatus;
import com.taldarex.wuye.V2.attendance.status.StartWorkClockInStatus;
import com.taldarex.wuye.V2.attendance.status.UnableClockInStatus;
import com.taldarex.wuye.V2.attendance.util.AttendanceTime;
import com.taldarex.wuye.V2.attendance.util.ClockInAdapterData;
import com.taldarex.wuye.V2.attendance.util.StatusUtil;
import com.taldarex.wuye.host.Driver;
import com.taldarex.wuye.host.Login;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The clock-in rules: time windows, the clock-in area, field-work remarks, one punch per time. */
@RunWith(RobolectricTestRunner.class)
public class ClockInRulesTest {
    /**
     * One hour in milliseconds, so 9 * H is 09:00 as an offset from midnight in both the schedule
     * and the time arguments.
     */
    private static final long H = 3600_000L;
    private final Driver driver = new Driver();

    /** Closes the clock-in screens, so their clock and location updates stop with the test. */
    @After
    public void closeScreens() {
        // At most five back presses, stopping as soon as no screen is current; the bound keeps the
        // loop finite even if screens remain.
        for (int i = 0; i < 5 && driver.current() != null; i++) {
            driver.back();
        }
    }

    @Test
    public void onDutyWindowGivesRefusedOnTimeLateRefused() {
        List<AttendanceTime> day = new ArrayList<>();
        // An on-duty time at 09:00 whose punch window runs from 08:00 to 10:00; the next entry is
        // the off-duty time at 18:00 with zero window bounds.
        day.add(new AttendanceTime(9 * H, 8 * H, 10 * H, "2026-12-18 08:00:00", "2026-12-18 10:00:00", true));
        day.add(new AttendanceTime(18 * H, 0, 0, "", "", false));
        // At 07:00, an hour before the window opens, the result is the refused status, and its
        // prompt names the 08:00 opening.
        ClockInStatus early = StatusUtil.INSTANCE.resetStatus(true, 7 * H, 0, day);
        assertSame(UnableClockInStatus.INSTANCE, early);
        assertEquals("上班最早打卡时间为08:00", early.getPrompt());
        // Exactly 09:00 is on time, while 9 * H + 1, one millisecond later, already counts as
        // late.
        assertSame(StartWorkClockInStatus.INSTANCE, StatusUtil.INSTANCE.resetStatus(true, 9 * H, 0, day));
        assertSame(BeLateClockInStatus.INSTANCE, StatusUtil.INSTANCE.resetStatus(true, 9 * H + 1, 0, day));
        // At 11:00 the window closed at 10:00, so the refusal prompt names the latest time
        // instead.
        assertEquals("上班最晚打卡时间为10:00", StatusUtil.INSTANCE.resetStatus(true, 11 * H, 0, day).getPrompt());
        // With false as the first argument, the same late time gives a field-work status, checked
        // with instanceof because no shared instance is asserted for it.
        assertTrue(StatusUtil.INSTANCE.resetStatus(false, 9 * H + 1, 0, day) instanceof OutWorkClockInStatus);
        // With 1 as the third argument, 12:00 gives the off-work status.
        assertSame(OffWorkClockInStatus.INSTANCE, StatusUtil.INSTANCE.resetStatus(true, 12 * H, 1, day));
    }

    @Test
    public void fieldWorkIsRefusedInsideTheAreaAndNeedsARemarkOutside() {
        Driver.server();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Login.withPresenter(driver, "13800000002", "123456");
        driver.start("NewClockInActivity");
        // The status must first leave the refused one, or the field-work tap below would meet that
        // refusal rather than the area check.
        assertTrue(driver.waitUntil(() -> ClockInAdapterData.Companion.getCurrentStatus() != UnableClockInStatus.INSTANCE, 30000));
        driver.view("out_clock_in").performClick();
        driver.settle(300);
        // Field work asked for inside the area is refused with a prompt to use the normal punch.
        assertEquals("在考勤范围内，请使用正常打卡", ClockInAdapterData.Companion.getCurrentStatus().getPrompt());

        // After this property is set, the next location fix gives field work, as asserted below;
        // finally clears it so no later test starts with it.
        System.setProperty("wuye.lat", "22.6");
        try {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100)); // the next location fix
            assertTrue(driver.waitUntil(() -> ClockInAdapterData.Companion.getCurrentStatus() instanceof OutWorkClockInStatus, 5000));
            // Opens the action screen from the row and punches with no remark, which must be
            // refused with a toast asking for one.
            clickClockInButton();
            driver.click("btn_clock_in");
            assertEquals("请填写备注", String.valueOf(ShadowToast.getTextOfLatestToast()));
        } finally {
            System.clearProperty("wuye.lat");
        }
    }

    @Test
    public void theServerTakesOnePunchPerTime() {
        Driver.server();
        Login.withPresenter(driver, "13800000003", "654321");
        // The same body is sent twice, so the second request repeats a punch the server already
        // stored.
        String punch = "{\"punchNum\":1,\"isOnDuty\":false,\"composeId\":1,\"address\":\"深圳市福田区\",\"workOutside\":false}";
        AtomicReference<HttpResult<String>> first = new AtomicReference<>();
        AtomicReference<HttpResult<String>> second = new AtomicReference<>();
        new ClockInModel().sign(punch).subscribe(first::set);
        // Settling lets the first reply arrive before the second request goes out, so the server
        // sees them in order and first holds a result when read.
        driver.settle(1000);
        new ClockInModel().sign(punch).subscribe(second::set);
        driver.settle(1000);
        // 200 for the first punch; the repeat gets 406 with the already-punched message.
        assertEquals(200, first.get().getCode());
        assertEquals(406, second.get().getCode());
        assertEquals("已打卡，请勿重复打卡", second.get().getMessage());
    }

    /** Taps the clock-in button of the row that offers it. */
    private void clickClockInButton() {
        // Measuring at width 1080 exactly and height up to 10000, then laying out, makes the
        // RecyclerView bind its rows; without it findViewHolderForAdapterPosition gives null.
        RecyclerView list = (RecyclerView) driver.view("mRecyclerView");
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // The first row whose clock-in layout is visible is the one that offers a punch; if none
        // does, the test fails with an AssertionError.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (row.findViewById(R.id.clock_in_layout).getVisibility() == View.VISIBLE) {
                row.findViewById(R.id.clock_in_button).performClick();
                driver.settle(300);
                return;
            }
        }
        throw new AssertionError("no row to clock in");
    }
}
