/*
 * Opens quality statistics and waits for the organisation view to list the project 阳光花园. It then
 * switches to the subject view and checks that it lists 保洁 and 安全 in place of the project.
 */
package com.taldarex.wuye.V3.qualitystatistics;

import static org.junit.Assert.assertTrue;

import com.taldarex.wuye.host.Driver;
import com.taldarex.wuye.host.Login;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Quality statistics by organisation (check tasks per project) and by subject. */
@RunWith(RobolectricTestRunner.class)
public class QualityStatisticsTest {
    private final Driver driver = new Driver();

    @Before
    public void signIn() {
        Driver.server();
        Login.withPresenter(driver, "13800000001", "123456");
    }

    @Test
    public void byOrganisationThenBySubject() {
        driver.start("QualityStatisticsHomeActivity");
        // Dump lines pair a view's id name with its text, so the prefix
        // tv_quality_statistics_name: matches only rows of this list.
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.dump().contains("tv_quality_statistics_name: 阳光花园"), 5000));
        driver.click("tv_quality_statistics_by_subject");
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.dump().contains("tv_quality_statistics_name: 保洁"), 5000));
        assertTrue(driver.dump(), driver.dump().contains("tv_quality_statistics_name: 安全"));
        // The project row must be gone once the subject view replaces the list.
        assertTrue(driver.dump(), !driver.dump().contains("tv_quality_statistics_name: 阳光花园"));
    }
}
