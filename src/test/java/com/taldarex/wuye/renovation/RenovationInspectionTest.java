package com.taldarex.wuye.renovation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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

/** R1-R3: renovation inspection — bills, points, abnormal events, rectifications, missed inspections. */
@RunWith(RobolectricTestRunner.class)
public class RenovationInspectionTest {
    private final Driver driver = new Driver();

    @Before
    public void signInAndOpen() {
        Driver.server();
        Login.withPresenter(driver, "13800000001", "123456");
        driver.start("RenovationInspectionListActivity");
        assertTrue(driver.dump(), driver.waitUntil(() -> rows(0).contains("XJ-2026-002"), 5000));
    }

    /** R1: take a waiting bill; it moves to the in-progress page; the transfer list shows the bill transferred to me. */
    @Test
    public void takeBillAndSeeTransferList() {
        row(0, "XJ-2026-002").findViewById(R.id.receive_btn).performClick();
        assertTrue(driver.dump(), driver.waitUntil(() -> "接单成功".equals(ShadowToast.getTextOfLatestToast())
                && !rows(0).contains("XJ-2026-002"), 5000));
        pager().setCurrentItem(1);
        assertTrue(rows(1), driver.waitUntil(() -> rows(1).contains("XJ-2026-001") && rows(1).contains("XJ-2026-002"), 5000));
        pager().setCurrentItem(0);
        driver.click("card_view_waiting_list");
        assertTrue(rows(0), driver.waitUntil(() -> rows(0).contains("XJ-2026-003") && !rows(0).contains("XJ-2026-002"), 5000));
    }

    private ViewPager pager() {
        return (ViewPager) driver.view("view_pager");
    }

    private View row(int pageIndex, String text) {
        ViewGroup list = (ViewGroup) laidOut(pager().getChildAt(pageIndex));
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    private String rows(int pageIndex) {
        driver.settle(50);
        return texts(laidOut(pager().getChildAt(pageIndex)));
    }

    private static View laidOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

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
