/*
 * Raises a QPI rectification from a check standard's detail. Submission is refused in order: first
 * without a problem type, then without a person to punish. After a successful submit, the test
 * goes back, enters the rectification list and polls the unconfirmed recycler's adapter data for a
 * row matching the description, standard and type. It then clicks that row's detail button and
 * checks that the detail shows the description with the two-button bar gone.
 */
package com.taldarex.wuye.sas.quality;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.taldarex.wuye.sas.quality.bean.QualityChange;

import com.taldarex.wuye.host.Driver;
import com.taldarex.wuye.host.Login;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Open a check standard and raise a QPI rectification from it; it waits for confirmation, its 详情 read only. */
@RunWith(RobolectricTestRunner.class)
public class QualityStandardRectifyTest {
    private final Driver driver = new Driver();

    @Before
    public void signIn() {
        Driver.server();
        Login.withPresenter(driver, "13800000001", "123456");
    }

    @Test
    public void raiseARectificationFromAStandard() {
        driver.start("QualityHomePageActivity");
        driver.click("ll_check_standard");
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.dump().contains("大堂地面清洁"), 5000));
        driver.clickText("大堂地面清洁");
        assertEquals("QualityStandardDetailActivity", driver.current().getClass().getSimpleName());
        // The standard's detail shows its scoring rule before check_btn_change starts the
        // rectification.
        assertTrue(driver.dump(), driver.dump().contains("每处扣1分"));
        driver.click("check_btn_change");
        assertEquals("QualityQPIRectifyCheckActivity", driver.current().getClass().getSimpleName());

        driver.click("tv_bottom_right");
        assertEquals("问题类别不能为空", ShadowToast.getTextOfLatestToast());
        driver.click("tv_quality_change_type");
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.dump().contains("卫生不达标"), 5000));
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        driver.settle(300);
        driver.click("tv_bottom_right");
        // With a type chosen, the next refusal is for the missing person to punish, so the checks
        // run type first.
        assertEquals("请选择扣罚人", ShadowToast.getTextOfLatestToast());
        driver.click("tv_quality_change_punish_person");
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.dump().contains("孙八"), 5000));
        driver.item("recycler_roles", 1);
        driver.click("custom_title_right");
        assertEquals("孙八", ((TextView) driver.view("tv_quality_change_punish_person")).getText().toString());
        driver.type("et_quality_change_punish_score", "2");
        driver.view("rb_quality_change_no").performClick();
        driver.type("ed_quality_change_description", "大堂地面有污渍");
        driver.click("tv_bottom_right");
        // A successful submit both toasts and returns to the standard's detail, and the wait needs
        // both at once.
        assertTrue(driver.dump(), driver.waitUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast())
                && "QualityStandardDetailActivity".equals(driver.current().getClass().getSimpleName()), 5000));

        // Two backs leave the detail and the standard list, so that ll_quality_change can be
        // clicked.
        driver.back();
        driver.back();
        driver.click("ll_quality_change");
        RecyclerView unconfirmed = (RecyclerView) driver.view("quality_unconfirm_recycler");
        // The adapter data is polled instead of the dump, and every element is cast to
        // QualityChange; an element of another type would throw during the wait.
        assertTrue(driver.dump(), driver.waitUntil(() -> ((BaseQuickAdapter<?, ?>) unconfirmed.getAdapter()).getData().stream()
                .anyMatch(c -> "大堂地面有污渍".equals(((QualityChange) c).getCheckCondition())
                        && "大堂地面清洁".equals(((QualityChange) c).getCheckName())
                        && "卫生不达标".equals(((QualityChange) c).getProblemName())), 5000));

        // 详情 opens the raised bill (by the billId it was stored with) read only, without 提交
        java.util.List<?> rows = ((BaseQuickAdapter<?, ?>) unconfirmed.getAdapter()).getData();
        // Finds the row's position by its description. The loop relies on the wait above having
        // found that row; without it, get would run past the end.
        int row = 0;
        while (!"大堂地面有污渍".equals(((QualityChange) rows.get(row)).getCheckCondition())) row++;
        // The row is scrolled into view and settled first, since findViewHolderForAdapterPosition
        // returns null for a position with no laid-out holder.
        unconfirmed.scrollToPosition(row);
        driver.settle(300);
        unconfirmed.findViewHolderForAdapterPosition(row).itemView.findViewById(com.taldarex.wuye.R.id.btn_rectify_detail).performClick();
        driver.settle(300);
        assertEquals("QualityOnLIneRectify", driver.current().getClass().getSimpleName());
        assertTrue(driver.dump(), driver.dump().contains("大堂地面有污渍"));
        // ll_two_button_layout being GONE is what shows the detail as read only.
        assertEquals(android.view.View.GONE, driver.view("ll_two_button_layout").getVisibility());
    }
}
