/*
 * Walks a headquarters check bill from the quality home page. Opening the bill shows a dialog
 * whose rows carry a count in brackets. Choosing the first row leads to the finish screen, and
 * submitting there returns to the headquarters list. The reopened bill then shows the count raised
 * from 0 to 1. Pressing the dialog's positive button finishes the whole bill, which then leaves
 * the list.
 */
package com.taldarex.wuye.sas.quality;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ListView;

import com.taldarex.wuye.host.Driver;
import com.taldarex.wuye.host.Login;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Check one standard of an unfinished headquarters bill, then finish the whole bill. */
@RunWith(RobolectricTestRunner.class)
public class QualityHeadquartersCheckTest {
    private final Driver driver = new Driver();

    @Before
    public void signIn() {
        Driver.server();
        Login.withPresenter(driver, "13800000001", "123456");
    }

    /**
     * Clicks the bill by its title and waits up to 5 seconds for Robolectric's latest dialog to be
     * showing. If none shows in time, the method still returns whatever getLatestDialog holds, and
     * the cast assumes it is an AlertDialog.
     */
    private AlertDialog openBill() {
        driver.clickText("消防安全专项核查");
        driver.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void checkAStandardThenFinishTheBill() {
        driver.start("QualityHomePageActivity");
        driver.click("ll_headquarters_quality__check");
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.dump().contains("消防安全专项核查"), 5000));
        AlertDialog dialog = openBill();
        assertTrue(driver.dump(), driver.dump().contains("消防通道（0）"));
        ListView list = dialog.getListView();
        // performItemClick needs a row view, so the adapter builds row 0 outside the list;
        // position and id 0 pick the first standard.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        driver.settle(300);
        assertEquals("QualityFinishRectifyCheckActivity", driver.current().getClass().getSimpleName());

        driver.type("ed_quality_finish_description", "通道畅通无堆放");
        driver.click("tv_bottom_right");
        assertTrue(driver.dump(), driver.waitUntil(() -> "HeadquartersQualityCheckActivity".equals(
                driver.current().getClass().getSimpleName()), 5000));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // The bill is opened again to get a dialog built after the submit; the assertion below
        // expects its count to read 1.
        dialog = openBill();
        assertTrue(driver.dump(), driver.dump().contains("消防通道（1）"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Both must hold in the same poll: the finishing toast text, and the bill title gone from
        // the dump.
        assertTrue(driver.dump(), driver.waitUntil(() -> "已全部完成".equals(ShadowToast.getTextOfLatestToast())
                && !driver.dump().contains("消防安全专项核查"), 5000));
    }
}
