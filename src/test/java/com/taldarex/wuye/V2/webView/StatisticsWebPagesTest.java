/*
 * Opens FileWebViewActivity on two H5 statistics pages under ApiContant's web-view base URL. It
 * checks that the WebView was asked to load exactly that URL, then fetches the same URL directly
 * and checks the page body. Each screen is finished before the next page opens.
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** statistic_001 (hswg) and statistic_003 open the inspection and equipment statistics pages. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsWebPagesTest {

    @Test
    public void statisticsPagesLoad() throws Exception {
        Driver d = new Driver();
        Driver.server();
        assertTrue(Login.withPresenter(d, "13800000001", "123456").startsWith("signed in"));
        for (String page : new String[]{"h5/approval/inspection.html", "h5/approval/equipment.html"}) {
            String url = ApiContant.getWebViewBaseUrl() + page;
            Activity a = d.start("FileWebViewActivity", "url=" + url);
            // Robolectric's WebView does not render, so only the last loaded URL is checked; the
            // content is fetched separately below.
            assertEquals(url, shadowOf((WebView) d.view("static_webView")).getLastLoadedUrl());
            try (InputStream in = new URL(url).openStream()) {
                String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                // substring(3) drops the leading "h5/", so the page must mention its own path, for
                // example approval/inspection.html; the html doubles as the failure message.
                assertTrue(html, html.contains(page.substring(3)));
            }
            a.finish();
        }
    }
}
