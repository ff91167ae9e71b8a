package com.taldarex.wuye.sas.mine;

import static org.junit.Assert.assertTrue;

import com.taldarex.wuye.Personal.MyPerformanceActivity;
import com.taldarex.wuye.host.Driver;
import com.taldarex.wuye.host.Login;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Salary ranking, e-file points and repair KPI (Mine tab, hidden rows: started directly). */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    private final Driver driver = new Driver();

    /** The ranking of the year is computed from everyone's salary records; a type shows its months. */
    @Test
    public void salaryRanking() {
        Driver.server();
        Login.withPresenter(driver, "13800000001", "123456");
        driver.start(SalaryRankingActivity.class.getName());
        driver.type("salary_year_et", "2026");
        driver.click("salary_query_btn");
        assertTrue(driver.waitUntil(() -> driver.dump().contains("第2名 / 共3人  年度工资：11200")
                && driver.dump().contains("绩效工资"), 5000));
        driver.item("salary_type_list", 0);
        assertTrue(driver.waitUntil(() -> driver.dump().contains("2026-02  5000"), 5000));
        assertTrue(driver.dump().contains("基本工资"));
    }

    /** Empty and error paths: a year with no salary or points records shows the server's message; a bad year is refused. */
    @Test
    public void noRecords() {
        Driver.server();
        Login.withPresenter(driver, "13800000001", "123456");
        driver.start(SalaryRankingActivity.class.getName());
        driver.type("salary_year_et", "2025");
        driver.click("salary_query_btn");
        assertTrue(driver.waitUntil(() -> driver.dump().contains("该年度暂无记录"), 5000));
        driver.type("salary_year_et", "20");
        driver.click("salary_query_btn");
        assertTrue(driver.dump().contains("请输入年份"));
        driver.start(PersonDocumentActivity.class.getName());
        driver.type("document_year_et", "2025");
        driver.click("document_query_btn");
        assertTrue(driver.waitUntil(() -> driver.dump().contains("该年度暂无记录"), 5000));
    }

    /** The yearly points ranking is computed from everyone's points; a points type filters the details. */
    @Test
    public void personDocument() {
        Driver.server();
        Login.withPresenter(driver, "13800000001", "123456");
        driver.start(PersonDocumentActivity.class.getName());
        driver.type("document_year_et", "2026");
        driver.click("document_query_btn");
        assertTrue(driver.waitUntil(() -> driver.dump().contains("第2名 / 共3人  年度积分：15")
                && driver.dump().contains("消防演练") && driver.dump().contains("服务表扬"), 5000));
        driver.item("document_type_list", 1);
        assertTrue(driver.waitUntil(() -> !driver.dump().contains("消防演练"), 5000));
        assertTrue(driver.dump().contains("2026-05-18  服务表扬  业主来信表扬  +5"));
    }

    /** The repair KPI counts my bills dated within the range; a reversed range is refused. */
    @Test
    public void repairPerformance() {
        Driver.server();
        Login.withPresenter(driver, "13800000001", "123456");
        driver.start(MyPerformanceActivity.class.getName());
        driver.type("perform_start_et", "2026-11-01");
        driver.type("perform_end_et", "2026-11-30");
        driver.click("perform_query_btn");
        assertTrue(driver.waitUntil(() -> driver.dump().contains("维修工单：3  已完成：2  完成率：66%"), 5000));
        driver.type("perform_start_et", "2026-12-05");
        driver.type("perform_end_et", "2026-12-01");
        driver.click("perform_query_btn");
        assertTrue(driver.dump().contains("开始时间不能晚于结束时间"));
    }
}
