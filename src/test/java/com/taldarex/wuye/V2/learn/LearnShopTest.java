/*
 * Walks the points shop from product list to order. The first test exchanges the first product,
 * checks that payment is refused without an address region and then without a detail address,
 * pays, and checks the order list. It then reopens the points screen and expects the balance read
 * at the start minus the 50-point price. The second test leaves an order unpaid, cancels it from
 * the unpaid tab and deletes it from the cancelled tab.
 */
package com.taldarex.wuye.V2.learn;

import static com.taldarex.wuye.V2.learn.LearnPointsTest.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.TextView;

import com.taldarex.wuye.host.Driver;
import com.taldarex.wuye.host.Login;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The points shop, exchanging an item, paying for it with points, and the orders. */
@RunWith(RobolectricTestRunner.class)
public class LearnShopTest {
    private final Driver driver = new Driver();

    @Test
    public void browseExchangePayAndSeeTheOrderAndTheRemainingPoints() {
        Driver.server();
        Login.withPresenter(driver, "13800000002", "123456");
        driver.start("com.taldarex.wuye.V2.learn.activity.IntegralActivity");
        driver.settle(500);
        // The balance is read as an integer at the start; the final check subtracts the price from
        // it.
        int before = Integer.parseInt(((TextView) driver.view("integral_tv")).getText().toString());
        driver.click("integral_shop_btn");
        driver.settle(500);
        assertTrue(screen(driver), screen(driver).contains("保温杯") && screen(driver).contains("50积分"));
        driver.item("mRecyclerView", 0);
        assertEquals("保温杯", ((TextView) driver.view("commodityName_tv")).getText().toString());
        driver.click("exchange_btn");
        // The 50-point price must carry through to the confirmation as the amount to pay.
        assertEquals("50", ((TextView) driver.view("payment_num_tv")).getText().toString());
        driver.click("exchange_sure_btn");
        driver.settle(500);
        assertTrue(screen(driver), screen(driver).contains("IntegralPaymentActivity"));
        driver.click("payment_btn");
        // Payment checks the address region first and the detail address second; each refusal is a
        // toast shown on the click.
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        driver.click("address_tv");
        // The region picker is an `AlertDialog`, and its first list item is the expected region
        // text.
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("广东省深圳市南山区", picker.getListView().getAdapter().getItem(0).toString());
        // Picks the first region through the shadow, then settles briefly so the choice reaches
        // the form.
        shadowOf(picker).clickOnItem(0);
        driver.settle(100);
        driver.click("payment_btn");
        assertEquals("请填写详细地址", ShadowToast.getTextOfLatestToast());
        driver.type("address_detail_et", "科技园1号");
        driver.click("payment_btn");
        driver.settle(500);
        String orders = screen(driver);
        assertTrue(orders, orders.contains("IntegralOrderRecordActivity") && orders.contains("保温杯 ×1")
                && orders.contains("已支付") && orders.contains("支付成功"));
        driver.start("com.taldarex.wuye.V2.learn.activity.IntegralActivity");
        driver.settle(500);
        assertEquals(String.valueOf(before - 50), ((TextView) driver.view("integral_tv")).getText().toString());
    }

    @Test
    public void anUnpaidOrderCanBeCancelledAndThenDeleted() {
        Driver.server();
        Login.withPresenter(driver, "13800000002", "123456");
        driver.start("com.taldarex.wuye.V2.learn.activity.IntegralShopActivity");
        driver.settle(500);
        // Row index 1 is the second product; it is exchanged but not paid, which leaves an unpaid
        // order.
        driver.item("mRecyclerView", 1);
        driver.click("exchange_btn");
        driver.click("exchange_sure_btn");
        driver.settle(500);
        driver.start("com.taldarex.wuye.V2.learn.activity.IntegralOrderRecordActivity");
        driver.click("state_unpaid_tv");
        driver.settle(500);
        assertTrue(screen(driver), screen(driver).contains("折叠雨伞 ×1") && screen(driver).contains("取消订单"));
        // On the unpaid tab `order_btn` cancels the order, moving it off this tab.
        driver.click("order_btn");
        driver.settle(500);
        assertFalse(screen(driver), screen(driver).contains("折叠雨伞"));
        driver.click("state_cancel_tv");
        driver.settle(500);
        assertTrue(screen(driver), screen(driver).contains("折叠雨伞 ×1") && screen(driver).contains("已取消"));
        // On the cancelled tab the same button deletes the order.
        driver.click("order_btn");
        driver.settle(500);
        assertTrue(screen(driver), screen(driver).contains("订单已删除") && !screen(driver).contains("折叠雨伞"));
    }
}
