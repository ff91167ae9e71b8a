/*
 * Opens the records screen of the scrapped asset 1203 and checks both of its tabs against seeded
 * data. The issue tab lists only this asset's use record LY0002, and its detail shows the return.
 * The scrap tab lists BF0001, whose detail shows the scrap type and reason.
 */
package com.taldarex.wuye.V3.fixedAssets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import com.taldarex.wuye.host.Driver;
import com.taldarex.wuye.host.Login;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An asset's issue and scrap records and their details, from the server. */
@RunWith(RobolectricTestRunner.class)
public class FixedAssetsRecordTest {
    private final Driver driver = new Driver();

    @Before
    public void signIn() {
        Driver.server();
        Login.withPresenter(driver, "13800000001", "123456");
    }

    private String text(String id) {
        return ((TextView) driver.view(id)).getText().toString();
    }

    @Test
    public void issueRecordsOfTheAssetOpenTheirDetail() {
        driver.start("FixedAssetsRecordActivity", "id=1203");
        driver.waitUntil(() -> driver.dump().contains("LY0002"), 5000);
        assertTrue(driver.dump(), driver.dump().contains("李四"));
        // LY0001 belongs to another asset, so its absence shows the list is narrowed by asset id.
        assertTrue(driver.dump(), !driver.dump().contains("LY0001"));
        driver.clickText("LY0002");
        // There is no wait here; the 300 ms settle inside clickText has to be enough for the
        // detail screen to show.
        assertEquals("FixedAssetsUseDetailActivity", driver.current().getClass().getSimpleName());
        assertEquals("是", text("assetReturn_tv"));
        assertEquals("已损坏", text("returnExplain_tv"));
    }

    @Test
    public void scrapRecordsOfTheAssetOpenTheirDetail() {
        driver.start("FixedAssetsRecordActivity", "id=1203");
        // Switches to the scrap tab before looking for the scrap code.
        driver.clickText("报废记录");
        driver.waitUntil(() -> driver.dump().contains("BF0001"), 5000);
        driver.clickText("BF0001");
        driver.waitUntil(() -> driver.dump().contains("桌腿断裂"), 5000);
        assertEquals("FixedAssetsDiscardDetailActivity", driver.current().getClass().getSimpleName());
        assertEquals("损坏报废", text("scrapTypeName_tv"));
        // Both fields come from the record BF0001.
        assertEquals("桌腿断裂", text("scrapReason_tv"));
    }
}
