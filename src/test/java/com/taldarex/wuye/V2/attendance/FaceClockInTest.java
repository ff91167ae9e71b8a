/*
 * Drives face clock-in for an account with it enabled: the first punch asks to collect a face,
 * confirming registers it, and a punch passes only with the registered face. The test switches the
 * wuye.face property between two values to make registration, a failed match and a passing match
 * happen in turn. Dialog text is polled through dialogSays, and toasts and the current screen show
 * each outcome.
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
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * 赵六 (tenant 2, face clock-in on) clocks in with the face. Without a registered face the app asks to collect one;
 * the collected face is registered, then the punch goes through only when the face matches it.
 */
@RunWith(RobolectricTestRunner.class)
public class FaceClockInTest {
    private final Driver driver = new Driver();

    /**
     * Clears wuye.face before closing the screens, so even a failed test leaves no face value for
     * later tests.
     */
    @After
    public void closeScreens() {
        System.clearProperty("wuye.face");
        for (int i = 0; i < 5 && driver.current() != null; i++) {
            driver.back();
        }
    }

    @Test
    public void registerTheFaceThenOnlyTheSameFaceClocksIn() {
        Driver.server();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Login.withPresenter(driver, "13800000004", "123456");
        driver.start("NewClockInActivity");
        assertTrue(driver.dump(), driver.waitUntil(() -> ClockInAdapterData.Companion.getCurrentStatus() != UnableClockInStatus.INSTANCE, 30000));
        clickClockInButton();
        assertTrue(driver.current() instanceof NewClockInActionActivity);

        // With no face registered yet, punching opens the dialog asking to collect one.
        driver.click("btn_clock_in");
        assertTrue(driver.dump(), driver.waitUntil(() -> dialogSays("当前没有人脸数据，请采集人脸"), 5000));
        // Set before confirming, so this value is the face that gets registered.
        System.setProperty("wuye.face", "赵六的脸");
        driver.click("two_button_dialog_sure");
        assertTrue(driver.dump(), driver.waitUntil(() -> dialogSays("人脸注册成功"), 5000));

        // A different value, confirmed, must fail verification with a toast and leave the action
        // screen open.
        System.setProperty("wuye.face", "别人的脸");
        driver.click("two_button_dialog_sure");
        assertTrue(driver.dump(), driver.waitUntil(() -> "人脸验证未通过".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 5000));
        assertTrue(driver.current() instanceof NewClockInActionActivity);

        // Back to the registered value, the punch finishes on the list screen with a toast ending
        // in 打卡成功.
        System.setProperty("wuye.face", "赵六的脸");
        driver.click("btn_clock_in");
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.current() instanceof NewClockInActivity
                && String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith("打卡成功"), 8000));
    }

    /**
     * True only when the dialog message view has exactly this text and is shown; a lookup that
     * throws IllegalArgumentException counts as false, so waitUntil keeps polling.
     */
    private boolean dialogSays(String text) {
        try {
            return driver.current() != null && text.equals(((TextView) driver.view("two_button_dialog_message")).getText().toString())
                    && driver.view("two_button_dialog_message").isShown();
        } catch (IllegalArgumentException none) {
            return false;
        }
    }

    /** Taps the clock-in button of the row that offers it. */
    private void clickClockInButton() {
        // Lays the list out first so its rows are bound, then taps the first row whose clock-in
        // layout is visible, failing if none is.
        RecyclerView list = (RecyclerView) driver.view("mRecyclerView");
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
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
