/*
 * Checks the statistics home screen against what the server holds: work-order counts for the day
 * tab, satisfaction counts, the bill list a tapped state opens, and inspection counts with the
 * finished list. Each test signs in and asserts the reply. Where a count can depend on bills that
 * other tests added, the test asks the server directly, using post and poolToday with the
 * signed-in token. screen lays the window out before dumping so that list rows can be read.
 */
package com.taldarex.wuye.V3.orderstatistics;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.taldarex.wuye.host.Driver;
import com.taldarex.wuye.host.Login;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The statistics home counts the stored bills of the first project; a state opens its list. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {

    private final Driver d = new Driver();

    @Before
    public void signIn() {
        Driver.server();
        // Fails at once unless the sign-in reply starts with signed in.
        assertTrue(Login.withPresenter(d, "13800000001", "123456").startsWith("signed in"));
    }

    @Test
    public void workOrderStatusCounts() throws Exception {
        d.start("StatisticsHomeActivity", "type=工单统计");
        assertTrue(d.waitUntil(() -> screen(d).contains("阳光花园") && screen(d).contains("待接单")
                && screen(d).contains("已完成"), 5000));
        // the day tab: as many waiting as the pool holds from today (the store is shared with the work-order tests)
        String s = screen(d).replaceAll("\\s+", " ");
        // Matches on the dump with whitespace collapsed, where a row reads as status_tv: name
        // num_tv: count. The trailing space stops an expected 1 from matching 12.
        assertTrue(s, s.contains("status_tv: 待接单 num_tv: " + poolToday() + " "));
    }

    /** 满意度统计 counts the evaluations the bills of the day store (seed-misc.json: 5091, rated 4). */
    @Test
    public void satisfactionCountsTheStoredEvaluations() {
        d.start("StatisticsHomeActivity", "type=工单统计");
        d.clickText("满意度统计");
        assertTrue(d.waitUntil(() -> screen(d).replaceAll("\\s+", " ").contains("status_tv: 满意 num_tv: 1 "), 5000));
    }

    @Test
    public void aTappedStatusListsItsBills() throws Exception {
        // Two bills are added and only the second is received, so only the first should still be
        // waiting.
        post("workbill/bill/addBill", "projectId=201&workTypeParentId=601&informantName=统计甲");
        String taken = post("workbill/bill/addBill", "projectId=201&workTypeParentId=601&informantName=统计乙");
        // post returns the reply's data field as text, which here is the new bill's id.
        post("workbill/bill/receiveBill", "billId=" + taken);
        d.start("StatisticsHomeActivity", "type=工单统计");
        assertTrue(d.waitUntil(() -> screen(d).contains("待接单"), 5000));
        d.item("mRecyclerView", 0); // 待接单 (today, as the day tab is chosen)
        assertTrue(d.waitUntil(() -> screen(d).contains("统计甲"), 5000));
        assertTrue(d.current() instanceof com.taldarex.wuye.V3.orderstatistics.activity.WorkOrderStatisticsListActivity);
        // The received bill must not appear in the waiting list.
        assertFalse(screen(d).contains("统计乙"));
    }

    @Test
    public void inspectionCountsAndFinishedList() {
        d.start("StatisticsHomeActivity", "type=巡检统计");
        assertTrue(d.waitUntil(() -> screen(d).contains("未开始"), 5000));
        // Row 3 of the inspection states is 已完成; the wait expects one normal and one missed check
        // on the garage round.
        d.item("mRecyclerView", 3); // 已完成
        assertTrue(d.waitUntil(() -> screen(d).contains("正常(1)") && screen(d).contains("漏检(1)")
                && screen(d).contains("地下车库巡检"), 5000));
    }

    private static String post(String path, String form) throws Exception {
        // Sends a form post to the app's API base with the signed-in token. The reply's data field
        // must be a JSON string, or getAsString throws.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(
                com.taldarex.wuye.net.ApiContant.getMainNet(2) + path).openConnection();
        c.setRequestProperty("token", com.taldarex.wuye.Utils.UserInfoUtil.getInstance().getToken());
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        c.setDoOutput(true);
        // Writing the body before getInputStream turns the request into a POST with this form.
        c.getOutputStream().write(form.getBytes("UTF-8"));
        try (java.io.InputStream in = c.getInputStream()) {
            return com.google.gson.JsonParser.parseString(new String(in.readAllBytes(), "UTF-8"))
                    .getAsJsonObject().get("data").getAsString();
        }
    }

    /**
     * Counts the pool bills whose informantTime starts with today's ISO date. For example, with 5
     * rows of which 2 begin with today's yyyy-MM-dd, it returns 2; size=1000 asks for them all in
     * one page.
     */
    private static int poolToday() throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(
                com.taldarex.wuye.net.ApiContant.getMainNet(2) + "workbill/bill/getPoolBillList?size=1000").openConnection();
        c.setRequestProperty("token", com.taldarex.wuye.Utils.UserInfoUtil.getInstance().getToken());
        // This call sends both token and authorization, while post sends only the token.
        c.setRequestProperty("authorization", com.taldarex.wuye.Utils.UserInfoUtil.getInstance().getAuthorization());
        try (java.io.InputStream in = c.getInputStream()) {
            int n = 0;
            for (com.google.gson.JsonElement e : com.google.gson.JsonParser.parseString(new String(in.readAllBytes(), "UTF-8"))
                    .getAsJsonObject().getAsJsonObject("data").getAsJsonArray("datas"))
                if (e.getAsJsonObject().get("informantTime").getAsString().startsWith(java.time.LocalDate.now().toString())) n++;
            return n;
        }
    }

    /**
     * Measures the root exactly at 1080 by 4000 pixels and lays it out, so the lists have a size
     * and lay out their rows before the dump reads them.
     */
    public static String screen(Driver d) {
        View root = d.current().getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        return d.dump();
    }
}
