/*
 * Drives the maintenance screen through two flows on one bill in progress: handing the bill to a
 * colleague, and calling reinforcement for one of its equipment rows. The @Before step signs in,
 * syncs, opens the in-progress tab and then the bill, so each test starts on the bill's equipment
 * list. Each test then checks its result on the info screen that driver.start opens with
 * modelId=1905. Every check passes driver.dump() as the failure message, so a failed wait reports
 * what the screen held.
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

/** A bill in progress handed to a colleague (转单); reinforcement called for one of its equipment. */
@RunWith(RobolectricTestRunner.class)
public class MaintainTransferReinforceTest {
    private final Driver driver = new Driver();

    @Before
    public void signInAndSync() {
        Driver.server();
        Login.withPresenter(driver, "13800000001", "123456");
        driver.start("EquipmentMaintainActivity");
        driver.click("taldarex_right_icon2");
        // The sync must finish, shown by its toast, before the tabs list any bills. Only then can
        // the in-progress tab be opened.
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.dump().contains("toast: 同步成功"), 5000));
        // The tab label carries a count that changes with the data, so tab() reads the exact label
        // from the dump instead of hard-coding it.
        driver.clickText(tab("进行中"));
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.dump().contains("电梯机房月保养"), 5000));
        driver.clickText("电梯机房月保养");
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.dump().contains("DT-002/2号电梯曳引机"), 5000));
    }

    @Test
    public void transferTheBillToAColleague() {
        driver.clickText("转单");
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.dump().contains("李四"), 5000));
        driver.click("btn_submit");
        // Submitting with nobody picked is refused at once, so the toast is checked without
        // waiting.
        assertTrue(driver.dump(), driver.dump().contains("toast: 请选择人员"));
        driver.clickText("李四");
        driver.click("btn_submit");
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.dump().contains("toast: 转单申请已提交"), 5000));
        // A successful transfer lands back on the maintenance screen, not on the bill or the
        // person list.
        assertEquals("EquipmentMaintainActivity", driver.current().getClass().getSimpleName());

        driver.start("TransferInfoActivity", "modelId=1905");
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.dump().contains("张三 → 李四"), 5000));
    }

    @Test
    public void callReinforcementForAnEquipment() {
        driver.clickText("DT-002/2号电梯曳引机");
        driver.click("taldarex_right_title");
        // The menu opened by the right title lives in a popup window, not in the activity's view
        // tree. Its list is therefore fetched through the latest popup window.
        android.widget.ListView menu = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .getLatestPopupWindow().getContentView().findViewById(com.taldarex.wuye.R.id.drop_down_menu_list);
        // The reinforcement entry must sit at index 2. The click below passes 2 as both position
        // and id, with no row view.
        assertEquals("呼叫增援", menu.getAdapter().getItem(2));
        menu.performItemClick(null, 2, 2);
        driver.settle(300);
        // Both the performance text and a colleague's name must be shown, which proves the people
        // list has loaded before one of them is picked.
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.dump().contains("绩效：10") && driver.dump().contains("李四"), 5000));
        driver.clickText("李四");
        driver.click("btn_submit");
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.dump().contains("toast: 增援申请已提交"), 5000));
        // After the request the app returns to the equipment list. One back then reaches the
        // bills, where the bill can be reopened.
        assertEquals("EquipmentListActivity", driver.current().getClass().getSimpleName());
        driver.back();
        driver.clickText("电梯机房月保养");
        // Reopening the bill must show it locked by the reinforcement call.
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.dump().contains("呼叫增援锁单"), 5000));

        driver.start("ReinforceInfoActivity", "modelId=1905", "status=未开始");
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.dump().contains("张三 → 李四"), 5000));
        driver.clickText("查看设备");
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.dump().contains("DT-002/2号电梯曳引机"), 5000));
    }

    /**
     * Compiles the name followed by a parenthesised number and searches the dump. For example, 进行中
     * becomes the pattern 进行中\(\d+\), which matches a label like 进行中(2). The test fails if no
     * label matches; otherwise the whole matched label is returned for clickText.
     */
    private String tab(String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile(name + "\\(\\d+\\)").matcher(driver.dump());
        assertTrue(driver.dump(), m.find());
        return m.group();
    }
}
