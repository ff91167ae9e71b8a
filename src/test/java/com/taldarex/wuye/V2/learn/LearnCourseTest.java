/*
 * Checks course learning after Driver.server() and sign-ins, reading screens through
 * LearnPointsTest.screen. The package test first signs in as a user whose company has no paid
 * courses, expecting a refusal and no entry in My Courses. It then signs in as another user on the
 * same Driver and expects the course to be joined and shown as in progress. The other test opens a
 * course detail by id, checks chapters and comments, opens a chapter, and completes the course
 * twice to see the reward and then the already-done message.
 */
package com.taldarex.wuye.V2.learn;

import static com.taldarex.wuye.V2.learn.LearnPointsTest.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.taldarex.wuye.host.Driver;
import com.taldarex.wuye.host.Login;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Taking a course (with its comments), course packages, the tenant's paid status gating a package's courses. */
@RunWith(RobolectricTestRunner.class)
public class LearnCourseTest {
    private final Driver driver = new Driver();

    @Test
    public void searchAPackageAndStartLearningOneOfItsCoursesOnlyInAPaidCompany() {
        Driver.server();
        Login.withPresenter(driver, "13800000003", "654321");
        startLearningTheElevatorCourseOfAPackage();
        assertEquals("企业未开通付费课程，无法学习", ShadowToast.getTextOfLatestToast());
        // The refusal leaves a dialog showing, and it is dismissed before My Courses is started.
        ShadowDialog.getLatestDialog().dismiss();
        driver.start("com.taldarex.wuye.V2.learn.activity.MineCourseActivity", "mineCourseType=课程");
        driver.settle(500);
        assertFalse(screen(driver), screen(driver).contains("电梯应急处置"));

        // Only the account changes between the two attempts, so the different toast and list come
        // from the user's company, not from the course.
        Login.withPresenter(driver, "13800000001", "123456");
        startLearningTheElevatorCourseOfAPackage();
        assertEquals("已加入学习", ShadowToast.getTextOfLatestToast());
        driver.start("com.taldarex.wuye.V2.learn.activity.MineCourseActivity", "mineCourseType=课程");
        driver.settle(500);
        assertTrue(screen(driver), screen(driver).contains("电梯应急处置") && screen(driver).contains("学习中"));
    }

    /**
     * Lists both packages, then searches until the package that does not match drops out. It opens
     * the first result and clicks the join control on the elevator course; the caller checks the
     * resulting toast.
     */
    private void startLearningTheElevatorCourseOfAPackage() {
        driver.start("com.taldarex.wuye.V2.learn.activity.CoursePacksActivity");
        driver.settle(500);
        assertTrue(screen(driver), screen(driver).contains("新员工入职培训") && screen(driver).contains("设备管理进阶"));
        driver.type("search_input_edit", "设备");
        driver.click("search_btn");
        driver.settle(500);
        assertFalse(screen(driver), screen(driver).contains("新员工入职培训"));
        driver.item("mRecyclerView", 0);
        driver.settle(500);
        assertTrue(screen(driver), screen(driver).contains("电梯应急处置"));
        driver.click("concern_tv");
        driver.settle(500);
    }

    @Test
    public void takeACourseLearnChaptersAndCompleteIt() {
        Driver.server();
        Login.withPresenter(driver, "13800000003", "654321");
        driver.start("com.taldarex.wuye.V2.learn.activity.CourseDetailActivity", "courseId=8001");
        driver.settle(500);
        String screen = screen(driver);
        assertTrue(screen, screen.contains("消防安全") && screen.contains("物业消防基础与灭火器使用") && screen.contains("第3章 疏散演练")
                && screen.contains("李四  2026-12-05 09:00:00") && screen.contains("灭火器那一章讲得很清楚"));
        // The chapter button must open the image-text chapter screen, and going back returns to
        // the course detail for completion.
        driver.click("chapter_learn_btn");
        driver.settle(500);
        assertEquals("CourseDetailImageTextActivity", driver.current().getClass().getSimpleName());
        driver.back();
        driver.click("learn_complete_btn");
        driver.settle(500);
        assertEquals("学习完成，获得10积分", ShadowToast.getTextOfLatestToast());
        // A second completion is refused with the already-done toast, so the points are given only
        // once.
        driver.click("learn_complete_btn");
        driver.settle(500);
        assertEquals("已完成学习", ShadowToast.getTextOfLatestToast());
        driver.start("com.taldarex.wuye.V2.learn.activity.MineCourseActivity", "mineCourseType=课程");
        driver.settle(500);
        assertTrue(screen(driver), screen(driver).contains("消防安全") && screen(driver).contains("已学完"));
    }
}
