/*
 * Covers the project check screen reached from the quality home page, and the headquarters check
 * list. Tasks arrive by a download whose choice, unexpired only or all, decides which appear. The
 * pending tab title carries their count, read back with a regex over the screen dump. A finished
 * or rectification-reported check moves from the pending tab into the "已完成未提交" tab and is stored
 * through LitePal. Uploading empties that tab, and a later download does not bring the check back.
 */
package com.taldarex.wuye.sas.quality;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import com.taldarex.wuye.host.Driver;
import com.taldarex.wuye.host.Login;
import com.taldarex.wuye.sas.quality.bean.QualityProjectData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Downloading project checks from the quality home page; taking a headquarters check. */
@RunWith(RobolectricTestRunner.class)
public class QualityProjectCheckTest {
    private final Driver driver = new Driver();

    @Before
    public void signIn() {
        Driver.server();
        Login.withPresenter(driver, "13800000001", "123456");
    }

    /** The number in a tab title such as "待检查(3)". */
    private int count(String title) {
        // The title goes into the pattern unescaped, so it must hold no regex metacharacters. For
        // "待检查" and a dump containing "待检查(3)", group 1 is "3" and the method returns 3. Only the
        // first match counts, and a missing title fails the test with the dump as message.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile(title + "\\((\\d+)\\)").matcher(driver.dump());
        assertTrue(driver.dump(), m.find());
        return Integer.parseInt(m.group(1));
    }

    /**
     * Opens the download menu from the second right title button, picks the option by its text and
     * confirms, then settles 500 ms; callers still poll for the tasks they expect.
     */
    private void download(String choice) {
        driver.click("taldarex_right2_title");
        driver.clickText(choice);
        driver.click("btn_confirm");
        driver.settle(500);
    }

