/*
 * Signs in, opens the profile screen, and checks the loaded department, ID number, personnel-file
 * rows and name. It then edits the name, nickname and sex, saves with the title button, and
 * uploads a head photo through its manager. A second login follows, and the user info read after
 * it must carry the edits and the uploaded address. The photo address is read from shared
 * preferences under learn_user_photo, both to wait for the upload and to compare after login.
 */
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

/** My profile with its personnel file; name, nickname, sex and head photo changed, and kept for the next login. */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoTest {
    private final Driver driver = new Driver();

    private String text(String id) {
        return ((TextView) driver.view(id)).getText().toString();
    }

    @Test
    public void viewAndEditProfile() throws Exception {
        Driver.server();
        Login.withPresenter(driver, "13900000005", "123456");
        Activity profile = driver.start(PersonalInfoActivity.class.getName());
        // The department is the value waited on. Once it shows, the other fields from the same
        // load are asserted directly.
        assertTrue(driver.waitUntil(() -> "工程部".equals(text("personal_department_name")), 5000));
        assertEquals("440300199005200011", text("tv_papers_num"));
        // This account's personnel file has exactly four rows.
        assertEquals(4, ((RecyclerView) driver.view("recycler_personal")).getAdapter().getItemCount());
        assertEquals("郑十", text("personal_info_name"));

        driver.click("personal_info_name_lp");
        driver.click("change_name_btn");
        // Confirming an empty name is refused with a toast before anything is typed.
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        driver.type("change_name_text", "郑十一");
        driver.click("change_name_btn");
        assertEquals("郑十一", text("personal_info_name"));

        driver.click("layout_nike_name");
        driver.type("change_name_text", "小郑");
        driver.click("change_name_btn");
        // The nickname is edited on another screen. The wait confirms that control returned to the
        // same profile instance, so the label read next belongs to it.
        assertTrue(driver.waitUntil(() -> driver.current() == profile, 5000));
        assertEquals("小郑", text("nike_name"));

        driver.click("personal_info_sex_lp");
        driver.click("change_sex_female");
        assertEquals("女", text("personal_info_sex"));

        driver.click("taldarex_right_title");
        assertTrue(driver.waitUntil(() -> "修改成功！".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // A successful save finishes the profile screen.
        assertTrue(profile.isFinishing());

        // a new head photo: the app keeps the address the upload answers, and the next login shows it
        java.io.File photo = java.io.File.createTempFile("head", ".png");
        // The file holds only four header bytes, not a full image. The upload is sent straight
        // through the manager, without going through the screen.
        java.nio.file.Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        com.taldarex.wuye.Personal.Manager.UpdateHeaderPhotoManager.getInstance().request(photo.getPath());
        // The upload counts as done once the stored address contains /files/.
        assertTrue(driver.waitUntil(() -> photoAddress().contains("/files/"), 5000));

        Login.withPresenter(driver, "13900000005", "123456");
        assertEquals("小郑", UserInfoUtil.getInstance().getNickName());
        assertEquals("郑十一", UserInfoUtil.getInstance().getName());
        // The second login must keep every field, both the edited ones and the unedited phone.
        assertEquals("13900000005", UserInfoUtil.getInstance().getPhone()); // the phone, not edited, is kept
        assertEquals(photoAddress(), UserInfoUtil.getInstance().getProfilePhoto());
    }

    /**
     * String.valueOf turns a missing setting into the text "null". That way contains() in the wait
     * returns false instead of throwing.
     */
    private static String photoAddress() {
        return String.valueOf(com.taldarex.wuye.system.SpUtils.readStrConfig("learn_user_photo", com.taldarex.wuye.V2.app.App.mContext));
    }
}
