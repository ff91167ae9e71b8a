/*
 * Signs in, opens MyVisitorListActivity and expects exactly one visitor row, belonging to the
 * signed-in user; a visitor seeded for someone else must not appear. Opening the row shows the
 * visitor's details with the staff name field hidden.
 */
package com.taldarex.wuye.V2.visitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.taldarex.wuye.host.Driver;
import com.taldarex.wuye.host.Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My visitors are those who came to see me; a row opens the visitor's detail. */
@RunWith(RobolectricTestRunner.class)
public class MyVisitorTest {

    @Test
    public void myVisitorsAndDetail() {
        Driver d = new Driver();
        Driver.server();
        assertTrue(Login.withPresenter(d, "13800000001", "123456").startsWith("signed in"));
        d.start("MyVisitorListActivity");
        // The adapter's data is polled instead of the screen text, so the count is right even
        // before rows are drawn.
        assertTrue(d.waitUntil(() -> {
            RecyclerView list = (RecyclerView) d.view("recyclerView");
            return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1;
        }, 5000));
        assertTrue(d.dump().contains("刘洋"));
        assertFalse(d.dump().contains("陈静"));

        d.item("recyclerView", 0);
        assertTrue(d.waitUntil(() -> d.dump().contains("13900001111"), 5000));
        assertTrue(d.dump().contains("送快递"));
        // The staff name is GONE, not just invisible, in a detail opened from this list.
        assertEquals(View.GONE, d.view("staff_name_tv").getVisibility());
    }
}
