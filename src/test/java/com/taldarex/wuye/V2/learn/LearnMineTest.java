/*
 * Drives the learning screens under the Mine tab: each test signs in, opens one activity by class
 * name, and asserts on the text that `LearnPointsTest.screen` returns after a layout pass. Exams
 * and evaluations are answered by ticking radio buttons in the latest dialog through `answer`,
 * then submitted, and the score text that comes back is checked. The remaining tests cover courses
 * and their records, questions and answers with a deletion, collections, followed lecturers and
 * local downloads. JUnit makes a new instance for each test method, so each test gets its own
 * `Driver`.
 */
package com.taldarex.wuye.V2.learn;

import static com.taldarex.wuye.V2.learn.LearnPointsTest.screen;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.taldarex.wuye.R;
import com.taldarex.wuye.V2.app.App;
import com.taldarex.wuye.config.FilePathConfig;
import com.taldarex.wuye.host.Driver;
import com.taldarex.wuye.host.Login;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The learning screens of the Mine tab, exams and evaluations included. */
@RunWith(RobolectricTestRunner.class)
public class LearnMineTest {
    private final Driver driver = new Driver();

    /**
     * Calls `Driver.server()` before `Login.withPresenter`, the order used wherever these tests
     * sign in.
     */
    private void login() {
        Driver.server();
        Login.withPresenter(driver, "13800000001", "123456");
    }

    @Test
    public void myCoursesAndLearningRecords() {
        login();
        driver.start("com.taldarex.wuye.V2.learn.activity.MineCourseActivity", "mineCourseType=课程");
        // Each step that loads a list is followed by `settle` before the screen text is read.
        driver.settle(500);
        String courses = screen(driver);
        assertTrue(courses, courses.contains("消防安全") && courses.contains("已学完"));
        driver.click("record_tab");
        driver.settle(500);
        String records = screen(driver);
        // The match needs two spaces between the status and the time, so any change in how the
        // record row joins them fails here.
        assertTrue(records, records.contains("已学完  2026-12-02 10:00:00"));
    }

    /** Ticks the option with that text on the open exam paper (a RadioButton has no click listener). */
    private static void answer(String option) {
        // Searches only the most recent dialog, so the exam paper must be the latest dialog shown
        // when this runs.
        ViewGroup questions = ShadowDialog.getLatestDialog().findViewById(R.id.question_layout);
        for (int i = 0; i < questions.getChildCount(); i++) {
            // Only `RadioGroup` children are scanned; other children of the question layout are
            // skipped.
            if (questions.getChildAt(i) instanceof RadioGroup) {
                RadioGroup group = (RadioGroup) questions.getChildAt(i);
                for (int j = 0; j < group.getChildCount(); j++) {
                    RadioButton button = (RadioButton) group.getChildAt(j);
                    // Matching is by exact text, so an option no button carries changes nothing
                    // and does not fail, and the same text in two groups checks both.
                    if (option.equals(button.getText().toString())) {
                        button.setChecked(true);
                    }
                }
            }
        }
    }

    @Test
    public void takingAnExamSubmitsTheScoreOfTheAnswers() {
        login();
        driver.start("com.taldarex.wuye.V2.learn.activity.ExamListActivity");
        driver.settle(500);
        assertTrue(screen(driver), screen(driver).contains("消防安全考试"));
        driver.item("mRecyclerView", 0);
        driver.click("exam_submit_btn");
        // Submitting with nothing ticked must stop at question 1 with a toast, and no settle is
        // needed because the check happens on the click.
        assertTrue(ShadowToast.getTextOfLatestToast(), "请回答第1题".equals(ShadowToast.getTextOfLatestToast()));
        // The asserted score of 50 below follows from these two picks; changing either option
        // changes the expected score.
        answer("绿区");
        answer("110");
        driver.click("exam_submit_btn");
        driver.settle(500);
        String screen = screen(driver);
        assertTrue(screen, screen.contains("交卷成功，得分50") && screen.contains("已完成  50分"));
    }

