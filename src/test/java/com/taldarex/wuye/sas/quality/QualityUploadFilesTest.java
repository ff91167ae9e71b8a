/*
 * Stores a finished check and two 2 MB photos linked to it directly through LitePal, without the
 * check screens. It then uploads from the project check screen. It expects the unsubmitted count
 * to drop to 0, the success toast to show and no file rows to remain for the check. The check and
 * its files share id "3090" and the signed-in user's authorization as principal.
 */
package com.taldarex.wuye.sas.quality;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.taldarex.wuye.Utils.UserInfoUtil;
import com.taldarex.wuye.host.Driver;
import com.taldarex.wuye.host.Login;
import com.taldarex.wuye.sas.quality.bean.QualityFile;
import com.taldarex.wuye.sas.quality.bean.QualityProjectData;
import java.io.File;
import java.nio.file.Files;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A finished check with two photos of 2 MB each goes up in two file groups, then its results. */
@RunWith(RobolectricTestRunner.class)
public class QualityUploadFilesTest {
    private final Driver driver = new Driver();

    @Before
    public void signIn() {
        Driver.server();
        Login.withPresenter(driver, "13800000001", "123456");
    }

    @Test
    public void twoLargePhotosThenTheResults() throws Exception {
        // The principal is read from the user signed in by the @Before method, which runs before
        // this test.
        String principal = UserInfoUtil.getInstance().getAuthorization();
        QualityProjectData check = new QualityProjectData();
        check.setBeanId("3090");
        check.setPrincipalId(principal);
        check.setName("外墙巡检");
        check.setProjectId("201");
        check.setProjectName("阳光花园");
        check.setProCheckstdId("3190");
        check.setFinishTime("2026-12-18 10:00:00");
        check.setMemo("外墙完好");
        check.save();
        for (String name : new String[]{"wall1.jpg", "wall2.jpg"}) {
            File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            // Each file holds 2 * 1024 * 1024 = 2,097,152 zero bytes, and photo.length() records
            // that size in the QualityFile row.
            Files.write(photo.toPath(), new byte[2 * 1024 * 1024]);
            new QualityFile(photo.getPath(), principal, "3090", photo.length(), name).save();
        }

        driver.start("QualityProjectCheckActivity");
        assertTrue(driver.dump(), driver.dump().contains("已完成未提交(1)"));
        driver.click("taldarex_right2_title");
        driver.click("two_button_dialog_sure");
        // Waits up to 10 seconds, double the limit used elsewhere.
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.dump().contains("已完成未提交(0)"), 10000));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // After the upload, no QualityFile row keeps qualityProjectId 3090.
        assertEquals(0, LitePal.where("qualityProjectId = ?", "3090").find(QualityFile.class).size());
    }
}
