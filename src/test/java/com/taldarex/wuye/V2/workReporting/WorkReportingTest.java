/*
 * Drives the work report screens through Driver. A report with only a position is refused with a
 * toast. A filled report shows up in the list as in progress, and opening, editing and submitting
 * it marks it submitted with an end time. Every list check goes through field, which lays out the
 * RecyclerView by hand and finds a row by its work content text, so each call reads the list as it
 * is at that moment.
 */
package com.taldarex.wuye.V2.workReporting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldarex.wuye.R;
import com.taldarex.wuye.host.Driver;
import com.taldarex.wuye.host.Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Write a work report, see it listed, open it and submit it; a report needs its content. */
@RunWith(RobolectricTestRunner.class)
public class WorkReportingTest {

    @Test
    public void writeListAndSubmit() {
        Driver d = new Driver();
        Driver.server();
        assertTrue(Login.withPresenter(d, "13800000001", "123456").startsWith("signed in"));
        d.start("WorkReportingListActivity");
        d.click("add_report_tv");

        d.type("work_position_et", "阳光花园5号楼");
        d.click("report_submit_tv");
        // Only the position is filled so far, so submit stops at the content check.
        assertEquals("请填写工作内容", ShadowToast.getTextOfLatestToast());

        d.type("work_content_et", "更换5号楼楼道灯");
        d.click("report_submit_tv");
        // The row is polled for up to 5000 ms because it appears only after the submit completes;
        // field returns null until then, and equals on null just keeps the wait going.
        assertTrue(d.waitUntil(() -> "进行中".equals(field(d, "更换5号楼楼道灯", R.id.state_tv)), 5000));
        assertEquals("张三的工作上报", field(d, "更换5号楼楼道灯", R.id.title_tv));
        assertEquals("阳光花园5号楼", field(d, "更换5号楼楼道灯", R.id.location_tv));

        d.clickText("更换5号楼楼道灯");
        assertTrue(d.waitUntil(() -> d.dump().contains("张三的工作上报"), 5000));
        d.type("work_content_et", "更换5号楼楼道灯12盏");
        d.type("memo_et", "旧灯已回收");
        d.click("report_submit_tv");
        assertTrue(d.waitUntil(() -> d.dump().contains("已提交") && d.dump().contains("旧灯已回收"), 5000));
        // Once submitted, the detail hides the submit layout.
        assertEquals(View.GONE, d.view("submit_layout").getVisibility());

        d.back();
        // The row is now found by the edited content, which shows that the edit was saved along
        // with the state.
        assertTrue(d.waitUntil(() -> "已提交".equals(field(d, "更换5号楼楼道灯12盏", R.id.state_tv)), 5000));
        assertTrue(field(d, "更换5号楼楼道灯12盏", R.id.end_time_tv).length() > 0);
    }

    /** A text of the list row whose work content is content. */
    private static String field(Driver d, String content, int id) {
        RecyclerView list = (RecyclerView) d.view("report_list");
        if (list == null) {
            return null;
        }
        // A RecyclerView only creates child rows during layout, so it is measured and laid out by
        // hand: exactly 1080 wide and at most 5000 high. Rows that would fall below that height
        // are not bound and cannot be found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView tv = row.findViewById(R.id.work_content_tv);
            // Rows without a work_content_tv are skipped; contentEquals compares directly against
            // the TextView's CharSequence.
            if (tv != null && content.contentEquals(tv.getText())) {
                return ((TextView) row.findViewById(id)).getText().toString();
            }
        }
        return null;
    }
}
