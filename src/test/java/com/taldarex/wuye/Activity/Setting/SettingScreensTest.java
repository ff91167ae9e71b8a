/*
 * Checks screens reached from Settings. Each test prepares the stub server, signs in where needed
 * and starts the activity directly through the Driver. Toasts are read from Robolectric's
 * ShadowToast, and toastIs polls for them for up to five seconds. The phone change is first tried
 * with a registered number and then with a new number verified by the SMS code the stub issued.
 * Leaving a company drops one of two list rows and must still hold after reopening. Feedback is
 * refused until text is typed, and the static pages close on back.
 */
package com.taldarex.wuye.Activity.Setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.taldarex.wuye.host.Driver;
import com.taldarex.wuye.host.Login;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Screens opened from Settings. */
@RunWith(RobolectricTestRunner.class)
public class SettingScreensTest {
    private final Driver driver = new Driver();

    /**
     * Returns false instead of failing when the toast never appears, so callers wrap it in
     * assertTrue.
     */
    private boolean toastIs(String text) {
        return driver.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 5000);
    }

    /** A registered number is refused; a new one is bound after the SMS code and signs in. */
    @Test
    public void changeBoundPhone() {
        Driver.server();
        Login.withPresenter(driver, "13900000004", "123456");
        driver.start(UpdatePhoneActivity.class.getName());
        driver.type("phone_edit_tv", "13800000001");
        // A code is typed without requesting one; what is checked is the refusal of the registered
        // number.
        driver.type("code_tv", "123456");
        driver.click("confirm_btn");
        assertTrue(toastIs("不能修改为已注册的手机号"));
        driver.type("phone_edit_tv", "13600000004");
        driver.click("code_btn");
        assertTrue(toastIs("获取验证码成功"));
        // Reads the code that the stub server generated for this number, so the test does not
        // depend on a fixed code.
        driver.type("code_tv", Driver.server().smsCode("13600000004"));
        driver.click("confirm_btn");
        assertTrue(driver.waitUntil(() -> driver.dump().contains("手机号已修改,请重新登录"), 5000));
        // Signing in with the new number and the old password shows that the binding moved; the
        // string compared is Login's report of the signed-in user.
        assertEquals("signed in: 吴九 (示例物业一公司)", Login.withPresenter(driver, "13600000004", "123456"));
    }

    /** My companies are listed and one is left. */
    @Test
    public void leaveACompany() {
        Driver.server();
        Login.withPresenter(driver, "13900000001", "123456");
        driver.start(MyBusinessActivity.class.getName());
        RecyclerView list = (RecyclerView) driver.view("mRecyclerView");
        // Waits until both companies are loaded, because view holders exist only for loaded items.
        assertTrue(driver.waitUntil(() -> list.getAdapter().getItemCount() == 2, 5000));
        // Laid out by hand, 1080 wide and up to 4000 high, so that
        // findViewHolderForAdapterPosition returns a holder for the second row instead of null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // Unbinds the company at position 1. The settle lets the confirm dialog appear before its
        // sure button is clicked.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(com.taldarex.wuye.R.id.business_unbind_tv).performClick();
        driver.settle(100);
        driver.click("two_button_dialog_sure");
        assertTrue(driver.waitUntil(() -> driver.dump().contains("解绑成功,请重新登录"), 5000));
        // The shown list drops to one item straight away; reopening the screen below checks that
        // the server kept the change.
        assertEquals(1, list.getAdapter().getItemCount());
        driver.start(MyBusinessActivity.class.getName());
        RecyclerView again = (RecyclerView) driver.view("mRecyclerView");
        assertTrue(driver.waitUntil(() -> again.getAdapter().getItemCount() == 1, 5000));
        // The remaining company must still be listed after the screen is reopened.
        assertTrue(driver.dump().contains("示例物业一公司"));
    }

    /** Feedback needs text; sent text closes the screen. */
    @Test
    public void sendFeedback() {
        Driver.server();
        Login.withPresenter(driver, "13800000002", "123456");
        Activity screen = driver.start(SuggestActivity.class.getName());
        driver.click("suggest_btn");
        // This is checked without waiting, because the empty-input toast appears as soon as the
        // click is handled.
        assertEquals("请输入意见和建议", ShadowToast.getTextOfLatestToast());
        driver.type("suggest_input_view", "电梯按钮失灵");
        driver.click("suggest_btn");
        assertTrue(toastIs("提交成功"));
        // isFinishing shows that a successful send closes the screen.
        assertTrue(screen.isFinishing());
    }

    /** The static help and system-message pages open and close with back. */
    @Test
    public void staticPages() {
        // There is no server call and no sign-in here; these pages are opened directly.
        Activity help = driver.start(HelpActivity.class.getName());
        assertTrue(driver.dump().contains("常用菜单"));
        driver.click("taldarex_back");
        assertTrue(help.isFinishing());
        Activity message = driver.start("com.taldarex.wuye.Personal.SystemMessageActivity");
        assertTrue(driver.dump().contains("系统消息"));
        driver.click("taldarex_back");
        assertTrue(message.isFinishing());
    }
}
