/*
 * Drives the plan-performance evaluation screens under Robolectric and checks each outcome twice:
 * on screen through the Driver, and directly on the server through row, which posts the same form
 * the app's lists send and picks one record by id. signIn runs before every test, so the server
 * session and UserInfoUtil's token exist before any screen starts or any direct request is made.
 * The tests rely on seeded records such as summary 9601 and evaluation 9611, and on record names
 * built from the current month.
 */
package com.taldarex.wuye.V2.plan_performance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.taldarex.wuye.Utils.UserInfoUtil;
import com.taldarex.wuye.V2.plan_performance.activity.ConfirmEvaluationDetailActivity;
import com.taldarex.wuye.V2.plan_performance.activity.EvaluationDetailActivity;
import com.taldarex.wuye.V2.plan_performance.activity.EvaluationListActivity;
import com.taldarex.wuye.V2.plan_performance.activity.FeedBackRecordActivity;
import com.taldarex.wuye.V2.plan_performance.activity.MyEvaluationDetailActivity;
import com.taldarex.wuye.V2.plan_performance.activity.MyEvaluationListActivity;
import com.taldarex.wuye.V2.plan_performance.bean.PlanTaskInfo;
import com.taldarex.wuye.V2.plan_performance.bean.MyEvaluationSummaryListBean;
import com.taldarex.wuye.host.Driver;
import com.taldarex.wuye.host.Login;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.time.YearMonth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Plan performance jobs through their screens against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PlanPerformanceTest {
    /** The seed's current-month records are named after the month the tests run in, e.g. "2026年12月". */
    private static final String MONTH = YearMonth.now().getYear() + "年" + YearMonth.now().getMonthValue() + "月";
    /**
     * Set anew before each test; every screen step in this class goes through it.
     */
    private Driver driver;

    @Before
    public void signIn() {
        // The server is set up before signing in, because the sign-in and every later screen talk
        // to it.
        Driver.server();
        driver = new Driver();
        // Login.withPresenter returns a status text, and only text starting with "signed in"
        // passes, so a failed login stops the test here rather than at a later screen.
        assertTrue(Login.withPresenter(driver, "13800000001", "123456").startsWith("signed in"));
    }

    /** An unconfirmed result is confirmed; the summary list then shows it confirmed. */
    @Test
    public void confirmMyEvaluationResult() throws Exception {
        // The record is read from the server first, so the test starts from a known 未确认 state and
        // the screen gets the same fields the list would pass.
        JsonObject row = summaryRow("9601");
        assertEquals("未确认", row.get("resultStatus").getAsString());
        // Gson turns the raw row into the bean that the detail screen receives as its "item"
        // extra.
        MyEvaluationSummaryListBean item = new com.google.gson.Gson().fromJson(row, MyEvaluationSummaryListBean.class);
        Intent intent = new Intent().setComponent(new ComponentName(RuntimeEnvironment.getApplication(),
                ConfirmEvaluationDetailActivity.class.getName())).putExtra("item", item);
        Activity screen = driver.start(intent);
        // The month and score shown come from the seeded row that was passed in.
        assertEquals(MONTH, ((TextView) driver.view("evaluation_time_tv")).getText().toString());
        assertEquals("86.5", ((TextView) driver.view("overallScore_tv")).getText().toString());

        driver.click("btn_confirm");
        // Confirming is asynchronous and the screen finishes only after it succeeds, so waiting up
        // to 5000 ms on isFinishing keeps the toast and server checks after it.
        assertTrue(driver.waitUntil(screen::isFinishing, 5000));
        assertEquals("确认考评成功!", ShadowToast.getTextOfLatestToast());
        // Reading the server again shows that the confirmation was stored and not only displayed.
        assertEquals("已确认", summaryRow("9601").get("resultStatus").getAsString());
    }


    /**
     * Starts a screen with a PlanTaskInfo built from "11", the same value row sends as orgId,
     * under the "info" extra.
     */
    private Activity startWithInfo(Class<?> screen) {
        Intent intent = new Intent().setComponent(new ComponentName(RuntimeEnvironment.getApplication(), screen.getName()))
                .putExtra("info", new PlanTaskInfo("", "11", "示例物业一公司"));
        return driver.start(intent);
    }

    /**
     * Reads a view's text by its id name; the view must be a TextView or the cast throws.
     */
    private String text(String id) {
        return ((TextView) driver.view(id)).getText().toString();
    }

    /** A pending evaluation is scored (dialog), totalled, saved and submitted; it moves to 已考评. */
    @Test
    public void scoreMyEvaluation() throws Exception {
        startWithInfo(MyEvaluationListActivity.class);
        driver.clickText("待考评");
        driver.clickText(MONTH + "设备组任务考评");
        assertTrue(driver.current() instanceof MyEvaluationDetailActivity);
        assertEquals("设备月度巡检", text("task_name_tv"));
        // The total starts at 0 before any score is entered.
        assertEquals("0", text("total_score_tv"));

        driver.click("btn_evaluation");
        // An empty score is refused first, then 120 as out of range, and then 92.5 is accepted;
        // each refusal leaves the dialog open for another try.
        driver.click("btn_sure");
        assertEquals("请输入分数!", ShadowToast.getTextOfLatestToast());
        driver.type("score_et", "120");
        driver.click("btn_sure");
        assertEquals("分数须在0-100之间!", ShadowToast.getTextOfLatestToast());
        driver.type("score_et", "92.5");
        driver.type("remark_et", "按期完成");
        driver.click("btn_sure");
        // With one task scored 92.5, the total also reads 92.5.
        assertEquals("92.5", text("total_score_tv"));

        driver.click("btn_cache");
        assertEquals("暂存考评信息成功!", ShadowToast.getTextOfLatestToast());
        // The detail is kept before submitting, because once it finishes driver.current() may be a
        // different screen.
        Activity detail = driver.current();
        driver.click("btn_submit");
        assertTrue(driver.waitUntil(detail::isFinishing, 5000));
        assertEquals("提交考评信息成功!", ShadowToast.getTextOfLatestToast());
        // status=已考评 is sent as an extra form pair so the server returns evaluated records, and
        // 9611 must be among them with the typed score and remark.
        JsonObject stored = row("evaluation/myEvaluationList", "9611", "status", "已考评");
        assertEquals("92.5", stored.get("totalScore").getAsString());
        assertEquals("按期完成", stored.getAsJsonArray("taskDetails").get(0).getAsJsonObject().get("remark").getAsString());
    }

    /** A task's feedback records, from the evaluation detail's 反馈记录 button. */
    @Test
    public void feedbackRecordsOfATask() {
        startWithInfo(MyEvaluationListActivity.class);
        driver.clickText("已考评");
        // Opens a seeded evaluated record whose name does not depend on the current month.
        driver.clickText("2026年11月设备组任务考评");
        driver.click("btn_feed_back_record");
        assertTrue(driver.current() instanceof FeedBackRecordActivity);
        assertEquals("已完成一号楼设备巡检", text("depict_tv"));
        assertEquals("40%", text("taskProgress_tv"));
    }

    /** Start an evaluation (listed after), open a detail and set a result to be evaluated again. */
    @Test
    public void evaluateOthers() throws Exception {
        startWithInfo(EvaluationListActivity.class);
        driver.click("custom_title_right");
        // Confirming with an empty name gives a toast and starts nothing, so the dialog is opened
        // again for the real name.
        driver.click("input_alert_sure");
        assertEquals("请输入考评名称!", ShadowToast.getTextOfLatestToast());
        driver.click("custom_title_right");
        driver.type("input_alert_edit", "客服部季度考评");
        driver.click("input_alert_sure");
        assertEquals("发起考评成功!", ShadowToast.getTextOfLatestToast());
        driver.clickText("客服部季度考评");
        assertTrue(driver.current() instanceof EvaluationDetailActivity);
        assertEquals("客服部季度考评", text("evaluation_name_tv"));
        // Goes back to the list, which must still hold the seeded monthly record.
        driver.back();

        driver.clickText(MONTH + "工程部考评");
        // Row 0 of the expandable list is the person whose summary is 9601.
        driver.item("mExpandableListView", 0);
        assertEquals("张三", text("evaluatedPersonName_tv"));
        // The shown status is compared with what the server holds now, not with a fixed text.
        assertEquals(summaryRow("9601").get("resultStatus").getAsString(), text("evaluation_status_tv"));
        driver.click("btn_again_evaluation");
        driver.click("two_button_dialog_sure");
        assertEquals("设置重新考评成功!", ShadowToast.getTextOfLatestToast());
        // Setting the result to be evaluated again puts summary 9601 back to 未确认 on the server.
        assertEquals("未确认", summaryRow("9601").get("resultStatus").getAsString());
        // The screen reloads after the reset, so the new status is polled for up to 3000 ms
        // instead of read at once.
        assertTrue(driver.waitUntil(() -> "未确认".equals(text("evaluation_status_tv")), 3000)); // the reloaded detail
    }

    /** The summary row as the "我的考评" tab reads it from the server. */
    private static JsonObject summaryRow(String id) throws Exception {
        // Always reads the summary page for organisation 11, as the 我的考评 tab does.
        return row("evaluation/myEvaluationList/summary", id);
    }

    /** A row of a plan-performance page as the app's lists read it (organisation 11). */
    private static JsonObject row(String path, String id, String... params) throws Exception {
        // Organisation 11 and page size 50 are fixed, so a matching id beyond the first 50 rows is
        // not found.
        FormBody.Builder form = new FormBody.Builder().add("orgId", "11").add("size", "50");
        // params are name, value pairs read two at a time, so an odd count fails with an
        // ArrayIndexOutOfBoundsException on the last name.
        for (int i = 0; i < params.length; i += 2) {
            form.add(params[i], params[i + 1]);
        }
        // The base URL comes from the wuye.apiBase system property and the session headers from
        // UserInfoUtil, so this works only after signIn has set them.
        Request request = new Request.Builder()
                .url(System.getProperty("wuye.apiBase") + "saas/plan-performance/" + path)
                .header("token", UserInfoUtil.getInstance().getToken())
                .header("authorization", UserInfoUtil.getInstance().getAuthorization())
                .post(form.build()).build();
        // The call is synchronous, and try-with-resources closes the response.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject body = JsonParser.parseString(response.body().string()).getAsJsonObject();
            // Expects a body shaped as data.datas, an array of rows, each with an id readable as a
            // string.
            for (JsonElement e : body.getAsJsonObject("data").getAsJsonArray("datas")) {
                if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                    return e.getAsJsonObject();
                }
            }
        }
        // Returns null when no row on that page has the id.
        return null;
    }
}
