/*
 * Registers a car through RecordCarActivity, first with no plate to get the refusal toast, then
 * with plate, brand and count, and follows the new entry into its list and detail. Screen text is
 * read through StatisticsTest.screen, and both later checks poll for up to 5000 ms while the save
 * and the detail load complete.
 */
package com.taldarex.wuye.V2.recordCar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.taldarex.wuye.V3.orderstatistics.StatisticsTest;
import com.taldarex.wuye.host.Driver;
import com.taldarex.wuye.host.Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A registration is stored, listed and shown in detail; a missing plate is refused. */
@RunWith(RobolectricTestRunner.class)
public class RecordCarTest {

    @Test
    public void registerListAndDetail() {
        Driver d = new Driver();
        Driver.server();
        assertTrue(Login.withPresenter(d, "13800000001", "123456").startsWith("signed in"));
        d.start("RecordCarActivity");
        // Submitting before any field is typed must stop at the missing-plate toast.
        d.click("submit_btn");
        assertEquals("请输入车牌号", ShadowToast.getTextOfLatestToast());
        d.type("licence_plate_et", "粤B12345");
        d.type("car_brand_et", "比亚迪");
        d.type("num_et", "3");
        d.click("submit_btn");
        assertTrue(d.waitUntil(() -> StatisticsTest.screen(d).contains("粤B12345"), 5000));
        // Row 0 opens the detail, which shows the brand after its label.
        d.item("recyclerView", 0);
        assertTrue(d.waitUntil(() -> StatisticsTest.screen(d).contains("品牌：比亚迪"), 5000));
    }
}