    @Test
    public void downloadOnlyValidThenAllTasks() {
        driver.start("QualityHomePageActivity");
        driver.click("ll_quality_project_check");
        assertEquals("QualityProjectCheckActivity", driver.current().getClass().getSimpleName());
        // The pending count starts at 0, so every task listed later comes from the downloads
        // below.
        assertTrue(driver.dump(), driver.dump().contains("待检查(0)"));

        download("仅下载未过期任务");
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.dump().contains("电梯运行检查"), 5000));
        // "消防通道检查" is absent after the first download, which marks it as the task the
        // unexpired-only choice leaves out.
        assertFalse(driver.dump().contains("消防通道检查"));
        int valid = count("待检查");

        download("下载全部任务");
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.dump().contains("消防通道检查"), 5000));
        // Downloading all tasks adds exactly that one task; if the first download gave 4 pending,
        // the count must now be 5.
        assertEquals(valid + 1, count("待检查"));
    }

    @Test
    public void takeAHeadquartersCheck() {
        driver.start("QualityHomePageActivity");
        driver.click("ll_headquarters_quality__check");
        assertEquals("HeadquartersQualityCheckActivity", driver.current().getClass().getSimpleName());
        driver.settle(500);
        // Before anything is received, neither check title shows on the tab that opens first.
        assertFalse(driver.dump(), driver.dump().contains("十二月品质核查") || driver.dump().contains("季度品质核查"));

        driver.click("hq_tab_receive");
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.dump().contains("季度品质核查"), 5000));
        // Receiving takes the check off the receive tab; it must then show under the unfinished
        // tab as "进行中".
        driver.click("hq_check_receive_btn");
        assertTrue(driver.dump(), driver.waitUntil(() -> !driver.dump().contains("季度品质核查"), 5000));

        driver.click("hq_tab_unfinish");
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.dump().contains("季度品质核查")
                && driver.dump().contains("进行中"), 5000));
    }

    /** Check a point by its code, finish the check, then upload it before a new download. */
    @Test
    public void scanAPointFinishTheCheckAndUploadIt() {
        driver.start("QualityHomePageActivity");
        driver.click("ll_quality_project_check");
        download("下载全部任务");
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.dump().contains("大堂卫生检查"), 5000));
        int toDo = count("待检查");
        driver.clickText("大堂卫生检查");
        assertEquals("QualityProjectDetailActivity", driver.current().getClass().getSimpleName());
        assertTrue(driver.dump(), driver.dump().contains("大堂入口") && driver.dump().contains("大堂电梯厅"));

        // The scanned code is given through the wuye.scan system property, set only around the
        // card_view_scan click. The finally block clears it even if the click throws, so no later
        // code sees a leftover code.
        System.setProperty("wuye.scan", "QP-3301");
        try {
            driver.click("card_view_scan");
        } finally {
            System.clearProperty("wuye.scan");
        }
        // Confirming the scan checks the point, after which "大堂入口" leaves the detail's list of
        // points.
        driver.click("two_button_dialog_sure");
        assertTrue(driver.dump(), driver.waitUntil(() -> !driver.dump().contains("大堂入口"), 5000));

        driver.click("quality_detail_finish");
        assertEquals("QualityFinishActivity", driver.current().getClass().getSimpleName());
        driver.type("ed_quality_finish_description", "地面整洁");
        driver.click("tv_bottom_right");
        assertTrue(driver.dump(), driver.waitUntil(() ->
                "QualityProjectCheckActivity".equals(driver.current().getClass().getSimpleName())
                        && driver.dump().contains("待检查(" + (toDo - 1) + ")") && driver.dump().contains("已完成未提交(1)"), 5000));

        // The second right title button, confirmed through the two-button dialog, uploads the
        // unsubmitted check and empties that tab.
        driver.click("taldarex_right2_title");
        driver.click("two_button_dialog_sure");
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.dump().contains("已完成未提交(0)"), 5000));
        download("下载全部任务");
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.dump().contains("待检查(" + (toDo - 1) + ")")
                && !driver.dump().contains("大堂卫生检查"), 5000));
    }

    /** Report a rectification while checking — type, executor with score, follower and deadline. */
    @Test
    public void reportARectification() {
        driver.start("QualityHomePageActivity");
        driver.click("ll_quality_project_check");
        download("下载全部任务");
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.dump().contains("电梯运行检查"), 5000));
        driver.clickText("电梯运行检查");
        driver.click("quality_detail_change");
        assertEquals("QualityRectifyActivity", driver.current().getClass().getSimpleName());
        driver.settle(500);
        driver.click("tv_quality_change_edit");
        // Submitting before a problem type is chosen is refused with this toast.
        assertEquals("问题类别不能为空", ShadowToast.getTextOfLatestToast());

        driver.click("tv_quality_change_type");
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.dump().contains("卫生不达标"), 5000));
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Clicks the type dialog's first row, building its view from the adapter as
        // performItemClick requires.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        driver.settle(300);
        assertEquals("卫生不达标", ((TextView) driver.view("tv_quality_change_type")).getText().toString());
        driver.click("tv_quality_change_punish_person");
        assertEquals("ChoiceRoleActivity", driver.current().getClass().getSimpleName());
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.dump().contains("孙八"), 5000));
        // Picks row 1 of the role list; after the right title button confirms, that person shows
        // as the executor.
        driver.item("recycler_roles", 1);
        driver.click("custom_title_right");
        assertEquals("孙八", ((TextView) driver.view("tv_quality_change_punish_person")).getText().toString());
        driver.type("et_quality_change_punish_score", "2");
        // No step here sets the follower, so this name is already on the screen when it opens.
        assertEquals("赵六", ((TextView) driver.view("tv_quality_change_follow_person")).getText().toString());
        driver.click("tv_quality_change_follow_time");
        // The follow-time picker is accepted with its preset value.
        driver.clickText("确定");
        driver.type("ed_quality_change_description", "大堂地面有积水");
        driver.click("tv_quality_change_edit");
        assertTrue(driver.dump(), driver.waitUntil(() ->
                "QualityProjectCheckActivity".equals(driver.current().getClass().getSimpleName())
                        && driver.dump().contains("已完成未提交(1)"), 5000));
        // Reads the report back from the LitePal store by the task's beanId; get(0) throws if no
        // row was saved.
        QualityProjectData data = LitePal.where("beanId = ?", "3002").find(QualityProjectData.class).get(0);
        assertEquals("rectify", data.getFinishType());
        assertEquals("卫生不达标", data.getQuestionTypeName());
        // The executor chosen as row 1 is stored by its id, not its name.
        assertEquals("3603", data.getChoiceOperatorId());
        assertEquals("大堂地面有积水", data.getMemo());
    }
}
