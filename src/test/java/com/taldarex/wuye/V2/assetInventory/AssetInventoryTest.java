/*
 * Exercises asset inventory bills on the list screen, with its status-count line, and on the
 * detail screen, where each asset row is marked. The first test grabs a bill, starts it, marks one
 * asset abnormal and another normal, and finishes the bill, checking the count line after each
 * step. The second opens bill 1502 directly to check that abnormal needs a reason, that pass-all
 * and clear change every row, and that an asset's files are shown. Buttons inside rows are pressed
 * through clickInRow, which lays out the RecyclerView first.
 */
package com.taldarex.wuye.V2.assetInventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import com.taldarex.wuye.host.Driver;
import com.taldarex.wuye.host.Login;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Asset inventory bills — grab, start, inventory the assets, finish — against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AssetInventoryTest {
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
    public void grabStartInventoryAndFinishABill() {
        driver.start("AssetInventoryActivity");
        // The wait's result is not asserted. The full count line compared next does the checking:
        // one bill to grab and one already in progress.
        driver.waitUntil(() -> text("counts_tv").contains("待抢单 1"), 5000);
        assertEquals("待抢单 1  待盘点 0  盘点中 1  已完成 0", text("counts_tv"));

        driver.clickText("抢单");
        // Grabbing moves the bill from 待抢单 to 待盘点, so the wait watches the latter count.
        driver.waitUntil(() -> text("counts_tv").contains("待盘点 1"), 5000);
        assertEquals("抢单成功", ShadowToast.getTextOfLatestToast());

        driver.clickText("开始盘点");
        driver.waitUntil(() -> driver.dump().contains("办公电脑"), 5000);
        assertEquals("AssetInventoryDetailActivity", driver.current().getClass().getSimpleName());
        // Starting the bill opens its detail screen with the status in progress.
        assertEquals("盘点中", text("status_tv"));

        // The reason is typed before row 0's abnormal button is pressed. The row then shows it as
        // 异常：屏幕破损.
        driver.type("reason_et", "屏幕破损");
        clickInRow(0, "btn_abnormal");
        driver.waitUntil(() -> driver.dump().contains("异常：屏幕破损"), 5000);
        clickInRow(1, "btn_normal");
        driver.waitUntil(() -> driver.dump().contains("正常"), 5000);

        driver.type("memo_et", "一号楼盘点完毕");
        driver.click("btn_finish");
        driver.waitUntil(() -> "盘点完成".equals(ShadowToast.getTextOfLatestToast()), 5000);
        driver.waitUntil(() -> text("counts_tv").contains("已完成 1"), 5000);
        // The grabbed bill ends as 已完成, while the other bill stays in progress, giving 0 0 1 1.
        assertEquals("待抢单 0  待盘点 0  盘点中 1  已完成 1", text("counts_tv"));
    }

    @Test
    public void abnormalNeedsAReasonAndAllPassAndClearChangeEveryAsset() {
        driver.start("AssetInventoryDetailActivity", "id=1502");
        driver.waitUntil(() -> driver.dump().contains("文件柜"), 5000);
        clickInRow(0, "btn_abnormal");
        assertEquals("请填写异常原因", ShadowToast.getTextOfLatestToast());
        // With the reason empty, pressing abnormal only shows the toast, and no row gains an 异常
        // mark.
        assertTrue(driver.dump(), !driver.dump().contains("异常："));

        driver.click("btn_all_pass");
        // Pass-all leaves no row at 未盘点. Clearing then removes every 正常 result and brings 未盘点
        // back.
        driver.waitUntil(() -> !driver.dump().contains("未盘点"), 5000);
        assertTrue(driver.dump(), !driver.dump().contains("未盘点"));
        driver.click("btn_empty");
        driver.waitUntil(() -> !driver.dump().contains("result_tv: 正常"), 5000);
        assertTrue(driver.dump(), driver.dump().contains("未盘点"));

        clickInRow(0, "btn_files");
        driver.waitUntil(() -> text("files_tv").length() > 0, 5000);
        // Row 0's files are listed by file name in files_tv.
        assertEquals("会议桌照片.jpg", text("files_tv"));
    }

    /**
     * Measures the list 1080 wide and up to 10000 high, then lays it out so that rows have view
     * holders. Without this, findViewHolderForAdapterPosition would return null and the call would
     * throw. The button is then found by its id name in Driver.R_PACKAGE and clicked.
     */
    private void clickInRow(int row, String id) {
        androidx.recyclerview.widget.RecyclerView list =
                (androidx.recyclerview.widget.RecyclerView) driver.view("mRecyclerView");
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(10000, android.view.View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        int viewId = driver.current().getResources().getIdentifier(id, "id", Driver.R_PACKAGE);
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(viewId).performClick();
        // Gives the click's work time to run before the caller checks the screen.
        driver.settle(300);
    }
}
