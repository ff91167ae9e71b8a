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
import com.taldarex.wuye.V2.plan_performance.bean.MyEvaluationSummaryListBean;
import com.taldarex.wuye.host.Driver;
import com.taldarex.wuye.host.Login;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Plan performance jobs (PP1-PP7) through their screens against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PlanPerformanceTest {
    private Driver driver;

    @Before
    public void signIn() {
        Driver.server();
        driver = new Driver();
        assertTrue(Login.withPresenter(driver, "13800000001", "123456").startsWith("signed in"));
    }

    /** PP6: an unconfirmed result is confirmed; the summary list then shows it confirmed. */
    @Test
    public void confirmMyEvaluationResult() throws Exception {
        JsonObject row = summaryRow("9601");
        assertEquals("未确认", row.get("resultStatus").getAsString());
        MyEvaluationSummaryListBean item = new com.google.gson.Gson().fromJson(row, MyEvaluationSummaryListBean.class);
        Intent intent = new Intent().setComponent(new ComponentName(RuntimeEnvironment.getApplication(),
                ConfirmEvaluationDetailActivity.class.getName())).putExtra("item", item);
        Activity screen = driver.start(intent);
        assertEquals("2026年12月", ((TextView) driver.view("evaluation_time_tv")).getText().toString());
        assertEquals("86.5", ((TextView) driver.view("overallScore_tv")).getText().toString());

        driver.click("btn_confirm");
        assertTrue(driver.waitUntil(screen::isFinishing, 5000));
        assertEquals("确认考评成功!", ShadowToast.getTextOfLatestToast());
        assertEquals("已确认", summaryRow("9601").get("resultStatus").getAsString());
    }

    /** The summary row as the "我的考评" tab reads it from the server. */
    private static JsonObject summaryRow(String id) throws Exception {
        Request request = new Request.Builder()
                .url(System.getProperty("wuye.apiBase") + "saas/plan-performance/evaluation/myEvaluationList/summary")
                .header("token", UserInfoUtil.getInstance().getToken())
                .header("authorization", UserInfoUtil.getInstance().getAuthorization())
                .post(new FormBody.Builder().add("orgId", "1").add("size", "50").build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject body = JsonParser.parseString(response.body().string()).getAsJsonObject();
            for (JsonElement e : body.getAsJsonObject("data").getAsJsonArray("datas")) {
                if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                    return e.getAsJsonObject();
                }
            }
        }
        throw new AssertionError("no summary " + id);
    }
}
