/*
 * Walks an inspection point from scan to finished bill. The scan button takes its code from the
 * wuye.scan system property, which noScan clears after each test so a later test cannot pick up a
 * leftover code. The first test syncs the bills in progress, checks that an unknown code is
 * refused, fills in a point's required input and sees the bill move from 进行中 to 已完成 both in the
 * list and in NormalInspectionDbHelper. The second uploads a bill with one of its two points done
 * and checks that it counts as finished only after the second point. The third opens a point
 * through a mock NFC tag and its document viewer.
 */
package com.taldarex.wuye.V2.normalInspection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;

import com.taldarex.wuye.V2.normalInspection.bean.NormalInspectionPoint;
import com.taldarex.wuye.V2.normalInspection.helper.NormalInspectionDbHelper;
import com.taldarex.wuye.host.Driver;
import com.taldarex.wuye.host.Login;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.robolectric.shadows.ShadowToast;

/** Scanning a point of a bill in progress, answering its check items, finishing the bill. */
@RunWith(RobolectricTestRunner.class)
public class NormalInspectionPointTest {
    private final Driver driver = new Driver();

    @After
    public void noScan() {
        System.clearProperty("wuye.scan");
    }

    @Test
    public void scanAPointFillItsItemAndFinishTheBill() {
        Driver.server();
        assertTrue(Login.withPresenter(driver, "13800000001", "123456").startsWith("signed in"));
        // The expected in-progress count is read from the server before the sync, so the tab label
        // can be compared with it afterwards.
        int inProgress = NormalInspectionListTest.post("saas/inspection/inspection/taskbill/synchronization")
                .getAsJsonArray().size();
        driver.start("NormalInspectionListActivity");
        driver.click("taldarex_right_icon2");
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.dump().contains("进行中(" + inProgress + ")"), 5000));

        // QR-0000 matches no synced point, so the list only shows a toast and stays where it is.
        System.setProperty("wuye.scan", "QR-0000");
        driver.click("scan_btn");
        assertTrue(driver.waitUntil(() -> "本地没有对应的巡检点".equals(ShadowToast.getTextOfLatestToast()), 5000));

        System.setProperty("wuye.scan", "QR-7131");
        driver.click("scan_btn");
        assertTrue(driver.dump(), driver.waitUntil(() ->
                "NormalInspectionPointActivity".equals(driver.current().getClass().getSimpleName()), 5000));
        assertTrue(driver.dump(), driver.dump().contains("通道是否畅通"));
        // Committing while content_input_et is empty is refused with a toast, and the point screen
        // stays open.
        driver.click("tv_point_commit");
        assertEquals("输入框选项不能为空值", ShadowToast.getTextOfLatestToast());

        driver.type("content_input_et", "畅通无阻");
        driver.type("point_input_description", "已巡查");
        driver.click("tv_point_commit");
        // Finishing the bill's only point finishes the bill. The list then counts 1 under 已完成 and
        // one fewer under 进行中; for example, 3 synced bills give 进行中(2).
        assertTrue(driver.dump(), driver.waitUntil(() ->
                "NormalInspectionListActivity".equals(driver.current().getClass().getSimpleName())
                        && driver.dump().contains("已完成(1)") && driver.dump().contains("进行中(" + (inProgress - 1) + ")"), 5000));
        // The device database keeps the result: the point found by its code carries the bill
        // state, and the text typed into point_input_description is stored as memo.
        NormalInspectionPoint point = NormalInspectionDbHelper.getInstance().getPointsByCode("QR-7131").get(0);
        assertEquals("已完成", point.getBillstate());
        assertEquals("已巡查", point.getMemo());
    }

    /** A bill uploaded with one point done waits for upload again once its other point is done. */
    @Test
    public void aPointDoneAfterAnUploadWaitsForTheNextOne() {
        Driver.server();
        assertTrue(Login.withPresenter(driver, "13800000001", "123456").startsWith("signed in"));
        // Bill 7009 is opened on the not-started tab (fragmentFlag 1) and started, which puts it
        // on the device so that its points can be scanned.
        driver.start("NormalInspectionDetailActivity", "taskBillId=7009", "fragmentFlag=int:1");
        driver.click("normal_inspection_detail_order_start");
        assertTrue(driver.waitUntil(() -> "开始成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        for (String code : new String[]{"QR-7141", "QR-7142"}) {
            // Each pass starts the list again, because the first pass ends on the detail screen
            // after the upload.
            driver.start("NormalInspectionListActivity");
            System.setProperty("wuye.scan", code);
            driver.click("scan_btn");
            assertTrue(driver.dump(), driver.waitUntil(() -> driver.dump().contains("通道是否畅通"), 5000));
            driver.type("content_input_et", "畅通");
            driver.click("tv_point_commit");
            assertTrue(driver.waitUntil(() -> driver.current().getClass().getSimpleName().equals("NormalInspectionListActivity"), 5000));
            // Only after the first point: the bill is uploaded from the in-progress detail
            // (fragmentFlag 2) while one of its two points is done.
            if (code.equals("QR-7141")) {
                driver.start("NormalInspectionDetailActivity", "taskBillId=7009", "fragmentFlag=int:2");
                driver.click("normal_inspection_detail_upload");
                assertTrue(driver.waitUntil(() -> "巡检数据上传成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
            }
        }
        // After the second point the bill counts as finished again, which means it is waiting for
        // another upload.
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.dump().contains("已完成(1)"), 5000));
    }

    /** By NFC: a tag held to the list's scan opens its point, whose 文档查看 lists the standard's document and opens it; the finished bill's detail (tab 3) offers 上传. */
    @Test
    public void anNfcTagOpensItsPointAndTheFinishedBillWaitsForUpload() {
        Driver.server();
        assertTrue(Login.withPresenter(driver, "13800000001", "123456").startsWith("signed in"));
        // NFC is declared as a device feature before any screen asks the package manager for it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        driver.start("NormalInspectionListActivity");
        driver.click("taldarex_right_icon2");
        // The wait ends once the sync has stored a point with an NFC tag; the list is then closed
        // and reopened with that point already on the device.
        assertTrue(driver.waitUntil(() -> NormalInspectionDbHelper.getInstance().hasNFCPoint(), 5000));
        driver.back();
        driver.start("NormalInspectionListActivity");
        NfcAdapter nfc = NfcAdapter.getDefaultAdapter(driver.current());
        shadowOf(nfc).setEnabled(true);
        driver.click("scan_btn");
        // The two-button dialog that scan_btn shows is cancelled before a tag is presented.
        driver.click("two_button_dialog_cancel");
        // The tag comes from Tag's hidden createMockTag with an id and empty technology and extras
        // arrays, and it is delivered through the adapter's shadow.
        shadowOf(nfc).dispatchTagDiscovered(ReflectionHelpers.callStaticMethod(android.nfc.Tag.class, "createMockTag",
                ClassParameter.from(byte[].class, new byte[]{0x04, (byte) 0xA1, (byte) 0xB2, (byte) 0xC3}),
                ClassParameter.from(int[].class, new int[0]), ClassParameter.from(android.os.Bundle[].class, new android.os.Bundle[0]),
                ClassParameter.from(long.class, 0L)));
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.dump().contains("7号楼机房/7号楼负一层"), 5000));
        driver.click("custom_title_right");
        driver.clickText("文档查看");
        assertTrue(driver.dump(), driver.dump().contains("机房巡检手册.pdf"));
        driver.clickText("机房巡检手册.pdf");
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.dump().contains("taldarex_title: 机房巡检手册.pdf"), 5000));
        // The two backs close the document and then the document list, returning to the point
        // screen whose input is filled next.
        driver.back();
        driver.back();
        driver.type("content_input_et", "温度正常");
        driver.click("tv_point_commit");
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.dump().contains("已完成(1)"), 5000));
        // The finished bill 7008, opened on tab 3, must show normal_inspection_detail_upload with
        // the text 上传.
        driver.start("NormalInspectionDetailActivity", "taskBillId=7008", "fragmentFlag=int:3");
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.dump().contains("normal_inspection_detail_upload: 上传"), 5000));
    }
}
