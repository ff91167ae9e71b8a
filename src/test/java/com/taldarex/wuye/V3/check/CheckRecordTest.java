/*
 * Tests the check-record screens: the home list by status, a record's detail and contents, a
 * content's problems, and recording a new problem. Each test signs in first, opens screens by
 * class name with key=value extras, and waits on the text of driver.dump(), where toasts appear as
 * lines starting with "toast: ". Records 1301 to 1303 and contents 1311 and 1313 must exist with
 * the statuses and texts asserted here. Only submittedProblemIsListedForItsContent adds a problem,
 * which it reads back at row 1.
 */
package com.taldarex.wuye.V3.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.taldarex.wuye.host.Driver;
import com.taldarex.wuye.host.Login;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Check records, their contents and problems, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class CheckRecordTest {
    private final Driver driver = new Driver();

    @Before
    public void signIn() {
        Driver.server();
        Login.withPresenter(driver, "13800000001", "123456");
    }

    private String text(String id) {
        return ((TextView) driver.view(id)).getText().toString();
    }

    /** The problems of a content item, and one problem's detail. */
    @Test
    public void problemListOpensTheProblemsDetail() {
        // The problem list takes the content id as an extra.
        driver.start("CheckProblemListActivity", "checkRecordContentId=1313");
        assertTrue(driver.waitUntil(() -> driver.dump().contains("WT202611001"), 5000));
        // Opening row 0 shows that problem's detail, with its risk level in state_tv.
        driver.item("recyclerView", 0);
        assertTrue(driver.waitUntil(() -> driver.dump().contains("草坪局部枯黄"), 5000));
        assertEquals("低风险", text("state_tv"));
        assertEquals("1栋东侧草坪", text("location_detail_tv"));
    }

    /** A record's contents; starting the record turns it 检查中, so problems can be recorded. */
    @Test
    public void startingARecordLetsItsContentsTakeProblems() {
        // The status is passed in with the record id. A 待检查 record shows btn_start, and the button
        // hides once the start succeeds.
        driver.start("CheckRecordDetailActivity", "checkRecordId=1302", "status=待检查");
        assertTrue(driver.waitUntil(() -> driver.dump().contains("JC202612002"), 5000));
        driver.click("btn_start");
        assertTrue(driver.waitUntil(() -> driver.dump().contains("toast: 开始成功"), 5000));
        assertEquals(android.view.View.GONE, driver.view("btn_start").getVisibility());
        driver.start("CheckRecordDetailActivity", "checkRecordId=1301", "status=检查中");
        assertTrue(driver.waitUntil(() -> driver.dump().contains("消防栓"), 5000));
        // In a record that is 检查中, the first content is opened and its btn_record_problems is
        // shown.
        driver.item("recyclerView", 0);
        assertTrue(driver.waitUntil(() -> driver.dump().contains("水压正常，配件齐全"), 5000));
        assertEquals(android.view.View.VISIBLE, driver.view("btn_record_problems").getVisibility());
    }

    /** A problem needs its type; with type, risk, location and description it is stored for the content. */
    @Test
    public void submittedProblemIsListedForItsContent() {
        driver.start("CheckRecordDetailActivity", "checkRecordId=1303", "status=检查中");
        assertTrue(driver.waitUntil(() -> driver.dump().contains("草坪修剪"), 5000));
        // Each picker's list uses the same recyclerView id, so driver.item picks from whichever
        // list is on top: row 1 of the problem types, row 0 of the risk levels, then row 1 of the
        // places.
        driver.item("recyclerView", 0);
        assertTrue(driver.waitUntil(() -> driver.dump().contains("高度不超过8厘米"), 5000));
        driver.click("btn_record_problems");
        driver.click("btn_submit_problem");
        // Submitting without a type is refused at once, so the toast is checked without waiting.
        assertTrue(driver.dump().contains("toast: 问题类型Id不能为空!"));
        driver.click("btn_select_problem_type");
        assertTrue(driver.waitUntil(() -> driver.dump().contains("安全隐患"), 5000));
        driver.item("recyclerView", 1);
        driver.click("btn_select_risk_level");
        assertTrue(driver.waitUntil(() -> driver.dump().contains("高风险"), 5000));
        driver.item("recyclerView", 0);
        driver.click("btn_select_house");
        assertTrue(driver.waitUntil(() -> driver.dump().contains("2号楼"), 5000));
        driver.item("recyclerView", 1);
        // a building is not a house: it lists its houses, and 确定 takes the building itself
        assertTrue(driver.waitUntil(() -> driver.dump().contains("2-101"), 5000));
        // custom_title_right is the 确定 that takes the building itself. house_name_tv then shows
        // the building and not one of its houses.
        driver.click("custom_title_right");
        assertEquals("安全隐患", text("problem_type_name_tv"));
        assertEquals("2号楼", text("house_name_tv"));
        driver.type("problem_described_tv", "井盖松动");
        driver.click("btn_submit_problem");
        assertTrue(driver.waitUntil(() -> driver.dump().contains("toast: 提交问题成功!"), 5000));
        // The list is read at row 1, after the problem already there, and that row's detail must
        // show the typed description and the chosen risk.
        driver.start("CheckProblemListActivity", "checkRecordContentId=1313");
        assertTrue(driver.waitUntil(() -> driver.dump().contains("安全隐患"), 5000));
        driver.item("recyclerView", 1);
        assertTrue(driver.waitUntil(() -> driver.dump().contains("井盖松动"), 5000));
        assertEquals("高风险", text("state_tv"));
    }

    /** My records by status for the nearest project; a started record moves from 待检查 to 检查中. */
    @Test
    public void startedRecordMovesToTheCheckingTab() {
        driver.start("CheckRecordHomeActivity");
        assertTrue(driver.waitUntil(() -> driver.dump().contains("JC202612001"), 5000));
        assertTrue(driver.dump().contains("阳光花园"));
        // The waiting tab's title carries a count in parentheses, so only its start is compared.
        assertTrue(text("tab_wait").startsWith("待检查("));
        // Starting the record from the home list takes it off the 待检查 list. Under tab_doing it
        // then shows alongside a record that was already in progress.
        driver.click("btn_start");
        assertTrue(driver.waitUntil(() -> driver.dump().contains("toast: 开始成功"), 5000));
        assertTrue(!driver.dump().contains("JC202612001"));
        driver.click("tab_doing");
        assertTrue(driver.waitUntil(() -> driver.dump().contains("JC202612001"), 5000));
        assertTrue(driver.dump().contains("JC202611003"));
    }

    /** Rules the jobs rest on: ids are required, problems are recorded only while a record is 检查中. */
    @Test
    public void missingIdsAreRefusedAndOnlyCheckingRecordsTakeProblems() {
        // Started without extras, each screen refuses at once with a toast that names the missing
        // id. No wait is needed, because the check runs as the screen starts.
        driver.start("CheckRecordDetailActivity");
        assertTrue(driver.dump().contains("toast: 检查记录Id不能为空!"));
        driver.start("CheckProblemListActivity");
        assertTrue(driver.dump().contains("toast: 检查内容Id不能为空!"));
        // The content detail opened with status 待检查 still shows the content, but hides both
        // btn_record_problems and the title's right action.
        driver.start("CheckContentDetailActivity", "checkRecordContentId=1311", "status=待检查");
        assertTrue(driver.waitUntil(() -> driver.dump().contains("水压正常，配件齐全"), 5000));
        assertEquals(android.view.View.GONE, driver.view("btn_record_problems").getVisibility());
        assertEquals(android.view.View.GONE, driver.view("custom_title_right").getVisibility());
    }
}
