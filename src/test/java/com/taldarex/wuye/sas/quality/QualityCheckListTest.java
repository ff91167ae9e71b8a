/*
 * Checks the quality check-record list of one package standard, opened with extras given as
 * key=value strings. One test deletes a record and checks that the other record stays. The other
 * edits a record's description on the edit screen, then reopens the list with the same extras to
 * see the stored change. Each test is signed in by the method that runs before it.
 */
package com.taldarex.wuye.sas.quality;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.taldarex.wuye.host.Driver;
import com.taldarex.wuye.host.Login;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The check records of one package standard; deleting one. */
@RunWith(RobolectricTestRunner.class)
public class QualityCheckListTest {
    private final Driver driver = new Driver();

    @Before
    public void signIn() {
        Driver.server();
        Login.withPresenter(driver, "13800000001", "123456");
    }

    @Test
    public void recordsOfTheStandardThenDeleteOne() {
        // Standard 2911 lists only its own records; the record text that belongs to standard 2912
        // must be absent.
        driver.start("QualityCheckListActivity", "packageBillId=2931", "packageStdId=2911",
                "stdName=大堂地面清洁", "checkStd=地面无污渍、无积水");
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.dump().contains("门口有积水"), 5000));
        assertTrue(driver.dump(), driver.dump().contains("地面干净"));
        assertFalse(driver.dump(), driver.dump().contains("草坪整齐"));
        driver.click("tv_check_finish_delete");
        // This wait is not asserted; the assertions that follow check the outcome.
        driver.waitUntil(() -> !driver.dump().contains("地面干净"), 5000);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(driver.dump(), driver.dump().contains("地面干净"));
        assertTrue(driver.dump(), driver.dump().contains("门口有积水"));
    }

    /** A record opens on QualityEditRectifyCheckActivity; the changed memo is stored. */
    @Test
    public void editARecord() {
        // Kept in one array, so the list is reopened with exactly the same extras after saving.
        String[] extras = {"packageBillId=2931", "packageStdId=2912", "stdName=绿化修剪", "checkStd=草坪高度不超过8厘米"};
        driver.start("QualityCheckListActivity", extras);
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.dump().contains("草坪整齐"), 5000));
        driver.click("tv_check_finish_edit");
        assertEquals("QualityEditRectifyCheckActivity", driver.current().getClass().getSimpleName());
        // The edit screen opens with the record's current description filled in.
        assertEquals("草坪整齐", ((android.widget.TextView) driver.view("ed_quality_finish_description")).getText().toString());
        driver.type("ed_quality_finish_description", "草坪已修剪");
        driver.settle(500);
        driver.click("tv_bottom_right");
        assertTrue(driver.dump(), driver.waitUntil(() -> "修改成功!".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // Starting the list again reloads it, and only the new memo may show.
        driver.start("QualityCheckListActivity", extras);
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.dump().contains("草坪已修剪"), 5000));
        assertFalse(driver.dump(), driver.dump().contains("草坪整齐"));
    }
}
