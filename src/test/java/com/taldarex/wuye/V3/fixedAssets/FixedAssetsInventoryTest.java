/*
 * Walks a fixed-asset stock-take from the home screen. The bill PD20261201 is downloaded and
 * opened on its local screen, and the 会议桌 item is marked as failed, which needs a reason before it
 * is accepted. The bill is then submitted and opened again to see the failed result come back.
 * check picks a radio option by its label inside the latest dialog.
 */
package com.taldarex.wuye.V3.fixedAssets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import com.taldarex.wuye.host.Driver;
import com.taldarex.wuye.host.Login;
import java.util.ArrayList;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Download a stock-take bill from the home screen, record a failed item with its reason, submit. */
@RunWith(RobolectricTestRunner.class)
public class FixedAssetsInventoryTest {
    private final Driver driver = new Driver();

    @Before
    public void signIn() {
        Driver.server();
        Login.withPresenter(driver, "13800000001", "123456");
    }

    @Test
    public void downloadRecordAndSubmitABill() {
        driver.start("FixedAssetsHomeActivity");
        driver.click("inventory_btn");
        // The list shows the bill code once the download reply has arrived.
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.dump().contains("PD20261201"), 5000));
        driver.clickText("PD20261201");
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.dump().contains("会议桌"), 5000));
        // Opening a downloaded bill lands on the screen for its local copy.
        assertEquals("FixedAssetsInventoryLocalActivity", driver.current().getClass().getSimpleName());

        driver.clickText("会议桌");
        // The result of this wait is not asserted; the left_btn tap below fails if the item screen
        // never showed.
        driver.waitUntil(() -> driver.dump().contains("PD-ZC0101"), 5000);
        // left_btn opens the result dialog that check then works in.
        driver.click("left_btn");
        check("盘点不通过");
        driver.click("btn_confirm");
        // Confirming without a reason only raises a toast and keeps the dialog open.
        assertTrue(driver.dump(), driver.dump().contains("toast: 请填写不通过原因"));
        driver.type("et_no_pass_reason", "桌面破损");
        driver.click("btn_confirm");
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.current().getClass().getSimpleName().equals("FixedAssetsInventoryLocalActivity"), 5000));
        // The 未通过 tab is where failed items are listed.
        driver.clickText("未通过");
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.dump().contains("会议桌"), 5000));

        driver.click("btn_submit");
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.dump().contains("toast: 提交数据成功"), 5000));
        // A successful submit goes back to the bill list screen.
        assertEquals("FixedAssetsInventoryActivity", driver.current().getClass().getSimpleName());
        // the bill downloads again with the submitted result
        driver.clickText("PD20261201");
        // The wait for 投影仪 is not asserted; the real check is the failed tab below.
        driver.waitUntil(() -> driver.dump().contains("投影仪"), 5000);
        driver.clickText("未通过");
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.dump().contains("会议桌"), 5000));
    }

    /** Checks the radio button with this text in the open dialog. */
    private void check(String text) {
        ArrayList<View> found = new ArrayList<>();
        // Searches the dialog's whole window by visible text and takes the first match, so the
        // label must appear only once there.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertTrue(driver.dump(), !found.isEmpty());
        found.get(0).performClick();
        // Lets the click's effects run before the caller continues.
        driver.settle(100);
    }
}
