/*
 * Signs in, opens the meter reading management screen, checks that its title text is in the view
 * dump, and taps the title's back button.
 */
package com.taldarex.wuye.V2.works.enertgymeter;

import static org.junit.Assert.assertTrue;

import com.taldarex.wuye.host.Driver;
import com.taldarex.wuye.host.Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Name only: the meter reading management screen opens with its title and goes back. */
@RunWith(RobolectricTestRunner.class)
public class MeterReadingManagerTest {
    private final Driver driver = new Driver();

    @Test
    public void opensWithItsTitleAndCloses() {
        Driver.server();
        Login.withPresenter(driver, "13800000001", "123456");
        driver.start("MeterReadingManagerActivity");
        assertTrue(driver.dump().contains("抄表管理"));
        driver.click("custom_title_back");
        // The screen counts as closed when there is no current activity or the current one is
        // finishing.
        assertTrue(driver.current() == null || driver.current().isFinishing());
    }
}
