/*
 * Checks the headquarters check-package screens: search filtering, creating a check task for a
 * package, and a package detail that lists only its own items. Task creation is verified by
 * counting the tasks of 阳光花园 on the quality statistics screen before and after, and the count must
 * rise by one. pick taps an entry of the project dialog by its string form.
 */
package com.taldarex.wuye.sas.quality;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;
import com.taldarex.wuye.sas.quality.activity.CheckPackageDetailActivity;
import com.taldarex.wuye.sas.quality.bean.Project;
import java.util.ArrayList;
import com.taldarex.wuye.host.Driver;
import com.taldarex.wuye.host.Login;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Headquarters check packages — search, a package's items, creating a check task. */
@RunWith(RobolectricTestRunner.class)
public class QualityCheckPackageTest {
    private final Driver driver = new Driver();

    @Before
    public void signIn() {
        Driver.server();
        Login.withPresenter(driver, "13800000001", "123456");
    }

    @Test
    public void searchThenCreateATaskForAPackage() {
        // Counted before the package list is opened, because tasksOfProject starts the statistics
        // screen and then goes back.
        int before = tasksOfProject();
        driver.start("HeadquartersCheckPackageActivity");
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.dump().contains("季度品质核查"), 5000));
        driver.type("et_search", "消防");
        // Typing filters the list. This wait is not asserted; the next check is.
        driver.waitUntil(() -> !driver.dump().contains("季度品质核查"), 5000);
        assertTrue(driver.dump(), driver.dump().contains("消防安全专项核查"));

        driver.click("tv_check_package_create_task");
        assertEquals("QualityCreateTaskActivity", driver.current().getClass().getSimpleName());
        // The form checks the project first, then the start time, and each missing value shows its
        // own toast.
        driver.click("tv_bottom_right");
        assertEquals("请选择项目", ShadowToast.getTextOfLatestToast());
        driver.click("tv_quality_check_project");
        pick("阳光花园");
        driver.click("tv_bottom_right");
        assertEquals("请选择开始时间", ShadowToast.getTextOfLatestToast());
        driver.click("tv_quality_check_start_time");
        // Confirms the date picker with the date it opened with, and the end time is confirmed the
        // same way.
        driver.clickText("确定");
        driver.click("tv_quality_check_end_time");
        driver.clickText("确定");
        driver.type("ed_quality_create_task_description", "月底前完成");
        driver.click("tv_bottom_right");

        assertTrue(driver.dump(), driver.waitUntil(() ->
                "HeadquartersCheckPackageActivity".equals(driver.current().getClass().getSimpleName()), 5000));
        // Back on the package list, the package's last-time text must be filled.
        String generated = ((TextView) driver.view("tv_check_package_last_time")).getText().toString();
        assertFalse(driver.dump(), generated.isEmpty());
        assertEquals(before + 1, tasksOfProject());
    }

    /** The number of check tasks of 阳光花园, as the quality statistics screen shows it. */
    private int tasksOfProject() {
        driver.start("QualityStatisticsHomeActivity");
        driver.waitUntil(() -> driver.dump().contains("阳光花园"), 5000);
        String dump = driver.dump();
        // Finds the first count label after the project's name and parses the text up to the end
        // of that line. For a dump holding 阳光花园, then "tv_quality_statistics_num: 3" and a
        // newline, n is 3.
        int at = dump.indexOf("tv_quality_statistics_num: ", dump.indexOf("阳光花园"));
        int n = Integer.parseInt(dump.substring(at + "tv_quality_statistics_num: ".length(), dump.indexOf('\n', at)).trim());
        // Goes back, so the caller continues from the screen that was in front before.
        driver.back();
        return n;
    }

    /** Taps the row showing text in the open list dialog (the project picker). */
    private void pick(String text) {
        // The latest dialog must be an AlertDialog with a list, otherwise the cast fails.
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Matches the item's string form exactly, so the item's toString decides what text is
            // compared.
            if (text.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                // Clicks with a newly built row view, using i as both position and id, then
                // settles.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                driver.settle(300);
                return;
            }
        }
        throw new IllegalArgumentException("no item " + text);
    }

    @Test
    public void aPackageShowsItsOwnCheckItems() {
        ArrayList<Project> projects = new ArrayList<>();
        projects.add(new Project("201", "阳光花园"));
        // The detail screen gets packageId and the projects list through the intent; the ArrayList
        // goes in as a Serializable extra.
        driver.start(new Intent(RuntimeEnvironment.getApplication(), CheckPackageDetailActivity.class)
                .putExtra("packageId", "2901").putExtra("projects", projects));
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.dump().contains("大堂地面清洁"), 5000));
        assertTrue(driver.dump(), driver.dump().contains("草坪高度不超过8厘米"));
        // The text of an item that is not in package 2901 must not appear.
        assertFalse(driver.dump(), driver.dump().contains("消防通道"));
    }
}
