/*
 * Walks a special-work permit through its states after Driver.server() and a sign-in. An empty
 * form is refused, and a filled one is listed as awaiting approval. A rejection without an opinion
 * is refused, and then approval succeeds. Editing the seeded approved permit sends it back to
 * awaiting approval under its new content. Row states are read by the private state helper, which
 * borrows AccidentTest.screen for layout.
 */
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

/** Apply for a special-work permit, approve it (a rejection needs an opinion), change a permit. */
@RunWith(RobolectricTestRunner.class)
public class SpecialWorkTest {

    @Test
    public void applyApproveAndChange() {
        Driver d = new Driver();
        Driver.server();
        assertTrue(Login.withPresenter(d, "13800000001", "123456").startsWith("signed in"));
        d.start("SpecialWorkActivity");
        // The seeded approved row, a filled safety-duty spinner and the approver text must all be
        // present before submitting, so the validation toast comes from a loaded form.
        assertTrue(d.waitUntil(() -> "已通过".equals(state(d, "外墙清洗")), 5000));
        assertTrue(d.waitUntil(() -> ((Spinner) d.view("safety_duty_spinner")).getCount() > 0
                && ((TextView) d.view("approvers_tv")).getText().toString().equals("李四"), 5000));
        d.click("submit_btn");
        assertEquals("请填写作业内容", ShadowToast.getTextOfLatestToast());

        // apply: the new permit waits for approval
        d.type("work_detail_et", "地下车库管道焊接");
        d.type("work_reason_et", "消防管道漏水");
        d.type("guardian_et", "李四");
        d.type("principal_et", "张三");
        d.click("submit_btn");
        assertTrue(d.waitUntil(() -> "待审批".equals(state(d, "地下车库管道焊接")), 5000));
        assertEquals("新增成功", ShadowToast.getTextOfLatestToast());

        // approve: a rejection without an opinion sends nothing; approval changes the state
        d.clickText("地下车库管道焊接");
        assertTrue(d.waitUntil(() -> d.dump().contains("消防管道漏水"), 5000));
        // The rejection toast is checked before any opinion is typed, and the same opinion field
        // then carries the text for the approval.
        d.clickText("驳回");
        assertEquals("驳回请填写审批意见", ShadowToast.getTextOfLatestToast());
        d.type("opinion_et", "同意，注意防火");
        d.clickText("通过");
        assertTrue(d.waitUntil(() -> "已通过".equals(state(d, "地下车库管道焊接")), 5000));

        // change the seeded permit: it goes back to approval with its new content
        d.clickText("外墙清洗");
        assertTrue(d.waitUntil(() -> d.dump().contains("年度保洁"), 5000));
        d.clickText("修改");
        // Pressing edit must prefill the form from the permit. Only the work content is retyped,
        // so the other fields are sent as they were loaded.
        assertEquals("王五", ((TextView) d.view("principal_et")).getText().toString());
        d.type("work_detail_et", "外墙清洗东立面");
        d.click("submit_btn");
        assertTrue(d.waitUntil(() -> "待审批".equals(state(d, "外墙清洗东立面")), 5000));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // No row shows the old content any more, so the edit replaced the permit's row rather than
        // adding a second one.
        assertEquals(null, state(d, "外墙清洗"));
    }

    /** The state text of the row showing that work content. */
    private static String state(Driver d, String detail) {
        // The window is laid out first so that the adapter's rows are attached. Only attached
        // children are scanned, and a row that was never laid out reads as absent, giving null.
        AccidentTest.screen(d);
        RecyclerView list = (RecyclerView) d.view("special_work_list");
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView content = row.findViewById(R.id.work_detail_tv);
            if (content != null && detail.contentEquals(content.getText())) {
                return ((TextView) row.findViewById(R.id.work_state_tv)).getText().toString();
            }
        }
        return null;
    }
}
