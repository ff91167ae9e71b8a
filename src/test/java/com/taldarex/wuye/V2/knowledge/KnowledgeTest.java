/*
 * Two knowledge-base tests, each with its own Driver, after Driver.server() and a sign-in. One
 * waits for the full list of two entries, searches to narrow it to one, and opens it on the detail
 * screen. The other opens the category list and checks its entries and its title.
 */
package com.taldarex.wuye.V2.knowledge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.taldarex.wuye.host.Driver;
import com.taldarex.wuye.host.Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Search the knowledge base and read an entry; browse its categories. */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeTest {

    @Test
    public void searchAndRead() {
        Driver d = new Driver();
        Driver.server();
        assertTrue(Login.withPresenter(d, "13800000001", "123456").startsWith("signed in"));
        d.start("KnowledgeActivity");
        // Counting the adapter's data instead of attached rows keeps the waits independent of
        // layout.
        assertTrue(d.waitUntil(() -> count(d) == 2, 5000));

        d.type("et_search_knowledge", "噪音");
        d.click("tv_search_knowledge");
        // One result left, with the non-matching entry absent from the dump, shows that the search
        // was applied on the server.
        assertTrue(d.waitUntil(() -> count(d) == 1, 5000));
        assertTrue(d.dump().contains("业主投诉噪音如何回复"));
        assertFalse(d.dump().contains("电梯困人如何处置"));

        d.item("recycler_knowledge", 0);
        assertTrue(d.waitUntil(() -> d.dump().contains("两小时内回复业主"), 5000));
        assertTrue(d.dump().contains("客户服务"));
        assertEquals("KnowledgeDetailActivity", d.current().getClass().getSimpleName());
    }

    @Test
    public void categories() {
        Driver d = new Driver();
        Driver.server();
        assertTrue(Login.withPresenter(d, "13800000001", "123456").startsWith("signed in"));
        d.start("KnowledgeActivity");
        d.click("tv_knowledge_type");
        assertTrue(d.waitUntil(() -> d.dump().contains("设备维修") && d.dump().contains("客户服务"), 5000));
        // The title is compared only when the view is a TextView; otherwise null is compared, and
        // the assertion fails.
        assertEquals("知识库类别", d.view("taldarex_title") instanceof android.widget.TextView
                ? ((android.widget.TextView) d.view("taldarex_title")).getText().toString() : null);
    }

    private static int count(Driver d) {
        RecyclerView list = (RecyclerView) d.view("recycler_knowledge");
        // Returns -1 while no adapter is attached, so waits for 2 or 1 keep polling instead of
        // failing. Once an adapter is set, it must be a BaseQuickAdapter for the cast.
        return list.getAdapter() == null ? -1 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }
}
