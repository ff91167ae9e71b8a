/*
 * Checks the inspection task list's tab labels against totals read straight from the server. The
 * waitList and noStartList totals must match the 待接单 and 未开始 labels. 进行中 stays at 0 until the sync
 * icon brings the bills from the synchronization route onto the device. The static post helper,
 * also used by NormalInspectionPointTest, sends a form POST with the signed-in token and returns
 * the data element of the reply.
 */
package com.taldarex.wuye.V2.normalInspection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.taldarex.wuye.Utils.UserInfoUtil;
import com.taldarex.wuye.host.Driver;
import com.taldarex.wuye.host.Login;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The task list of the inspection and cleaning menus — four tabs with counts, sync to the device. */
@RunWith(RobolectricTestRunner.class)
public class NormalInspectionListTest {
    private final Driver driver = new Driver();

    @Test
    public void tabsCountTheStoredBillsAndSyncBringsTheBillsInProgress() {
        Driver.server();
        // The message Login returns starts with "signed in" on success; the token stored then is
        // the one post sends.
        assertTrue(Login.withPresenter(driver, "13800000001", "123456").startsWith("signed in"));
        int pool = post("saas/inspection/inspection/taskbill/waitList", "sortByEnum", "倒序")
                .getAsJsonObject().get("total").getAsInt();
        int notStarted = post("saas/inspection/inspection/taskbill/noStartList", "startOrran", "1", "sortByEnum", "倒序")
                .getAsJsonObject().get("total").getAsInt();
        // The count comes from the same synchronization route the sync icon uses. It must be
        // positive, or the 进行中(0) label before the sync and the label after it could not be told
        // apart.
        int inProgress = post("saas/inspection/inspection/taskbill/synchronization").getAsJsonArray().size();
        assertTrue(inProgress > 0);

        driver.start("NormalInspectionListActivity");
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.dump().contains("待接单(" + pool + ")")
                && driver.dump().contains("未开始(" + notStarted + ")"), 5000));
        // Before the sync, bills in progress exist only on the server, so this tab counts none.
        assertTrue(driver.dump().contains("进行中(0)"));

        driver.click("taldarex_right_icon2");
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.dump().contains("进行中(" + inProgress + ")"), 5000));
        assertEquals("同步成功", ShadowToast.getTextOfLatestToast());
        assertTrue(driver.dump().contains("6号楼设备巡检"));
    }

    /** A form POST as the signed-in user; the reply's data. */
    static JsonElement post(String path, String... form) {
        FormBody.Builder body = new FormBody.Builder();
        // form holds name and value pairs in turn; an odd length makes the last name read past the
        // array and throw.
        for (int i = 0; i < form.length; i += 2) {
            body.add(form[i], form[i + 1]);
        }
        // The path is appended to the wuye.apiBase system property as it stands, with no separator
        // added.
        Request request = new Request.Builder().url(System.getProperty("wuye.apiBase") + path)
                .header("token", UserInfoUtil.getInstance().getToken()).post(body.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject().get("data");
        } catch (java.io.IOException e) {
            // IO failures are rethrown as AssertionError, so callers need no throws clause and the
            // test fails at the request.
            throw new AssertionError(e);
        }
    }
}
