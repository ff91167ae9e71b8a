package com.taldarex.wuye.V2.houseInspection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import com.taldarex.wuye.host.Driver;
import com.taldarex.wuye.host.Login;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** H1–H6: house hand-over inspection, from the home screen's project progress to delivery. */
@RunWith(RobolectricTestRunner.class)
public class HouseInspectionTest {
    private final Driver driver = new Driver();

    @Before
    public void signIn() {
        Driver.server();
        Login.withPresenter(driver, "13800000001", "123456");
        driver.start("HouseInspectionHomeActivity");
        driver.waitUntil(() -> driver.dump().contains("1号楼"), 5000);
    }

    /** H1: delivered versus total for the project, by building and by house type. */
    @Test
    public void homeShowsDeliveredOfTotalByBuildingAndType() {
        assertEquals(driver.dump(), "7", text("house_count_tv"));
        assertTrue(driver.dump(), driver.dump().contains("1/4"));
        driver.clickText("户型");
        driver.waitUntil(() -> driver.dump().contains("两室一厅"), 5000);
        assertTrue(driver.dump(), driver.dump().contains("三室两厅"));
        assertTrue(driver.dump(), driver.dump().contains("0/3"));
    }

    private String text(String id) {
        return ((TextView) driver.view(id)).getText().toString();
    }
}
