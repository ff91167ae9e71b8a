package com.taldarex.wuye.V3.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.taldarex.wuye.host.Driver;
import com.taldarex.wuye.host.Login;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** K1-K4: check records, their contents and problems, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class CheckRecordTest {
    private final Driver driver = new Driver();

    @Before
    public void signIn() {
        Driver.server();
        Login.withPresenter(driver, "13800000001", "123456");
    }

    private String text(String id) {
        return ((TextView) driver.view(id)).getText().toString();
    }

    /** K4: the problems of a content item, and one problem's detail. */
    @Test
    public void problemListOpensTheProblemsDetail() {
        driver.start("CheckProblemListActivity", "checkRecordContentId=1313");
        assertTrue(driver.waitUntil(() -> driver.dump().contains("WT202611001"), 5000));
        driver.item("recyclerView", 0);
        assertTrue(driver.waitUntil(() -> driver.dump().contains("草坪局部枯黄"), 5000));
        assertEquals("低风险", text("state_tv"));
        assertEquals("1栋东侧草坪", text("location_detail_tv"));
    }
}
