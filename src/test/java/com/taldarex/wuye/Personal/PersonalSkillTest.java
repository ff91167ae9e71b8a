/*
 * Signs in, checks the skills grid and the certificate list, then adds a certificate on the add
 * screen and checks that it becomes the new last list row. The camera is played by the test: it
 * takes the intent the screen started for a result, and writes a JPEG to the file behind that
 * intent's output Uri. It then delivers RESULT_OK with no data. Validation is checked in the app's
 * order: no photo first, then no expiry date.
 */
package com.taldarex.wuye.Personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.ListView;

import com.taldarex.wuye.host.Driver;
import com.taldarex.wuye.host.Login;
import com.taldarex.wuye.net.Response.RequestCerificateResponse;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My skills and certificates; a certificate added with a photo shows in the list. */
@RunWith(RobolectricTestRunner.class)
public class PersonalSkillTest {
    private final Driver driver = new Driver();

    /**
     * Starts a new skill screen on every call, so the list read after adding comes from a fresh
     * load rather than the earlier instance.
     */
    private ListView certificates() {
        driver.start(PersonalSkillActivity.class.getName());
        return (ListView) driver.view("personal_skill_list");
    }

    @Test
    public void addCertificateWithPhoto() throws Exception {
        Driver.server();
        Login.withPresenter(driver, "13900000001", "123456");
        ListView before = certificates();
        GridView skills = (GridView) driver.view("personal_skill_grid");
        // Both adapters must load before anything is counted: two skills and one certificate for
        // this account.
        assertTrue(driver.waitUntil(() -> skills.getAdapter().getCount() == 2 && before.getAdapter().getCount() == 1, 5000));
        // The count before adding, for example 1. The new certificate is expected at that index
        // and the list must grow to 2.
        int count = before.getAdapter().getCount();

        Activity add = driver.start(AddPersonalSkillActivity.class.getName());
        driver.click("add_personal_skill_add");
        // With no photo, adding is refused first, before the name or date are looked at.
        assertEquals("请选择照片", ShadowToast.getTextOfLatestToast());
        // Permissions are granted only after the no-photo check, so that the image picker can go
        // on to start the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        driver.click("add_personal_skill_image_lp");
        // Dialog item 1 is the choice that starts an activity for a result whose intent carries
        // EXTRA_OUTPUT.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        Intent camera = shadowOf(add).getNextStartedActivityForResult().intent;
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // the camera's part: the picture lands in the file behind the FileProvider Uri
        try (FileOutputStream photo = new FileOutputStream(new File(add.getExternalFilesDir("photo"), out.getLastPathSegment()))) {
            // A 40×30 bitmap compressed as JPEG at quality 90 writes a valid image file to that
            // path.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, photo);
        }
        // The result carries no data intent, so the screen has to read the photo from the file it
        // asked the camera to fill.
        shadowOf(add).receiveResult(camera, Activity.RESULT_OK, null);
        driver.type("add_personal_skill_name", "电梯安装维修作业证");
        driver.click("add_personal_skill_add");
        // With a photo and a name given, the missing expiry date is the next refusal.
        assertEquals("请输入到期时间", ShadowToast.getTextOfLatestToast());
        driver.type("add_personal_skill_date", "2029-12-31");
        driver.click("add_personal_skill_add");
        assertTrue(driver.waitUntil(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // A successful add finishes the add screen.
        assertTrue(add.isFinishing());

        ListView after = certificates();
        assertTrue(driver.waitUntil(() -> after.getAdapter().getCount() == count + 1, 5000));
        RequestCerificateResponse.CerificateInfo added =
                (RequestCerificateResponse.CerificateInfo) after.getAdapter().getItem(count);
        assertEquals("电梯安装维修作业证", added.certificatename);
        assertEquals("2029-12-31", added.maturitydate);
        // The stored url contains /files/, which shows the photo was uploaded rather than kept as
        // a local path.
        assertTrue(added.url.contains("/files/"));
    }
}
