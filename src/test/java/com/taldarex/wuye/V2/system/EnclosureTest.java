/*
 * Opens the attachment list of record WO-1001 and follows two of its three entries. Row 1 is a
 * document that must be downloaded into the app's document folder before the detail screen closes.
 * Row 2 is a video that must reach PlayVideoActivity with a downloaded file path. A last step
 * starts the detail screen on a URL the server does not have and expects a failure toast and no
 * player.
 */
package com.taldarex.wuye.V2.system;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.taldarex.wuye.V2.system.enclosure.EnclosureDetaileActivity;
import com.taldarex.wuye.V2.works.examine.activity.PlayVideoActivity;
import com.taldarex.wuye.config.FilePathConfig;
import com.taldarex.wuye.host.Driver;
import com.taldarex.wuye.host.Login;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The attachments of a record; a document is downloaded and handed to a viewer, a video to the player. */
@RunWith(RobolectricTestRunner.class)
public class EnclosureTest {
    private final Driver driver = new Driver();

    @Test
    public void openAttachmentsOfARecord() {
        Driver.server();
        Login.withPresenter(driver, "13800000002", "123456");
        // The record key is passed as the pk_std extra.
        driver.start("com.taldarex.wuye.V2.system.enclosure.EnclosureListActivity", "pk_std=WO-1001");
        RecyclerView list = (RecyclerView) driver.view("recyclerView");
        // The list loads asynchronously, and three rows are expected.
        assertTrue(driver.waitUntil(() -> list.getAdapter().getItemCount() == 3, 5000));
        assertTrue(driver.dump().contains("维修报告.pdf"));

        driver.item("recyclerView", 1);
        // The download is looked up under the app's document directory by its file name, not by
        // the title shown in the list.
        File document = new File(FilePathConfig.getDocumentFileDir(RuntimeEnvironment.getApplication()), "report.pdf");
        // the detail screen downloads the document, hands it to a viewer and closes
        assertTrue(driver.waitUntil(() -> document.length() > 0
                && !(driver.current() instanceof EnclosureDetaileActivity), 5000));

        // A fresh list screen is started, so row 2 is clicked from a known state.
        driver.start("com.taldarex.wuye.V2.system.enclosure.EnclosureListActivity", "pk_std=WO-1001");
        RecyclerView again = (RecyclerView) driver.view("recyclerView");
        assertTrue(driver.waitUntil(() -> again.getAdapter().getItemCount() == 3, 5000));
        driver.item("recyclerView", 2);
        assertTrue(driver.waitUntil(() -> driver.current() instanceof PlayVideoActivity, 5000));
        // The player gets the local file through the file_path extra, and a non-empty repair.mp4
        // shows the download finished.
        File video = new File(driver.current().getIntent().getStringExtra("file_path"));
        assertTrue(video.getName().equals("repair.mp4") && video.length() > 0);

        // a video that cannot be downloaded is not played
        driver.back();
        // Driver.server() is used here for its baseUrl; the none.mp4 path must fail to download.
        driver.start("com.taldarex.wuye.V2.system.enclosure.EnclosureDetaileActivity", "url=" + Driver.server().baseUrl() + "files/seed/none.mp4");
        assertTrue(driver.waitUntil(() -> "文件下载失败".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertFalse(driver.current() instanceof PlayVideoActivity);
    }
}