    @Test
    public void takingAnEvaluationAfterItsDetail() {
        login();
        driver.start("com.taldarex.wuye.V2.learn.activity.ExamListActivity");
        driver.click("evaluation_tab");
        driver.settle(500);
        // The exam's title must be absent, which shows the evaluation tab replaces the list rather
        // than adding to it.
        assertTrue(screen(driver), screen(driver).contains("客服礼仪测评") && !screen(driver).contains("消防安全考试"));
        driver.item("mRecyclerView", 0);
        driver.settle(500);
        // Opening an evaluation first shows its detail (question count, total and pass mark); the
        // paper opens only after the start text is clicked.
        assertTrue(driver.dump(), driver.dump().contains("共2题，总分100，及格60分"));
        driver.clickText("开始测评");
        driver.settle(500);
        answer("三声");
        answer("转给同事");
        driver.click("exam_submit_btn");
        driver.settle(500);
        String screen = screen(driver);
        assertTrue(screen, screen.contains("交卷成功，得分40") && screen.contains("已完成  40分"));
    }

    @Test
    public void myQuestionsAnswersAndAdoptedAnswersAndDeletingAQuestion() {
        Driver.server();
        Login.withPresenter(driver, "13800000003", "654321");
        driver.start("com.taldarex.wuye.V2.learn.activity.MineQuestionAnswerActivity");
        driver.settle(500);
        // The first call's result is discarded; only its layout pass is wanted before the text
        // that is asserted.
        screen(driver);
        String screen = screen(driver);
        assertTrue(screen, screen.contains("小区停车如何管理？") && screen.contains("外来车辆登记后停入临时车位。（已采纳）"));
        driver.click("delete_tv");
        driver.click("two_button_dialog_sure");
        driver.settle(500);
        screen = screen(driver);
        // After the deletion the reply count text must be gone from the list.
        assertTrue(screen, screen.contains("删除成功") && !screen.contains("1个回答"));
        // Reopens the screen so the deletion is checked against freshly loaded data rather than
        // the list that was edited in place.
        driver.start("com.taldarex.wuye.V2.learn.activity.MineQuestionAnswerActivity");
        driver.settle(500);
        screen(driver);
        assertFalse(screen(driver), screen(driver).contains("外来车辆登记后停入临时车位。"));
    }

    @Test
    public void myCollectedCoursesAndQuestions() {
        login();
        driver.start("com.taldarex.wuye.V2.learn.activity.MineCollectionActivity");
        driver.settle(500);
        screen(driver);
        String screen = screen(driver);
        assertTrue(screen, screen.contains("电梯应急处置") && screen.contains("水管爆裂怎么处理？"));
    }

    @Test
    public void lecturersIFollowAndUnfollowing() {
        login();
        driver.start("com.taldarex.wuye.V2.learn.activity.MineAttentionActivity");
        driver.settle(500);
        assertTrue(screen(driver), screen(driver).contains("王老师"));
        driver.click("concern_tv");
        driver.settle(500);
        assertFalse(screen(driver), screen(driver).contains("王老师"));
    }

    @Test
    public void myDownloadsListAndDeleteLocalFiles() throws Exception {
        login();
        File file = new File(FilePathConfig.getDocumentFileDir(App.getMyApplication()), "消防安全.pdf");
        // The file is written before the activity starts so its list includes it; 2048 zero bytes
        // are expected to show as 2KB.
        Files.write(file.toPath(), new byte[2048]);
        driver.start("com.taldarex.wuye.V2.learn.activity.MineDownloadActivity");
        assertTrue(screen(driver), screen(driver).contains("消防安全.pdf") && screen(driver).contains("2KB"));
        driver.click("delete_tv");
        // Deleting a row must also remove the file from disk, not just the list entry.
        assertFalse(file.exists());
        assertFalse(screen(driver), screen(driver).contains("消防安全.pdf"));
    }
}
