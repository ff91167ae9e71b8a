/*
 * Signs in, opens the house information screen and taps download twice. Each time it waits for the
 * saved message for one project and checks the exact three-house list text, so a second download
 * shows the same three houses without duplicating them.
 */
package com.taldarex.wuye.V2.works.ownerinfomation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.taldarex.wuye.host.Driver;
import com.taldarex.wuye.host.Login;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The house directory (project → building → floor → house) is downloaded into the local DB; a second download replaces it. */
@RunWith(RobolectricTestRunner.class)
public class HouseInformationTest {
    private final Driver driver = new Driver();

    @Before
    public void signIn() {
        Driver.server();
        Login.withPresenter(driver, "13800000001", "123456");
    }

    @Test
    public void downloadStoresHouses() {
        driver.start("HouseInformationActivity");
        for (int i = 0; i < 2; i++) {
            driver.click("btn_download");
            assertTrue(driver.dump(), driver.waitUntil(() -> driver.dump().contains("房产资料已保存：1个项目"), 5000));
            String houses = ((TextView) driver.view("tv_house_list")).getText().toString();
            assertEquals(houses, "1-101 1号楼101 89.5㎡\n1-102 1号楼102 120.0㎡\n2-101 2号楼101 95.0㎡", houses);
            ((TextView) driver.view("tv_sync_status")).setText("");
        }
    }
}
