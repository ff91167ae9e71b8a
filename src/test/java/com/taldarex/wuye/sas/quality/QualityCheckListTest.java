package com.taldarex.wuye.sas.quality;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.taldarex.wuye.host.Driver;
import com.taldarex.wuye.host.Login;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Q9 (see and delete part): the check records of one package standard; deleting one. */
@RunWith(RobolectricTestRunner.class)
public class QualityCheckListTest {
    private final Driver driver = new Driver();

    @Before
    public void signIn() {
        Driver.server();
        Login.withPresenter(driver, "13800000001", "123456");
    }

    @Test
    public void recordsOfTheStandardThenDeleteOne() {
        driver.start("QualityCheckListActivity", "packageBillId=2931", "packageStdId=2911",
                "stdName=大堂地面清洁", "checkStd=地面无污渍、无积水");
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.dump().contains("门口有积水"), 5000));
        assertTrue(driver.dump(), driver.dump().contains("地面干净"));
        assertFalse(driver.dump(), driver.dump().contains("草坪整齐"));
        driver.click("tv_check_finish_delete");
        driver.waitUntil(() -> !driver.dump().contains("地面干净"), 5000);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(driver.dump(), driver.dump().contains("地面干净"));
        assertTrue(driver.dump(), driver.dump().contains("门口有积水"));
    }
}
