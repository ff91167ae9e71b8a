package com.taldarex.wuye.V2.ehs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldarex.wuye.R;

import com.taldarex.wuye.host.Driver;
import com.taldarex.wuye.host.Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Report an accident, see it listed, open it and close it with a reform measure and reason. */
@RunWith(RobolectricTestRunner.class)
public class AccidentTest {

    @Test
    public void reportListAndClose() {
        Driver d = new Driver();
        Driver.server();
        assertTrue(Login.withPresenter(d, "13800000001", "123456").startsWith("signed in"));
        d.start("AccidentActivity");
        assertTrue(d.waitUntil(() -> screen(d).contains("阳光花园3号楼配电间"), 5000));

        // the place left empty: nothing is sent
        d.waitUntil(() -> ((Spinner) d.view("type_spinner")).getCount() > 0, 5000);
        d.click("submit_btn");
        assertEquals("请填写事故地点", ShadowToast.getTextOfLatestToast());

        ((Spinner) d.view("type_spinner")).setSelection(2);
        d.type("address_et", "滨江大厦2号电梯");
        d.type("pass_et", "电梯停在5楼，两人被困");
        d.click("submit_btn");
        // the typed address stays in its field, so wait for the list row itself
        assertTrue(d.waitUntil(() -> "未完成".equals(state(d, "滨江大厦2号电梯")), 5000));

        // open it: finishing needs both fields, then the row shows it closed
        d.clickText("滨江大厦2号电梯");
        assertTrue(d.waitUntil(() -> d.dump().contains("电梯停在5楼，两人被困"), 5000));
        d.type("reform_et", "加强电梯维保");
        d.type("reason_et", "门机故障");
        d.clickText("完成");
        assertTrue(d.waitUntil(() -> "已完成".equals(state(d, "滨江大厦2号电梯")), 5000));
        assertEquals("事件完成", ShadowToast.getTextOfLatestToast());
    }

    /** The state text of the row showing that address. */
    static String state(Driver d, String address) {
        screen(d);
        RecyclerView list = (RecyclerView) d.view("accident_list");
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView place = row.findViewById(R.id.accident_address_tv);
            if (place != null && address.contentEquals(place.getText())) {
                return ((TextView) row.findViewById(R.id.accident_state_tv)).getText().toString();
            }
        }
        return null;
    }

    static String screen(Driver d) {
        View root = d.current().getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        return d.dump();
    }
}
