/*
 * Checks the fixed-asset ledger against the eight seeded assets. A scan fills the search field and
 * narrows the list to one asset. Clearing the search and filtering by 报废 leaves the scrapped desk.
 * Tapping a row opens the asset's detail, and from there its use records.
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

/** The asset ledger with its search, scan and status filter, and an asset's details. */
@RunWith(RobolectricTestRunner.class)
public class FixedAssetsLedgerTest {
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
    public void searchScanAndStatusFilterNarrowTheLedger() {
        driver.start("FixedAssetsLedgerActivity");
        // The result of waitUntil is not asserted; the exact text check on the next line fails if
        // the list never loaded.
        driver.waitUntil(() -> text("total_tv").contains("8"), 5000);
        assertEquals("固定资产总数:8个", text("total_tv"));

        // Set only for the scan tap; the finally block clears it even if the click throws.
        System.setProperty("wuye.scan", "ZC0002");
        try {
            driver.click("btn_scan");
        } finally {
            System.clearProperty("wuye.scan");
        }
        driver.waitUntil(() -> text("total_tv").contains(":1个"), 5000);
        // The scanned code is written into the search field, and the total drops to 1.
        assertEquals("ZC0002", text("search_tv"));
        assertTrue(driver.dump(), driver.dump().contains("打印机"));

        // Clearing the field and searching brings the full list back before the status filter is
        // applied.
        driver.type("search_tv", "");
        driver.click("btn_search");
        driver.clickText("筛选");
        driver.clickText("报废");
        driver.clickText("确定");
        // After filtering on 报废, the in-use printer is gone and the scrapped desk remains.
        driver.waitUntil(() -> !driver.dump().contains("打印机"), 5000);
        assertTrue(driver.dump(), driver.dump().contains("会议桌"));
    }

    @Test
    public void aLedgerRowOpensTheAssetsDetailsAndItsRecords() {
        driver.start("FixedAssetsLedgerActivity");
        driver.waitUntil(() -> driver.dump().contains("办公电脑"), 5000);
        driver.clickText("办公电脑");
        driver.waitUntil(() -> driver.dump().contains("一号楼101"), 5000);
        assertEquals("FixedAssetsLedgerDetailActivity", driver.current().getClass().getSimpleName());
        assertEquals("在用", text("status_tv"));
        assertEquals("ZC0001", text("assetCode_tv"));
        // 记录 opens the records screen, where LY0001 is a use record of this asset.
        driver.clickText("记录");
        driver.waitUntil(() -> driver.dump().contains("LY0001"), 5000);
        assertEquals("FixedAssetsRecordActivity", driver.current().getClass().getSimpleName());
    }
}
