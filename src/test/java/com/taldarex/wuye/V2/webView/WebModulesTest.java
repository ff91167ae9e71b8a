/*
 * Checks that each web-module screen loads the URL given in its url extra and that the server
 * answers that URL with a page holding the expected text. opens does both for one screen and then
 * finishes it. A second test starts ProcessApprovalActivity without a URL and expects the
 * empty-path toast and a closed screen.
 */
package com.taldarex.wuye.V2.webView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.taldarex.wuye.host.Driver;
import com.taldarex.wuye.host.Login;
import com.taldarex.wuye.net.ApiContant;
import com.taldarex.wuye.Utils.UserInfoUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Each web module loads the H5 page its menu names; the stand-in server serves that page. */
@RunWith(RobolectricTestRunner.class)
public class WebModulesTest {

    @Test
    public void menusOpenTheirPages() throws Exception {
        Driver d = new Driver();
        Driver.server();
        assertTrue(Login.withPresenter(d, "13800000001", "123456").startsWith("signed in"));
        // Every URL below is built from the web-view base, so each one points at the server set up
        // above.
        String base = ApiContant.getWebViewBaseUrl();
        // process approval, business audit, travel expenses: the URLs the menus build
        opens(d, "ProcessApprovalActivity", base + "h5/approval/index.html", "approval/index.html");
        opens(d, "BusinessAuditActivity", base + "h5/agenda/index.html", "agenda/index.html");
        opens(d, "FileWebViewActivity", base + "h5/travel", "h5/travel");
        // mobile payment carries the session of the signed-in user in its query
        String token = UserInfoUtil.getInstance().getToken();
        // The payment URL carries UserInfoUtil's authorization as principal and its token, both
        // set by the sign-in, and the page must echo the token.
        String pay = base + "chargeApp/choosehouse.html?principal=" + UserInfoUtil.getInstance().getAuthorization()
                + "&token=" + token;
        opens(d, "MobilePaymentActivity", pay, "token=" + token);
    }

    @Test
    public void emptyAddressClosesTheScreen() {
        // There is no sign-in here; the missing url extra alone triggers the refusal.
        Driver d = new Driver();
        Driver.server();
        d.start("ProcessApprovalActivity");
        assertEquals("页面路径不可为空", ShadowToast.getTextOfLatestToast());
        assertTrue(d.current() == null); // finished
    }

    /**
     * shown is text the returned page must contain, not the URL; on failure the page text is the
     * assertion message.
     */
    private static void opens(Driver d, String activity, String url, String shown) throws Exception {
        Activity a = d.start(activity, "url=" + url);
        WebView web = (WebView) d.view("static_webView");
        // The exact string is compared, so any change in how the screen builds or encodes the URL
        // fails here.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        try (InputStream in = new URL(url).openStream()) {
            String page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(page, page.contains(shown));
        }
        // Finished so that the next call starts on a fresh screen.
        a.finish();
    }
}
