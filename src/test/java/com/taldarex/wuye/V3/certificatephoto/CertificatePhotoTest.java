/*
 * Exercises the certificate list, detail and add screens, each opened by name through Driver.start
 * with key=value extras, after a sign-in before every test. Rows are read from the laid-out
 * RecyclerView of each resumed fragment, so only the tab on screen is counted. Failing assertions
 * carry shown() and driver.dump() in their messages. Checks of the form rules save first and read
 * the latest toast, then fill one field at a time until the save succeeds.
 */
package com.taldarex.wuye.V3.certificatephoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.TextView;

import com.taldarex.wuye.host.Driver;
import com.taldarex.wuye.host.Login;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Certificates by status and project, one certificate's detail and cancel, add a certificate. */
@RunWith(RobolectricTestRunner.class)
public class CertificatePhotoTest {
    private final Driver driver = new Driver();

    @Before
    public void signIn() {
        Driver.server();
        Login.withPresenter(driver, "13800000001", "123456");
    }

    /** The rows of the list page on screen (laid out, as the page would be on a device). */
    private String shown() {
        // A RecyclerView that was never measured has laid out no rows. So each list is measured
        // 1080 px wide and at most 10000 px tall and then laid out before its texts are read.
        // Fragments that are not resumed, such as other tabs, and fragments without a view are
        // skipped.
        StringBuilder out = new StringBuilder();
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) driver.current()).getSupportFragmentManager().getFragments()) {
            if (f.isResumed() && f.getView() != null) {
                androidx.recyclerview.widget.RecyclerView rv = f.getView().findViewById(com.taldarex.wuye.R.id.mRecyclerView);
                rv.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                        android.view.View.MeasureSpec.makeMeasureSpec(10000, android.view.View.MeasureSpec.AT_MOST));
                rv.layout(0, 0, 1080, rv.getMeasuredHeight());
                appendTexts(rv, out);
            }
        }
        return out.toString();
    }

    /**
     * Walks the views depth first, so a row's texts come out in view order, each followed by a
     * newline. Buttons extend TextView, so button labels are included too.
     */
    private static void appendTexts(android.view.View v, StringBuilder out) {
        if (v instanceof TextView) {
            out.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                appendTexts(((android.view.ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    private String text(String id) {
        return ((TextView) driver.view(id)).getText().toString();
    }

    /** The project's certificates with the counts of each status; a status tab lists only its own. */
    @Test
    public void listShowsTheProjectsCertificatesByStatus() {
        driver.start("CertificatePhotoListActivity");
        // The list opens on all statuses, with counts in the tab titles: one 预警 and one 注销.
        assertTrue(shown() + driver.dump(), driver.waitUntil(() -> shown().contains("物业服务营业执照"), 5000));
        assertEquals("阳光花园", text("project_name_tv"));
        assertTrue(driver.dump(), driver.dump().contains("预警(1)"));
        assertTrue(driver.dump(), driver.dump().contains("注销(1)"));
        // Tapping the 注销 tab must both show the cancelled certificate and drop the active one.
        // This shows the list is filtered, not added to.
        driver.clickText("注销(1)");
        assertTrue(shown() + driver.dump(), driver.waitUntil(() -> shown().contains("旧消防许可证") && !shown().contains("物业服务营业执照"), 5000));
    }

    /** Cancelling needs an explanation; a cancelled certificate shows who cancelled it and why. */
    @Test
    public void cancelledCertificateShowsItsCancelInfo() {
        // The certificate id arrives as an extra.
        driver.start("CertificatePhotoDetailActivity", "id=5212");
        assertTrue(driver.dump(), driver.waitUntil(() -> text("licenseName_tv").equals("电梯使用登记证"), 5000));
        assertEquals("2026-12-30", text("annualReviewDate_tv"));
        driver.click("btn_cancel");
        // btn_cancel opens the cancel form. Confirming it empty gives the explanation toast at
        // once, so that check needs no wait.
        driver.click("btn_confirm");
        assertEquals("请输入注销说明!", ShadowToast.getTextOfLatestToast());
        driver.type("explain_tv", "设备已拆除");
        driver.click("btn_confirm");
        assertTrue(driver.dump(), driver.waitUntil(() -> "注销证照信息成功!".equals(ShadowToast.getTextOfLatestToast()), 5000));

        // Reopening the same id must show the explanation typed above and, as canceller, the name
        // of the account that signed in.
        driver.start("CertificatePhotoDetailActivity", "id=5212");
        assertTrue(driver.dump(), driver.waitUntil(() -> text("cancelExplain_tv").equals("设备已拆除"), 5000));
        assertEquals("张三", text("cancelPerson_tv"));
    }

    /** A new certificate needs its name and type and a photo; once saved the list shows it. */
    @Test
    public void addedCertificateIsListed() throws Exception {
        // The project id and project name are passed as extras.
        driver.start("AddCertificatePhotoActivity", "projectId=201", "projectName=阳光花园");
        driver.click("btn_confirm");
        assertEquals("请输入证照名称!", ShadowToast.getTextOfLatestToast());
        driver.type("licenseName_tv", "锅炉使用登记证");
        driver.click("btn_confirm");
        assertEquals("请选择证照类型!", ShadowToast.getTextOfLatestToast());
        // The type is chosen from a dialog list: item 2 is clicked on the latest AlertDialog, and
        // its label fills licenseTypeName_tv.
        driver.click("licenseTypeName_layout");
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        driver.settle(100);
        assertEquals("特种设备使用证", text("licenseTypeName_tv"));
        // With permanent chosen, the next refusal is about the photo alone.
        driver.view("isPermanent_yes").performClick();
        driver.click("btn_confirm");
        assertEquals("请添加证照照片!", ShadowToast.getTextOfLatestToast());
        takePhoto();
        driver.click("btn_confirm");
        assertTrue(driver.dump(), driver.waitUntil(() -> "新增证照成功!".equals(ShadowToast.getTextOfLatestToast()), 5000));

        // The new certificate must appear on the list's default tab.
        driver.start("CertificatePhotoListActivity");
        assertTrue(shown() + driver.dump(), driver.waitUntil(() -> shown().contains("锅炉使用登记证"), 5000));
    }

    /** Taps the add cell and answers the camera with a picture at the asked path. */
    private void takePhoto() throws Exception {
        // The photo grid is measured 1080 px wide and at most 1000 px tall and laid out first, so
        // that its add cell exists as a child view before it is clicked.
        android.view.View list = driver.view("mRecyclerView");
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1000, android.view.View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        driver.click("add_new_picture");
        driver.answerCamera();
    }
}
