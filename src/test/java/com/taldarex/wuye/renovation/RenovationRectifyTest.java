/*
 * Drives the renovation rectification list and detail screens. Each test starts Driver.server(),
 * signs in, opens the list and waits until its first page shows ZG-2026-001. Checks are recorded
 * on the device, uploaded page by page, then downloaded again with sync to show that the server
 * kept the change. The helpers open rows by code. rows, detail and takePhoto each measure a view
 * at a width of 1080 px and lay it out, so the list children exist before texts flattens their
 * TextViews.
 */
package com.taldarex.wuye.renovation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.taldarex.wuye.R;
import com.taldarex.wuye.host.Driver;
import com.taldarex.wuye.host.Login;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Renovation rectification — download, record a failed and a passed check, upload. */
@RunWith(RobolectricTestRunner.class)
public class RenovationRectifyTest {
    private final Driver driver = new Driver();

    @Before
    public void signInAndDownload() {
        Driver.server();
        Login.withPresenter(driver, "13800000001", "123456");
        driver.start("RenovationRectifyListActivity");
        // The first download must finish in setup; the tests assume page 0 is already filled.
        assertTrue(driver.dump(), driver.waitUntil(() -> rows(0).contains("ZG-2026-001"), 5000));
    }

    @Test
    public void checksAreRecordedThenUploaded() throws Exception {
        // Both bills come in the same download, so ZG-2026-002 is checked without waiting.
        assertTrue(rows(0), rows(0).contains("ZG-2026-002"));
        // a failed check needs its situation and a photo
        open(0, "ZG-2026-001");
        assertTrue(detail(), detail().contains("阳台私接电线，需按规范重新布线"));
        driver.click("refuse_btn");
        // Confirming a refusal with no situation typed is refused first.
        driver.click("btn_confirm");
        assertEquals("请输入检查情况", ShadowToast.getTextOfLatestToast());
        driver.type("check_condition_tv", "线路已改，未穿管");
        takePhoto();
        driver.click("btn_confirm");
        // The failed check returns to the list, and its bill stays on page 0 marked as waiting for
        // upload.
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.current().getClass().getSimpleName().equals("RenovationRectifyListActivity"), 5000));
        assertTrue(rows(0), driver.waitUntil(() -> rows(0).contains("未完成(待上传)"), 5000));

        // a passed check needs nothing more and completes the bill
        open(0, "ZG-2026-002");
        driver.click("pass_btn");
        driver.click("btn_confirm");
        // The passed bill leaves page 0.
        assertTrue(driver.dump(), driver.waitUntil(() -> !rows(0).contains("ZG-2026-002"), 5000));

        // Page 0's own upload button is clicked; after the success toast, no pending marker may
        // remain.
        page(0).findViewById(R.id.upload_btn).performClick();
        assertTrue(driver.dump(), driver.waitUntil(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertTrue(rows(0), driver.waitUntil(() -> !rows(0).contains("待上传"), 5000));
        // The tab is switched by its label. The completed page must list ZG-2026-002, and
        // uploading from that page removes it.
        driver.clickText("已完成");
        assertTrue(rows(1), driver.waitUntil(() -> rows(1).contains("ZG-2026-002"), 5000));
        page(1).findViewById(R.id.upload_btn).performClick();
        assertTrue(driver.dump(), driver.waitUntil(() -> !rows(1).contains("ZG-2026-002"), 5000));

        // the server keeps both: the failed check on the open bill, the passed bill no longer offered
        driver.clickText("未完成");
        // Sync asks for confirmation, and the sure button starts the new download, after which
        // only ZG-2026-001 is offered.
        driver.click("sync_btn");
        driver.click("two_button_dialog_sure");
        assertTrue(rows(0), driver.waitUntil(() -> rows(0).contains("ZG-2026-001") && !rows(0).contains("ZG-2026-002"), 5000));
        open(0, "ZG-2026-001");
        assertTrue(detail(), detail().contains("检查不通过") && detail().contains("线路已改，未穿管"));
    }

    /** 转单: an open bill goes to a person picked from the organisation; the server keeps the new follower. */
    @Test
    public void transferABillToAPerson() {
        open(0, "ZG-2026-001");
        // The title action opens the organisation picker: first a department, then a person in it.
        // Picking the person submits the transfer and returns to the list.
        driver.click("custom_title_right");
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.dump().contains("工程部"), 5000));
        driver.clickText("工程部");
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.dump().contains("陈工"), 5000));
        driver.clickText("陈工");
        assertTrue(driver.dump(), driver.waitUntil(() -> "转单成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals("RenovationRectifyListActivity", driver.current().getClass().getSimpleName());

        // A sync followed by reopening the bill shows that the server kept the new follower.
        driver.click("sync_btn");
        driver.click("two_button_dialog_sure");
        assertTrue(rows(0), driver.waitUntil(() -> rows(0).contains("ZG-2026-001"), 5000));
        open(0, "ZG-2026-001");
        assertTrue(detail(), detail().contains("陈工"));
    }

    /** The rows of the detail screen, laid out as on a device. */
    private String detail() {
        View list = driver.view("mRecyclerView");
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return texts(list);
    }

    private View page(int index) {
        // Takes the pager's child at that index, so it relies on child order matching page order
        // and on the page already existing; an index out of range gives null.
        return ((ViewPager) driver.view("mViewPager")).getChildAt(index);
    }

    /** Opens the row of the page that shows the code. */
    private void open(int pageIndex, String code) {
        // rows lays the page's list out first, so its rows exist as children before they are
        // searched.
        rows(pageIndex);
        ViewGroup list = page(pageIndex).findViewById(R.id.mRecyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            // The first row whose text contains the code is clicked, and settle gives the detail
            // screen time to open.
            if (texts(list.getChildAt(i)).contains(code)) {
                list.getChildAt(i).performClick();
                driver.settle(300);
                return;
            }
        }
        throw new AssertionError("no row " + code);
    }

    /** The rows of a page, laid out as on a device. */
    private String rows(int pageIndex) {
        // Only the page's RecyclerView is measured and laid out, at 1080 px wide and at most 10000
        // px high, so its rows are bound before they are read.
        View list = page(pageIndex).findViewById(R.id.mRecyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return texts(list);
    }

    /**
     * Works depth-first: each TextView's text plus a newline, children in order, with hidden views
     * included.
     */
    private static String texts(View v) {
        StringBuilder out = new StringBuilder();
        if (v instanceof TextView) {
            out.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** Taps the add cell and answers the camera with a picture at the asked path. */
    private void takePhoto() throws Exception {
        // Measured at most 1000 px high, so the picture list's cells are laid out before the add
        // cell is clicked.
        View list = driver.view("pic_list_view");
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        driver.click("add_new_picture");
        driver.answerCamera();
    }
}
