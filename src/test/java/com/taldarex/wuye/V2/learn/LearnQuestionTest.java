/*
 * Exercises a question's detail screen as two accounts. One account loads question 7002, checks
 * that an empty reply is refused, posts a reply, likes and collects it, and deletes it. The other
 * loads question 7001, replies, and adopts the reply. Both tests read state only through the
 * laid-out screen text.
 */
package com.taldarex.wuye.V2.learn;

import static com.taldarex.wuye.V2.learn.LearnPointsTest.screen;
import static org.junit.Assert.assertTrue;

import com.taldarex.wuye.host.Driver;
import com.taldarex.wuye.host.Login;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Reading a question with its replies; replying, liking, collecting, deleting a reply; adopting as the asker. */
@RunWith(RobolectricTestRunner.class)
public class LearnQuestionTest {
    private final Driver driver = new Driver();

    @Test
    public void replyLikeCollectAndDeleteOnAQuestion() {
        Driver.server();
        Login.withPresenter(driver, "13800000003", "654321");
        driver.start("com.taldarex.wuye.V2.learn.activity.QuestionDetailActivity", "issueId=7002");
        driver.settle(500);
        String screen = screen(driver);
        assertTrue(screen, screen.contains("水管爆裂怎么处理？") && screen.contains("先关闭总阀门，再通知维修。") && screen.contains("已采纳"));
        driver.click("tvSendComment");
        driver.click("comment_send_btn");
        // With the text box empty, sending must show the prompt, and no settle is needed because
        // the check happens on the click.
        assertTrue(screen(driver), screen(driver).contains("请输入回答内容"));
        driver.type("comment_et", "关闭阀门后排水。");
        driver.click("comment_send_btn");
        driver.settle(500);
        screen = screen(driver);
        assertTrue(screen, screen.contains("添加评论成功") && screen.contains("关闭阀门后排水。") && screen.contains("王五"));
        driver.click("ll_like");
        driver.click("collection_layout");
        driver.settle(500);
        screen = screen(driver);
        // One like is expected to make the count read 3.
        assertTrue(screen, screen.contains("已赞 3") && screen.contains("已收藏"));
        driver.click("comment_delete_tv");
        // Polls for up to 3000 ms until the reply text disappears, instead of a fixed settle.
        driver.waitUntil(() -> !screen(driver).contains("关闭阀门后排水。"), 3000);
        screen = screen(driver);
        assertTrue(screen, screen.contains("删除评论成功") && !screen.contains("关闭阀门后排水。"));
    }

    @Test
    public void theAskerAdoptsAReply() {
        Driver.server();
        Login.withPresenter(driver, "13800000001", "123456");
        driver.start("com.taldarex.wuye.V2.learn.activity.QuestionDetailActivity", "issueId=7001");
        driver.settle(500);
        driver.click("tvSendComment");
        driver.type("comment_et", "按下警铃，安抚乘客，通知维保单位。");
        driver.click("comment_send_btn");
        driver.settle(500);
        // The adopt action is expected on the new reply because this account is the asker of
        // question 7001, as the test name states.
        assertTrue(screen(driver), screen(driver).contains("采纳"));
        driver.click("comment_adopt_tv");
        driver.settle(500);
        assertTrue(screen(driver), screen(driver).contains("已采纳"));
    }
}
