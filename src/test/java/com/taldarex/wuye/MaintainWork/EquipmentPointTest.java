/*
 * Walks one maintenance item through from start to upload for a signed-in stub account. It starts
 * the 水泵房周保养 bill, scans the item's code on the in-progress tab, fills in the standard tasks and
 * then uploads the finished item. The scan tap runs with the wuye.scan system property set to the
 * item's code, and the property is cleared right after. The commit is rejected first for a missing
 * photo and then for a missing reason on an abnormal option. takePhoto answers the camera request
 * with a small file written under the name the app asked for.
 */
package com.taldarex.wuye.MaintainWork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import com.taldarex.wuye.MaintainWork.activity.EquipmentMaintainActivity;
import com.taldarex.wuye.MaintainWork.activity.EquipmentPointActivity;
import com.taldarex.wuye.host.Driver;
import com.taldarex.wuye.host.Login;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Scan a started item, fill its standard tasks with a photo and memo, then upload the results. */
@RunWith(RobolectricTestRunner.class)
public class EquipmentPointTest {
    private final Driver driver = new Driver();

    @Before
    public void signIn() {
        Driver.server();
        Login.withPresenter(driver, "13800000001", "123456");
    }

    @Test
    public void scanFillAndFinishAnItemThenUploadIt() throws Exception {
        driver.start("EquipmentMaintainActivity");
        driver.waitUntil(() -> driver.dump().contains("未开始("), 5000);
        driver.clickText(tab("未开始"));
        driver.waitUntil(() -> driver.dump().contains("水泵房周保养"), 5000);
        driver.clickText("水泵房周保养");
        driver.waitUntil(() -> driver.dump().contains("SB-001/生活水泵"), 5000);
        driver.clickText("开始保养");
        driver.waitUntil(() -> driver.current() instanceof EquipmentMaintainActivity, 5000);

        // scan the item's code on the 进行中 tab and fill its standard
        driver.clickText("进行中(1)");
        // Cleared in finally, so the property does not stay set even if the click throws.
        System.setProperty("wuye.scan", "SB-001");
        try {
            driver.click("btn_scan");
        } finally {
            System.clearProperty("wuye.scan");
        }
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.dump().contains("检查泵体有无渗漏"), 5000));
        assertTrue(driver.current() instanceof EquipmentPointActivity);
        // Committing without a photo must be refused first.
        driver.click("tv_point_commit");
        assertTrue(driver.dump(), driver.dump().contains("toast: 请添加照片"));
        takePhoto();

        check("渗漏（异常）");
        // The task's input is filled in, but with an abnormal option checked the next commit still
        // fails until a description is given.
        driver.type("et_task_input", "12.5");
        driver.click("tv_point_commit");
        assertTrue(driver.dump(), driver.dump().contains("toast: 请描述异常选项的原因"));
        driver.type("point_input_description", "密封圈老化");
        driver.click("tv_point_commit");
        // A complete commit returns to the list screen.
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.current() instanceof EquipmentMaintainActivity, 5000));
        // The settle lets pending work run before the tab title is read.
        driver.settle(500);
        driver.clickText(tab("已完成未提交"));
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.dump().contains("水泵房周保养"), 5000));

        // upload the finished item with its photo
        driver.click("btn_upload");
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.dump().contains("toast: 上传成功"), 8000));
        // Once uploaded, the item is gone from the screen.
        assertTrue(driver.dump(), !driver.dump().contains("水泵房周保养"));
    }

    private String tab(String name) {
        // Returns the whole match, for example 未开始(1), ready to pass to clickText.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile(name + "\\(\\d+\\)").matcher(driver.dump());
        assertTrue(driver.dump(), m.find());
        return m.group();
    }

    /** Checks the option button with this text (a radio button answers performClick with false). */
    private void check(String text) {
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        // Searches the current window's views by their visible text, and the first match found is
        // the one clicked.
        driver.current().getWindow().getDecorView().findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT);
        assertTrue(driver.dump(), !found.isEmpty());
        found.get(0).performClick();
        driver.settle(100);
    }

    /** Taps the add cell and answers the camera with a picture at the asked path. */
    private void takePhoto() throws Exception {
        Activity activity = driver.current();
        driver.view("add_new_picture").performClick();
        // The add tap must have started an activity for result, which Robolectric records instead
        // of opening a camera.
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        // Only the last path segment of the requested output Uri is used below, as the file name.
        Uri out = asked.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The file goes into the external photo directory, or into the internal files directory
        // when the external one is null.
        java.io.File dir = activity.getExternalFilesDir("photo") != null ? activity.getExternalFilesDir("photo") : activity.getFilesDir();
        // Writes three bytes under the name taken from the requested Uri.
        java.nio.file.Files.write(new java.io.File(dir, out.getLastPathSegment()).toPath(), new byte[]{1, 2, 3});
        // Replies RESULT_OK with an empty intent, the reply a camera gives after writing to
        // EXTRA_OUTPUT.
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, new Intent());
        driver.settle(100);
    }
}
