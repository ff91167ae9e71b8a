package com.taldarex.wuye.V2.learn;

import static com.taldarex.wuye.V2.learn.LearnPointsTest.screen;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.taldarex.wuye.V2.learn.bean.TenantPaidStatusBean;
import com.taldarex.wuye.V2.learn.manager.CourseQueryPermissionManager;
import com.taldarex.wuye.host.Driver;
import com.taldarex.wuye.host.Login;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** LN9 course packages, LN17 the tenant's paid status. */
@RunWith(RobolectricTestRunner.class)
public class LearnCourseTest {
    private final Driver driver = new Driver();

    @Test
    public void searchAPackageAndStartLearningOneOfItsCourses() {
        Driver.server();
        Login.withPresenter(driver, "13800000003", "654321");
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
        driver.start("com.taldarex.wuye.V2.learn.activity.MineCourseActivity", "mineCourseType=课程");
        driver.settle(500);
        assertTrue(screen(driver), screen(driver).contains("电梯应急处置") && screen(driver).contains("学习中"));
    }

    @Test
    public void paidStatusFollowsTheCurrentTenant() {
        Driver.server();
        List<Object> answers = new ArrayList<>();
        CourseQueryPermissionManager manager = CourseQueryPermissionManager.getInstance();
        manager.addObserver((o, arg) -> answers.add(arg));
        Login.withPresenter(driver, "13800000001", "123456");
        manager.request();
        driver.waitUntil(() -> answers.size() == 1, 3000);
        Login.withPresenter(driver, "13800000003", "654321");
        manager.request();
        driver.waitUntil(() -> answers.size() == 2, 3000);
        assertTrue(String.valueOf(answers), ((TenantPaidStatusBean) answers.get(0)).isPaid());
        assertFalse(String.valueOf(answers), ((TenantPaidStatusBean) answers.get(1)).isPaid());
    }
}
