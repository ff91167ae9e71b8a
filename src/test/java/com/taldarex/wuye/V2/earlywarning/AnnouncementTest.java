package com.taldarex.wuye.V2.earlywarning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldarex.wuye.V2.earlywarning.activity.AnnouncementDetailsActivity;
import com.taldarex.wuye.host.Driver;
import com.taldarex.wuye.host.Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** Read company announcements, comment, delete my comment by long press. */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementTest {

    @Test
    public void readCommentAndDeleteComment() {
        Driver d = new Driver();
        Driver.server();
        assertTrue(Login.withPresenter(d, "13800000001", "123456").startsWith("signed in"));
        d.start("AnnouncementListActivity");
        assertTrue(d.waitUntil(() -> screen(d).contains("消防安全检查通知"), 5000));

        d.item("mRecyclerView", 1);
        assertTrue(d.current() instanceof AnnouncementDetailsActivity);
        pageFinished(d);
        assertTrue(d.waitUntil(() -> screen(d).contains("收到"), 5000));
        assertEquals("消防安全检查通知", ((TextView) d.view("title_tv")).getText().toString());

        // a comment left empty is not sent; a typed one is stored and listed
        d.click("input_comment_tv");
        d.click("key_map_send");
        assertEquals("请输入评论", ShadowToast.getTextOfLatestToast());
        assertEquals(1, comments(d).getAdapter().getItemCount() - 1);
        d.type("key_map_input", "已安排人员配合检查");
        d.click("key_map_send");
        assertTrue(d.waitUntil(() -> screen(d).contains("已安排人员配合检查"), 5000));
        assertEquals(2, comments(d).getAdapter().getItemCount() - 1);

        // long press on my comment (row 2 after the header) and confirm the delete
        RecyclerView list = comments(d);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(2).itemView.performLongClick();
        d.click("two_button_dialog_sure");
        assertTrue(d.waitUntil(() -> !screen(d).contains("已安排人员配合检查"), 5000));
        assertEquals(1, comments(d).getAdapter().getItemCount() - 1);

        // the screen turned while the comment box is open is made again
        d.click("input_comment_tv");
        d.controller().recreate();
        assertTrue(d.current() instanceof AnnouncementDetailsActivity);
    }

    /** The screen's texts after a layout pass, so that list rows exist. */
    static String screen(Driver d) {
        View root = d.current().getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        return d.dump();
    }

    /** The WebView reports the notice page rendered (Robolectric's WebView renders nothing itself). */
    static void pageFinished(Driver d) {
        WebView web = (WebView) d.view("mWebView");
        d.waitUntil(() -> Shadows.shadowOf(web).getLastLoadDataWithBaseURL() != null
                || Shadows.shadowOf(web).getLastLoadedUrl() != null, 5000);
        Shadows.shadowOf(web).getWebViewClient().onPageFinished(web, "about:blank");
    }

    private static RecyclerView comments(Driver d) {
        return (RecyclerView) d.view("comment_list");
    }
}
