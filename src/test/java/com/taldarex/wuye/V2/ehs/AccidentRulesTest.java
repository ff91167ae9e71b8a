package com.taldarex.wuye.V2.ehs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.taldarex.wuye.host.Driver;
import com.taldarex.wuye.host.Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Rules of closing an accident: a closed one offers no closing; an open one needs both fields. */
@RunWith(RobolectricTestRunner.class)
public class AccidentRulesTest {

    @Test
    public void closingNeedsMeasureAndReason() {
        Driver d = new Driver();
        Driver.server();
        assertTrue(Login.withPresenter(d, "13800000001", "123456").startsWith("signed in"));
        d.start("AccidentActivity");
        ((android.widget.EditText) d.view("address_et")).setText("阳光花园东门岗亭");
        d.waitUntil(() -> ((android.widget.Spinner) d.view("type_spinner")).getCount() > 0, 5000);
        d.click("submit_btn");

        // the seeded accident is closed: its detail shows the reform measure and no closing fields
        assertTrue(d.waitUntil(() -> "未完成".equals(AccidentTest.state(d, "阳光花园东门岗亭")), 5000));
        d.clickText("阳光花园3号楼配电间");
        assertTrue(d.waitUntil(() -> d.dump().contains("更换老化线路"), 5000));
        d.clickText("关闭");

        // the new one is open: a missing reason sends nothing
        d.clickText("阳光花园东门岗亭");
        assertTrue(d.waitUntil(() -> d.dump().contains("阳光花园东门岗亭"), 5000));
        d.type("reform_et", "加装监控");
        d.clickText("完成");
        assertEquals("请填写整改措施和原因分析", ShadowToast.getTextOfLatestToast());
        assertEquals("未完成", AccidentTest.state(d, "阳光花园东门岗亭"));
    }
}
