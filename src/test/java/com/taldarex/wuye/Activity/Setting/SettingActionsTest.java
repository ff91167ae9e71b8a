/*
 * Exercises the actions of the Settings screen through the host Driver. Each test signs in a given
 * stub account and opens SettingActivity through openSettings. Logging out and closing an account
 * must both land on the login activity with UserInfoUtil reporting no session, and the closed
 * account's later sign-in must fail. Clearing the cache is checked against a LitePal row saved
 * just before it, and the data download against the number of equipment rows stored. Confirmations
 * go through TwoButtonDialog's sure button.
 */
package com.taldarex.wuye.Activity.Setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.taldarex.wuye.Utils.UserInfoUtil;
import com.taldarex.wuye.V2.examine.bean.ExamineParamResultBean;
import com.taldarex.wuye.V2.mine.bean.EquipmentWorkBean;
import com.taldarex.wuye.host.Driver;
import com.taldarex.wuye.host.Login;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The actions of the Settings screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingActionsTest {
    private final Driver driver = new Driver();

    private void openSettings(String account) {
        // Driver.server() is called before the login, as in the other tests, and its result is not
        // used here.
        Driver.server();
        Login.withPresenter(driver, account, "123456");
        driver.start(SettingActivity.class.getName());
    }

    /** Log out ends the session and shows the login screen. */
    @Test
    public void logOut() {
        openSettings("13800000002");
        // Checking that a session exists first is what makes the later assertFalse show that
        // logout cleared it.
        assertTrue(UserInfoUtil.getInstance().hasLogin());
        driver.click("setting_logout_text");
        // The activity is compared by its simple name, so the login activity class does not need
        // to be referenced.
        assertTrue(driver.waitUntil(() -> driver.current().getClass().getSimpleName().equals("NewLoginActivity"), 5000));
        assertFalse(UserInfoUtil.getInstance().hasLogin());
    }

    /** A closed account is logged out and can no longer sign in. */
    @Test
    public void closeAccount() {
        openSettings("13900000006");
        // Tapping btn_cancel and then the dialog's sure button leads to the success toast checked
        // next.
        driver.click("btn_cancel");
        driver.click("two_button_dialog_sure");
        assertTrue(driver.waitUntil(() -> "注销账号成功!".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertTrue(driver.waitUntil(() -> driver.current().getClass().getSimpleName().equals("NewLoginActivity"), 5000));
        assertFalse(UserInfoUtil.getInstance().hasLogin());
        // Login.withPresenter returns a status string; one starting with "login failed" means the
        // account was refused.
        assertTrue(Login.withPresenter(driver, "13900000006", "123456").startsWith("login failed"));
    }

    /** Clearing the cache empties the local tables. */
    @Test
    public void clearCache() {
        openSettings("13800000002");
        // One row is saved directly so the clear has something to remove, and the count of 1
        // confirms the table held only that row.
        new ExamineParamResultBean().save();
        assertEquals(1, LitePal.where().count(ExamineParamResultBean.class));
        driver.click("setting_clear_data_lp");
        driver.click("two_button_dialog_sure");
        assertTrue(driver.waitUntil(() -> "清除缓存成功!".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals(0, LitePal.where().count(ExamineParamResultBean.class));
    }

    private void tapEquipmentType() {
        View list = driver.view("download_category_list");
        // The list is measured and laid out by hand, 1080 wide and at most 2000 high, so its type
        // checkboxes have a position before they are looked up and clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        ViewGroup types = list.findViewById(com.taldarex.wuye.R.id.download_type_layout);
        // Confirms that the first checkbox is the equipment type before clicking it.
        assertEquals("设备", ((CheckBox) types.getChildAt(0)).getText().toString());
        // performClick toggles the checkbox. In synchronizeEquipment the first call leaves no type
        // chosen, as the "please choose" toast shows, and the second call chooses equipment again.
        types.getChildAt(0).performClick();
    }

    /** The project's equipment is downloaded and stored; no data type chosen asks for one. */
    @Test
    public void synchronizeEquipment() {
        openSettings("13800000001");
        driver.click("setting_data_lp");
        // Waits for the download screen's data to appear before it touches the type list.
        assertTrue(driver.waitUntil(() -> driver.dump().contains("阳光花园"), 5000));
        tapEquipmentType();
        driver.click("synchronization_btn");
        assertEquals("请选择下载内容", ShadowToast.getTextOfLatestToast());
        tapEquipmentType();
        driver.click("synchronization_btn");
        // The screen's status line and the LitePal row count must both show the stub's two
        // equipment records.
        assertTrue(driver.waitUntil(() -> driver.dump().contains("设备：已下载 2 条"), 5000));
        assertEquals(2, LitePal.where().count(EquipmentWorkBean.class));
    }
}
