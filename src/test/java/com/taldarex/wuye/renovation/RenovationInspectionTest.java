/*
 * Drives the renovation inspection screens end to end under Robolectric. Each test starts
 * Driver.server(), signs in through Login.withPresenter and opens the inspection list, then taps
 * views and waits for toasts and row text. The list is a ViewPager whose pages 0, 1 and 2 hold
 * waiting, in-progress and finished bills, and the tests move bills between those pages. The
 * private helpers form one chain: rows and row call page, which selects the page and finds its
 * view; laidOut then forces a layout so the RecyclerView rows exist as children; texts flattens
 * every TextView into newline-separated text for contains checks.
 */
package com.taldarex.wuye.renovation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Renovation inspection — bills, points, abnormal events, rectifications, missed inspections. */
@RunWith(RobolectricTestRunner.class)
public class RenovationInspectionTest {
    /**
     * JUnit creates a new test instance for each test method, so each test gets its own Driver and
     * no driver state carries over.
     */
    private final Driver driver = new Driver();

    /**
     * Runs before every test, so each test starts signed in on the list screen; settle(300) gives
     * that screen time before the tests start polling it.
     */
    @Before
    public void signInAndOpen() {
        Driver.server();
        Login.withPresenter(driver, "13800000001", "123456");
        driver.start("RenovationInspectionListActivity");
        driver.settle(300);
    }

    /** Take a waiting bill; it moves to the in-progress page; the transfer list shows the bill transferred to me. */
    @Test
    public void takeBillAndSeeTransferList() {
        // The boolean from waitUntil is asserted, with the driver's dump as the message, so a
        // timeout reports what the screen held.
        assertTrue(driver.dump(), driver.waitUntil(() -> rows(0).contains("XJ-2026-002"), 5000));
        // row matches by substring and takes the first row on page 0 whose text contains the code;
        // the take button is clicked directly on that row.
        row(0, "XJ-2026-002").findViewById(R.id.receive_btn).performClick();
        // The condition needs both the success toast and the bill gone from the waiting page.
        assertTrue(driver.dump(), driver.waitUntil(() -> "接单成功".equals(ShadowToast.getTextOfLatestToast())
                && !rows(0).contains("XJ-2026-002"), 5000));
        assertTrue(rows(1), driver.waitUntil(() -> rows(1).contains("XJ-2026-002"), 5000));
        // After the waiting card is tapped, page 0 must show XJ-2026-003 but not the taken bill,
        // so the taken bill stays off the waiting list once it reloads.
        driver.click("card_view_waiting_list");
        assertTrue(rows(0), driver.waitUntil(() -> rows(0).contains("XJ-2026-003") && !rows(0).contains("XJ-2026-002"), 5000));
    }

