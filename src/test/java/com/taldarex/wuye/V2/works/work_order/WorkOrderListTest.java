/*
 * Checks how the order list's tabs change after actions taken on an order's detail. contents()
 * reads the content of each row in mRecyclerView, and startList opens WorkOrderListActivity at a
 * tab position, where 0 is the pool. Assertions wait on the list contents because rows arrive only
 * after the screen has started.
 */
package com.taldarex.wuye.V2.works.work_order;

import static com.taldarex.wuye.V2.works.work_order.WorkOrderTests.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.taldarex.wuye.V2.works.work_order.activity.WorkOrderListActivity;
import com.taldarex.wuye.V2.works.work_order.bean.WorkOrderPoolBean;
import com.taldarex.wuye.host.Driver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.stream.Collectors;

/** The order lists, and accepting an order from the pool or ignoring it. */
@RunWith(RobolectricTestRunner.class)
public class WorkOrderListTest {
    private final Driver driver = new Driver();

    private List<String> contents() {
        return WorkOrderTests.<WorkOrderPoolBean>rows(driver, "mRecyclerView").stream()
                .map(WorkOrderPoolBean::getContent).collect(Collectors.toList());
    }

    private void startList(int position) {
        driver.start(new Intent(RuntimeEnvironment.getApplication(), WorkOrderListActivity.class).putExtra("position", position));
    }

    @Test
    public void acceptingFromThePoolMovesTheOrderToMyToDo() {
        WorkOrderTests.login(driver, true);
        startList(0);
        assertTrue(driver.waitUntil(() -> contents().contains("厨房水管漏水"), 5000));
        // The row is opened by its index in the adapter's current data, which is its position in
        // the list.
        driver.item("mRecyclerView", contents().indexOf("厨房水管漏水"));
        assertTrue(WorkOrderTests.actionShown(driver, "接单"));
        driver.click("button_one");
        assertTrue(WorkOrderTests.actionShown(driver, "开始"));
        // After the test backs out of the detail, switching tabs shows the order under 我的待办 and no
        // longer in 工单池.
        driver.back();

        WorkOrderTests.tab(driver, "我的待办");
        assertTrue(driver.waitUntil(() -> contents().contains("厨房水管漏水"), 5000));
        WorkOrderTests.tab(driver, "工单池");
        assertTrue(driver.waitUntil(() -> !contents().contains("厨房水管漏水"), 5000));
    }

    @Test
    public void ignoringAnOrderTakesItOutOfThePoolAndCopiesCanBeMarkedRead() {
        WorkOrderTests.login(driver, false);
        startList(0);
        assertTrue(driver.waitUntil(() -> contents().contains("楼道灯不亮"), 5000));
        driver.item("mRecyclerView", contents().indexOf("楼道灯不亮"));
        assertTrue(WorkOrderTests.actionShown(driver, "接单"));
        // accepting needs the on-duty sign-in first
        driver.click("button_one");
        assertEquals("您还未签到，是否前往签到?", WorkOrderTests.text(driver, "two_button_dialog_message"));
        driver.click("two_button_dialog_cancel");
        WorkOrderTests.menu(driver, "忽略");
        // Moving to another tab and back is what makes the pool show the list without the ignored
        // order.
        WorkOrderTests.tab(driver, "我的经办");
        WorkOrderTests.tab(driver, "工单池");
        assertTrue(driver.waitUntil(() -> !contents().contains("楼道灯不亮"), 5000));

        // The tab title carries its count, and the tab lists that single copied order.
        driver.clickText("抄送我的(1)");
        assertTrue(driver.waitUntil(() -> contents().equals(List.of("卧室窗户关不严")), 5000));
        driver.click("btn_all_read");
        // btn_all_read must mark the listed copy as read.
        assertTrue(driver.waitUntil(() -> WorkOrderTests.<WorkOrderPoolBean>rows(driver, "mRecyclerView").get(0).isRead(), 5000));
        driver.back();
        // A new list screen is started and given 1000 ms before the 抄送我的 tab is tapped again.
        startList(0);
        driver.settle(1000);
        driver.clickText("抄送我的");
    }
}
