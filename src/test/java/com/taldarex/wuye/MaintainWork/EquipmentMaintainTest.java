/*
 * Drives the maintenance list screen for a stub account that signIn signs in before each test. The
 * first test opens the screen with the extra path=wb and requires a nonzero waiting count in that
 * tab's title. It then opens the not-started tab by its current title. The second test grabs a
 * pool bill from its detail page, stays on the list screen, then starts that bill from the
 * not-started tab and finds it under in-progress. Tab titles carry counts, so count reads them
 * from the screen dump rather than fixing them.
 */
package com.taldarex.wuye.MaintainWork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.taldarex.wuye.host.Driver;
import com.taldarex.wuye.host.Login;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The maintenance tabs with their counts; grabbing a pool bill and starting it into the phone. */
@RunWith(RobolectricTestRunner.class)
public class EquipmentMaintainTest {
    private final Driver driver = new Driver();

    @Before
    public void signIn() {
        Driver.server();
        Login.withPresenter(driver, "13800000001", "123456");
    }

    @Test
    public void poolBillsAndCountsShow() {
        driver.start("EquipmentMaintainActivity", "path=wb");
        // The dump is passed as the failure message, so a failed wait shows what the screen held.
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.dump().contains("2号楼电梯季度保养"), 5000));
        assertTrue(driver.dump(), driver.dump().contains("示例花园"));
        // (?s) lets .* run across the dump's lines, and [1-9] accepts a single digit from 1 to 9.
        // Example: 待接单(3) matches and 待接单(0) does not.
        assertTrue(driver.dump(), driver.dump().matches("(?s).*待接单\\([1-9]\\).*"));
        // The tab's full title is rebuilt from the count shown now, because clickText needs the
        // exact text.
        driver.clickText("未开始(" + count("未开始") + ")");
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.dump().contains("水泵房周保养"), 5000));
    }

    @Test
    public void grabAPoolBillThenStartIt() {
        driver.start("EquipmentMaintainActivity");
        driver.waitUntil(() -> driver.dump().contains("1号楼消防泵月保养"), 5000);
        driver.clickText("1号楼消防泵月保养");
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.dump().contains("XF-001/消防水泵"), 5000));
        driver.clickText("接单");
        // The toast is checked without waiting, so it must already be in the dump when the click
        // returns.
        assertTrue(driver.dump(), driver.dump().contains("toast: 接单成功"));
        assertEquals("EquipmentMaintainActivity", driver.current().getClass().getSimpleName());

        driver.clickText("未开始(" + count("未开始") + ")");
        driver.waitUntil(() -> driver.dump().contains("1号楼消防泵月保养"), 5000);
        driver.clickText("1号楼消防泵月保养");
        driver.waitUntil(() -> driver.dump().contains("XF-002/喷淋泵"), 5000);
        driver.clickText("开始保养");
        // Starting the bill returns to the list screen. The wait ends when that happens or after
        // five seconds, and the next line checks which activity is current.
        driver.waitUntil(() -> driver.current() instanceof com.taldarex.wuye.MaintainWork.activity.EquipmentMaintainActivity, 5000);
        assertEquals("EquipmentMaintainActivity", driver.current().getClass().getSimpleName());
        // After this start, the in-progress tab must read a count of 2.
        driver.clickText("进行中(2)");
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.dump().contains("1号楼消防泵月保养"), 5000));
    }

    /** The number a tab title shows, e.g. 1 for "未开始(1)". */
    private String count(String tab) {
        // Example: with 未开始(3) in the dump, group 1 is "3".
        java.util.regex.Matcher m = java.util.regex.Pattern.compile(tab + "\\((\\d+)\\)").matcher(driver.dump());
        assertTrue(driver.dump(), m.find());
        return m.group(1);
    }
}
