/*
 * After Driver.server() and a sign-in, waits for the unfiltered plan list. It then narrows the
 * list with the project and type spinners and the query button, and checks which plans remain.
 * Finally it opens the first row and waits for the plan body. The private screen helper lays the
 * window out before every dump, so list rows are built before their text is read.
 */
package com.taldarex.wuye.V2.ehs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Spinner;

import com.taldarex.wuye.host.Driver;
import com.taldarex.wuye.host.Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Look up contingency plans by project and accident type, read one. */
@RunWith(RobolectricTestRunner.class)
public class ContingencyPlanTest {

    @Test
    public void filtersByProjectAndTypeAndShowsThePlan() {
        Driver d = new Driver();
        Driver.server();
        assertTrue(Login.withPresenter(d, "13800000001", "123456").startsWith("signed in"));
        d.start("ContingencyPlanActivity");
        assertTrue(d.waitUntil(() -> screen(d).contains("滨江大厦火灾应急预案"), 5000));

        // 阳光花园 + 火灾: only that project's fire plan is left
        ((Spinner) d.view("project_spinner")).setSelection(1);
        ((Spinner) d.view("type_spinner")).setSelection(1);
        d.click("query_btn");
        // Waiting for the other project's plan to disappear shows that the filtered reply has
        // replaced the list; checking for the kept plan alone could pass on the old list.
        assertTrue(d.waitUntil(() -> !screen(d).contains("滨江大厦火灾应急预案"), 5000));
        String s = screen(d);
        assertTrue(s.contains("阳光花园火灾应急预案"));
        assertFalse(s.contains("阳光花园电梯困人预案"));

        d.item("plan_list", 0);
        assertTrue(d.waitUntil(() -> d.dump().contains("立即报警，组织疏散，切断电源。"), 5000));
    }

    /**
     * Measures the decor view at exactly 1080 wide and at most 10000 tall, then lays it out at
     * that size, so rows far down the list exist before dump reads the text.
     */
    private static String screen(Driver d) {
        View root = d.current().getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        return d.dump();
    }
}
