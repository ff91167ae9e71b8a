package com.taldarex.wuye.V2.message;

import static org.junit.Assert.assertTrue;

import com.taldarex.wuye.V2.message.activity.ContractDetailActivity;
import com.taldarex.wuye.host.Driver;
import com.taldarex.wuye.host.Login;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The message tab of NewMainActivity (its button is hidden; its listener still opens the tab). */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {
    private final Driver driver = new Driver();

    /** My messages: a notice tapped becomes read; a contract message opens its contract and is read too. */
    @Test
    public void readMessagesAndAContract() {
        Driver.server();
        Login.withPresenter(driver, "13800000001", "123456");
        driver.start("NewMainActivity");
        driver.click("btn_message");
        assertTrue(driver.waitUntil(() -> driver.dump().contains("[未读] 停水通知"), 5000));
        driver.item("message_list", 0);
        assertTrue(driver.waitUntil(() -> !driver.dump().contains("[未读] 停水通知")
                && driver.dump().contains("[未读] 合同到期提醒"), 5000));
        driver.item("message_list", 1);
        assertTrue(driver.waitUntil(() -> driver.current() instanceof ContractDetailActivity
                && driver.dump().contains("编号：HT-2026-018"), 5000));
        driver.back();
        assertTrue(driver.waitUntil(() -> driver.dump().contains("合同到期提醒") && !driver.dump().contains("[未读]"), 5000));
    }

    /** "全部已读" marks only my own messages read. */
    @Test
    public void readAll() {
        Driver.server();
        Login.withPresenter(driver, "13800000002", "123456");
        driver.start("NewMainActivity");
        driver.click("btn_message");
        assertTrue(driver.waitUntil(() -> driver.dump().contains("[未读] 会议通知"), 5000));
        driver.click("message_read_all_tv");
        assertTrue(driver.waitUntil(() -> driver.dump().contains("会议通知") && !driver.dump().contains("[未读]"), 5000));
        assertTrue(!driver.dump().contains("停水通知"));
    }
}
