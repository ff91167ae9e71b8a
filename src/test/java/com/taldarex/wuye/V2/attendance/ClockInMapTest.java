/*
 * Exercises the older clock-in map screen, with the test playing its location source. The test
 * fetches the clock-in detail through ClockInModel. It starts ClockInActionActivity with that
 * detail, a clockInMap and a work tag. It then sends location broadcasts with FenceStatus false
 * and then true, and the button text follows the fence each time. The inside punch closes the
 * screen, and NewClockInActivity must then show a punch time on the on-duty card.
 */
package com.taldarex.wuye.V2.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import com.baidu.location.BDLocation;
import com.taldarex.wuye.Base.HttpResult;
import com.taldarex.wuye.R;
import com.taldarex.wuye.V2.attendance.activity.ClockInActionActivity;
import com.taldarex.wuye.V2.attendance.bean.ClockInDetailBean;
import com.taldarex.wuye.V2.attendance.model.ClockInModel;
import com.taldarex.wuye.V2.attendance.status.UnableClockInStatus;
import com.taldarex.wuye.V2.attendance.util.ClockInAdapterData;
import com.taldarex.wuye.host.Driver;
import com.taldarex.wuye.host.Login;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The older map screen, started with its extras; the test plays the host's location service
 * (broadcast com.location.broadcast with Location and FenceStatus). Outside the area the button turns to
 * field work, which needs a remark; inside it clocks in, and the day card shows the punch.
 */
@RunWith(RobolectricTestRunner.class)
public class ClockInMapTest {
    private final Driver driver = new Driver();

    @After
    public void closeScreens() {
        // Backs out at most five times, stopping early once no screen is current, so no screen is
        // left open after a test.
        for (int i = 0; i < 5 && driver.current() != null; i++) {
            driver.back();
        }
    }

    @Test
    public void theFenceDecidesTheButtonAndTheInsidePunchIsStored() {
        Driver.server();
        // Fine location is granted before the screen starts, so the screen can handle location
        // updates.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Login.withPresenter(driver, "13800000002", "123456");
        AtomicReference<HttpResult<ClockInDetailBean>> detail = new AtomicReference<>();
        // The callback stores the response so the wait below can poll it. Its data is then passed
        // to the screen as an extra.
        new ClockInModel().clockInDetail().subscribe(detail::set);
        assertTrue(driver.waitUntil(() -> detail.get() != null, 5000));

        HashMap<String, Object> clockInMap = new HashMap<>();
        clockInMap.put("punchNum", 1);
        clockInMap.put("isOnDuty", true);
        clockInMap.put("composeId", 1);
        driver.start(new Intent(RuntimeEnvironment.getApplication(), ClockInActionActivity.class)
                .putExtra("clockInMap", clockInMap).putExtra("clockInDetailBean", detail.get().getData())
                .putExtra("workTag", "上班打卡"));
        Button button = (Button) driver.view("btn_clock_in");
        // Until a location arrives, the button stays disabled.
        assertFalse(button.isEnabled());

        locate(false);
        assertEquals("外勤打卡", button.getText().toString());
        driver.click("btn_clock_in");
        // A field-work punch without a remark is refused.
        assertEquals("请填写备注", String.valueOf(ShadowToast.getTextOfLatestToast()));

        driver.settle(1000); // the button takes one tap a second
        locate(true);
        assertEquals("上班打卡", button.getText().toString());
        driver.click("btn_clock_in");
        // A successful inside punch finishes the screen, which leaves no current activity.
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.current() == null, 5000));
        assertEquals("上班打卡成功", String.valueOf(ShadowToast.getTextOfLatestToast()));

        driver.start("NewClockInActivity");
        // The status must move off UnableClockInStatus before the rows are read. The wait allows
        // up to 30 seconds.
        assertTrue(driver.waitUntil(() -> ClockInAdapterData.Companion.getCurrentStatus() != UnableClockInStatus.INSTANCE, 30000));
        RecyclerView list = (RecyclerView) driver.view("mRecyclerView");
        // Layout is needed so that position 0, the on-duty card, has a view holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        View onDuty = list.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(((TextView) onDuty.findViewById(R.id.clock_in_time_tv)).getText().toString().startsWith("打卡时间"));
    }

    /** A fix at the seeded work address, reported inside or outside the area. */
    private void locate(boolean inside) {
        // Builds a GPS-type fix. The FenceStatus extra, not the coordinates, tells the screen
        // whether it is inside.
        BDLocation location = new BDLocation();
        location.setLatitude(22.5431);
        location.setLongitude(114.0579);
        location.setLocType(BDLocation.TypeGpsLocation);
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcast(
                new Intent(ClockInActionActivity.LOCATION_BROADCAST_ACTION).putExtra("Location", location).putExtra("FenceStatus", inside));
        // Gives the screen time to handle the broadcast before the button is checked.
        driver.settle(200);
    }
}