    /** Rules: a bill dispatched to another inspector leaves my lists; a code of no task of mine is refused. */
    @Test
    public void dispatchToAnotherInspectorAndUnknownCode() {
        assertTrue(driver.dump(), driver.waitUntil(() -> rows(0).contains("XJ-2026-005"), 5000));
        row(0, "XJ-2026-005").findViewById(R.id.dispatch_btn).performClick();
        assertTrue(driver.dump(), driver.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing(), 5000));
        // clickOnItem(1) picks the second entry of the dispatch dialog's list, which the test
        // treats as another inspector.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertTrue(driver.dump(), driver.waitUntil(() -> "派单成功".equals(ShadowToast.getTextOfLatestToast())
                && !rows(0).contains("XJ-2026-005"), 5000));
        // Checked once, without waiting, because the waiting page has already reloaded; the
        // dispatched bill must not appear as in progress either.
        assertFalse(rows(1), rows(1).contains("XJ-2026-005"));

        // The property is set only around the scan click and is cleared in finally, even if the
        // click throws, so no later step or test sees it.
        System.setProperty("wuye.scan", "H999");
        try {
            driver.click("card_view_scan");
        } finally {
            System.clearProperty("wuye.scan");
        }
        assertTrue(driver.dump(), driver.waitUntil(() -> "未找到该点位的巡检任务".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // A refused scan leaves the list activity in front.
        assertEquals("RenovationInspectionListActivity", driver.current().getClass().getSimpleName());
    }

    /**
     * Scan a site code, fail a standard, report a rectification with a photo and upload it, save the
     * point; record an abnormal event on the other point; the finished bill comes back from the server with
     * both results, and the rectification comes back in the rectification download.
     */
    @Test
    public void inspectPointsReportRectifyAndUpload() throws Exception {
        // Uses the same set-and-clear pattern as the unknown code, here with a code that has a
        // task.
        System.setProperty("wuye.scan", "H101");
        try {
            driver.click("card_view_scan");
        } finally {
            System.clearProperty("wuye.scan");
        }
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.dump().contains("阳光花园1-1-101") && driver.dump().contains("已有整改"), 5000));
        // The standard's row is found by its text in the standards list, and clicking its result
        // view opens the audit dialog, taken as the latest dialog.
        row(driver.view("recycler_standards"), "消防设施是否完好").findViewById(R.id.item_result_tv).performClick();
        Dialog audit = ShadowDialog.getLatestDialog();
        audit.findViewById(R.id.audit_fail).performClick();
        ((TextView) audit.findViewById(R.id.audit_reason_edit)).setText("灭火器过期");
        audit.findViewById(R.id.audit_sure).performClick();
        // The reason typed in the dialog must appear in the standards list once it is laid out
        // again.
        assertTrue(texts(laidOut(driver.view("recycler_standards"))).contains("灭火器过期"));

        driver.click("report_btn");
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.dump().contains("限期整改"), 5000));
        // Completing too early checks the required fields in order: first the deadline is refused,
        // then, once a deadline and content exist, the missing picture.
        driver.click("btn_complete");
        assertEquals("请选择整改期限", ShadowToast.getTextOfLatestToast());
        driver.click("choice_time_btn");
        // The positive button accepts the time the picker opened with.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        driver.settle(100);
        driver.type("rectify_content_tv", "更换过期灭火器");
        driver.click("btn_complete");
        assertEquals("图片不能为空", ShadowToast.getTextOfLatestToast());
        takePhoto();
        driver.click("btn_complete");
        assertTrue(driver.dump(), driver.waitUntil(() -> "整改单保存成功".equals(ShadowToast.getTextOfLatestToast()), 5000));

        // The title's right action is pressed twice: first to reach the screen listing the pending
        // rectification, then to upload it, after which the pending marker must be gone.
        driver.click("custom_title_right");
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.dump().contains("未完成(待上传)"), 5000));
        driver.click("custom_title_right");
        assertTrue(driver.dump(), driver.waitUntil(() -> "上传整改数据成功".equals(ShadowToast.getTextOfLatestToast())
                && !driver.dump().contains("待上传"), 5000));
        driver.back();

        // Back on the point screen, the explanation is typed and the point is saved, and saving
        // must return to the list.
        driver.type("explain_tv", "现场已检查");
        driver.click("save_btn");
        assertTrue(driver.dump(), driver.waitUntil(() -> "保存巡检数据成功".equals(ShadowToast.getTextOfLatestToast())
                && driver.current().getClass().getSimpleName().equals("RenovationInspectionListActivity"), 5000));

        // XJ-2026-001 is still on the in-progress page, with one of its points done.
        row(1, "XJ-2026-001").performClick();
        driver.settle(300);
        assertTrue(driver.dump(), driver.waitUntil(() -> texts(laidOut(driver.view("mRecyclerView"))).contains("已完成"), 5000));
        row(driver.view("mRecyclerView"), "阳光花园2-1-202").performClick();
        driver.settle(300);
        // On the second point, the title action opens the abnormal event list.
        driver.click("custom_title_right");
        assertTrue(driver.dump(), driver.waitUntil(() -> texts(laidOut(driver.view("mRecyclerView"))).contains("违规动火"), 5000));
        driver.click("new_inspection_abnormal_submit");
        // Submitting with no event picked is refused.
        assertEquals("请先选择异常事件", ShadowToast.getTextOfLatestToast());
        row(driver.view("mRecyclerView"), "违规动火").performClick();
        driver.click("new_inspection_abnormal_submit");
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.current().getClass().getSimpleName().equals("RenovationInspectionDetailActivity")
                && texts(laidOut(driver.view("mRecyclerView"))).contains("违规动火"), 5000));
        driver.back();

        // both points are done: the bill is finished on the server
        assertTrue(rows(2), driver.waitUntil(() -> rows(2).contains("XJ-2026-001"), 5000));
        row(2, "XJ-2026-001").performClick();
        driver.settle(300);
        // The finished bill's points must show a done point, an abnormal point and the event's
        // name.
        assertTrue(driver.dump(), driver.waitUntil(() -> {
            String points = texts(laidOut(driver.view("mRecyclerView")));
            return points.contains("已完成") && points.contains("异常") && points.contains("违规动火");
        }, 5000));
        driver.back();

        // The rectification reported during the inspection must also come back in the
        // rectification download, on that screen's first page.
        driver.start("RenovationRectifyListActivity");
        ViewPager rectifyPages = (ViewPager) driver.view("mViewPager");
        // getChildCount is checked first, so getChildAt(0) is never called before the pager has
        // added a page.
        assertTrue(driver.dump(), driver.waitUntil(() -> rectifyPages.getChildCount() > 0
                && texts(laidOut(rectifyPages.getChildAt(0).findViewById(R.id.mRecyclerView))).contains("ZX3101"), 5000));
    }

    /** End a missed inspection: the explanation is required; the bill is finished with its points missed. */
    @Test
    public void endMissedInspection() {
        assertTrue(rows(1), driver.waitUntil(() -> rows(1).contains("XJ-2026-004"), 5000));
        row(1, "XJ-2026-004").performClick();
        driver.settle(300);
        // The title action opens the missed-inspection form, which shows the project and the
        // building.
        driver.click("custom_title_right");
        assertTrue(driver.dump(), driver.dump().contains("阳光花园") && driver.dump().contains("5号楼"));
        // Saving without an explanation is refused.
        driver.click("save_btn");
        assertEquals("请输入巡检说明", ShadowToast.getTextOfLatestToast());
        driver.type("input_tv", "业主不在家，无法入户");
        driver.click("save_btn");
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.current().getClass().getSimpleName().equals("RenovationInspectionListActivity"), 5000));
        assertTrue(rows(2), driver.waitUntil(() -> rows(2).contains("XJ-2026-004"), 5000));
        row(2, "XJ-2026-004").performClick();
        driver.settle(300);
        // The finished bill's points show the missed state and the explanation, and no point is
        // left unfinished.
        assertTrue(driver.dump(), driver.waitUntil(() -> {
            String points = texts(laidOut(driver.view("mRecyclerView")));
            return points.contains("漏检") && points.contains("业主不在家，无法入户") && !points.contains("未完成");
        }, 5000));
    }

    private ViewPager pager() {
        return (ViewPager) driver.view("view_pager");
    }

    private View row(int pageIndex, String text) {
        return row(page(pageIndex), text);
    }

    /** Shows the page and answers its list (the pager's child whose layout position is the page). */
    private View page(int pageIndex) {
        ViewPager pager = pager();
        // Switches only when the page differs, without smooth scrolling, then settles so the
        // page's view exists.
        if (pager.getCurrentItem() != pageIndex) {
            pager.setCurrentItem(pageIndex, false);
            driver.settle(100);
        }
        // Measuring the pager fills in each child's layout params, so the page positions are
        // current before they are read.
        laidOut(pager);
        try {
            // ViewPager.LayoutParams keeps the page position in a non-public field that is read by
            // reflection. Child order need not follow page order, so children are matched by this
            // position instead of by index.
            java.lang.reflect.Field position = ViewPager.LayoutParams.class.getDeclaredField("position");
            position.setAccessible(true);
            for (int i = 0; i < pager.getChildCount(); i++) {
                if (position.getInt(pager.getChildAt(i).getLayoutParams()) == pageIndex) {
                    return pager.getChildAt(i);
                }
            }
        } catch (ReflectiveOperationException e) {
            // A missing or inaccessible field becomes an unchecked IllegalStateException.
            throw new IllegalStateException(e);
        }
        // Reached when no child holds that page, for example a page the pager has not created.
        throw new AssertionError("no page " + pageIndex);
    }

    /**
     * Returns the first direct child whose flattened text contains the text. The match is a
     * substring match, so "XJ-2026-00" would pick whichever of XJ-2026-001 to 005 comes first.
     * With no match, the error lists the whole list's text.
     */
    private View row(View list, String text) {
        ViewGroup group = (ViewGroup) laidOut(list);
        for (int i = 0; i < group.getChildCount(); i++) {
            if (texts(group.getChildAt(i)).contains(text)) {
                return group.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in " + texts(group));
    }

    /** Taps the add cell and answers the camera with a picture at the asked path. */
    private void takePhoto() throws Exception {
        // The picture list is laid out first, so its cells are placed before the add cell is
        // clicked.
        laidOut(driver.view("pic_list_view"));
        driver.click("add_new_picture");
        driver.answerCamera();
    }

    /**
     * Settles briefly, then returns the text of the whole page view, selecting the page first if
     * needed.
     */
    private String rows(int pageIndex) {
        driver.settle(50);
        return texts(laidOut(page(pageIndex)));
    }

    /**
     * Measures the view at an exact width of 1080 px and a height of at most 10000 px, then lays
     * it out at the measured size. A RecyclerView therefore binds rows filling up to 10000 px.
     * Returns the same view, so calls can be chained.
     */
    private static View laidOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    /**
     * Walks the tree depth-first, appending each TextView's text and a newline, with children
     * taken in order. Visibility is not checked, so hidden views count too. A row holding TextView
     * "A" and a LinearLayout containing TextView "B" gives "A\nB\n".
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
}
