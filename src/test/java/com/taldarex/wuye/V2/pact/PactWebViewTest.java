/*
 * Drives the contract web screen under Robolectric against the local test server. A signed-in user
 * opens PactWebViewActivity twice with different TitleName extras, and the test checks which H5
 * page the WebView loads each time. It then fires the WebView's download listener with a PDF URL,
 * accepts the confirmation dialog, and checks that the PDF screen opens on the downloaded file.
 * The url helper polls the last URL recorded by the WebView shadow.
 */
package com.taldarex.wuye.V2.pact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.webkit.WebView;
import android.widget.TextView;

import com.taldarex.wuye.R;
import com.taldarex.wuye.V2.app.App;
import com.taldarex.wuye.V2.ehs.PDFActivity;
import com.taldarex.wuye.host.Driver;
import com.taldarex.wuye.host.Login;
import com.taldarex.wuye.net.ApiContant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/** The contract approval pages come from the PM server; a PDF offered by the page opens in the app. */
@RunWith(RobolectricTestRunner.class)
public class PactWebViewTest {

    @Test
    public void contractPagesAndPdfAttachment() throws Exception {
        Driver d = new Driver();
        Driver.server();
        // Sign-in comes first. The user id and account code in the expected URLs are read from the
        // application only afterwards.
        assertTrue(Login.withPresenter(d, "13800000001", "123456").startsWith("signed in"));
        String user = App.getMyApplication().getUserId_2();

        d.start("PactWebViewActivity", "TitleName=物业审批");
        // The page loads asynchronously, so the test waits up to 5000 ms for a first URL before
        // comparing.
        assertTrue(d.waitUntil(() -> url(d) != null, 5000));
        // For 物业审批 the whole URL is checked: the base, then h5/wyContract/index.html, then UserId
        // and AccountCode in that order.
        assertEquals(ApiContant.getWebViewBaseUrl() + "h5/wyContract/index.html?UserId=" + user + "&AccountCode="
                + App.getMyApplication().getAccountCode(), url(d));
        d.back();

        d.start("PactWebViewActivity", "TitleName=合同审批");
        assertEquals("合同审批", ((TextView) d.view("taldarex_title")).getText().toString());
        assertTrue(d.waitUntil(() -> url(d) != null, 5000));
        // For 合同审批 only the path and the UserId parameter are checked; the rest of the query is
        // not asserted.
        assertTrue(url(d).contains("h5/contract/index.html?UserId=" + user));

        // the page offers a PDF: not on Wi-Fi, the app asks first, then downloads and opens it
        String pdf = ApiContant.getWebViewBaseUrl() + "h5/contract/rules.pdf?v=2";
        // Calls the listener directly, as a page link would. It passes empty user agent, empty
        // content disposition and content length 0.
        shadowOf((WebView) d.view("static_webView")).getDownloadListener()
                .onDownloadStart(pdf, "", "", "application/pdf", 0);
        // ShadowDialog keeps the most recently shown dialog, which must be the confirmation raised
        // before downloading.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.two_button_dialog_sure).performClick();
        assertTrue(d.waitUntil(() -> d.current() instanceof PDFActivity, 5000));
        // The PDF screen's title is the last path segment, without the ?v=2 query.
        assertEquals("rules.pdf", ((TextView) d.view("taldarex_title")).getText().toString());
        File saved = new File(d.current().getIntent().getStringExtra("pdf_name"));
        // The saved file is read back as UTF-8 text. The test server's body for this request must
        // contain the requested path.
        assertTrue(new String(Files.readAllBytes(saved.toPath()), "UTF-8").contains("contract/rules.pdf"));
    }

    /**
     * Returns null until the WebView has loaded something, which the waitUntil conditions rely on.
     */
    private static String url(Driver d) {
        return shadowOf((WebView) d.view("static_webView")).getLastLoadedUrl();
    }
}
