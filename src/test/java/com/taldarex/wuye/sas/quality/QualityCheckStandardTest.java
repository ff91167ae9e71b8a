/*
 * Signs in before the test, opens the check-standard screen and checks that the first project's
 * standards are listed under that project's title. Typing "消防" into et_search must then narrow the
 * list, so that "大堂地面清洁" disappears and "通道无堆放" appears.
 */
package com.taldarex.wuye.sas.quality;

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

/** The check standards of the user's project, searched by name. */
@RunWith(RobolectricTestRunner.class)
public class QualityCheckStandardTest {
    /**
     * JUnit makes a fresh test instance for each test method, so each test gets its own Driver.
     */
    private final Driver driver = new Driver();

    @Before
    public void signIn() {
        Driver.server();
        Login.withPresenter(driver, "13800000001", "123456");
    }

    @Test
    public void standardsOfTheFirstProjectFilteredBySearch() {
        driver.start("QualityCheckStandardActivity");
        // The dump is also passed as the assertion message, so a failure shows what the screen
        // held.
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.dump().contains("大堂地面清洁"), 5000));
        assertEquals("阳光花园", ((TextView) driver.view("taldarex_title")).getText().toString());
        assertTrue(driver.dump(), driver.dump().contains("消防通道畅通"));
        driver.type("et_search", "消防");
        // The result of this wait is dropped; the assertFalse below fails with the current dump if
        // the standard never went away.
        driver.waitUntil(() -> !driver.dump().contains("大堂地面清洁"), 5000);
        assertFalse(driver.dump(), driver.dump().contains("大堂地面清洁"));
        assertTrue(driver.dump(), driver.dump().contains("通道无堆放"));
    }
}
