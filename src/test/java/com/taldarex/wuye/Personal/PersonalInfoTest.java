package com.taldarex.wuye.Personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.taldarex.wuye.Utils.UserInfoUtil;
import com.taldarex.wuye.host.Driver;
import com.taldarex.wuye.host.Login;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** P1: my profile with its personnel file; name, nickname and sex edited and submitted. */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoTest {
    private final Driver driver = new Driver();

    private String text(String id) {
        return ((TextView) driver.view(id)).getText().toString();
    }

    @Test
    public void viewAndEditProfile() {
        Driver.server();
        Login.withPresenter(driver, "13900000005", "123456");
        Activity profile = driver.start(PersonalInfoActivity.class.getName());
        assertTrue(driver.waitUntil(() -> "工程部".equals(text("personal_department_name")), 5000));
        assertEquals("440300199005200011", text("tv_papers_num"));
        assertEquals(4, ((RecyclerView) driver.view("recycler_personal")).getAdapter().getItemCount());
        assertEquals("郑十", text("personal_info_name"));

        driver.click("personal_info_name_lp");
        driver.click("change_name_btn");
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        driver.type("change_name_text", "郑十一");
        driver.click("change_name_btn");
        assertEquals("郑十一", text("personal_info_name"));

        driver.click("layout_nike_name");
        driver.type("change_name_text", "小郑");
        driver.click("change_name_btn");
        assertTrue(driver.waitUntil(() -> driver.current() == profile, 5000));
        assertEquals("小郑", text("nike_name"));

        driver.click("personal_info_sex_lp");
        driver.click("change_sex_female");
        assertEquals("女", text("personal_info_sex"));

        driver.click("taldarex_right_title");
        assertTrue(driver.waitUntil(() -> "修改成功！".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertTrue(profile.isFinishing());

        Login.withPresenter(driver, "13900000005", "123456");
        assertEquals("小郑", UserInfoUtil.getInstance().getNickName());
    }
}
