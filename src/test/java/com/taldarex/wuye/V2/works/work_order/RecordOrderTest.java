/*
 * Files orders through the four record-order screens and checks that each one lands in the work
 * order pool. The helpers work together: toast polls the latest toast, and choose opens a chooser
 * field's list dialog and picks an item. fillAndSubmit picks a project and work type, types the
 * content and submits; inPool starts the list screen and looks for a row with that content. Each
 * test signs in through WorkOrderTests.login, then starts a screen with a RecordOrderInfo and, for
 * maintenance, an equipment bean as extras.
 */
package com.taldarex.wuye.V2.works.work_order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.taldarex.wuye.R;
import com.taldarex.wuye.MaintainWork.bean.EquipmentListBean;
import com.taldarex.wuye.V2.works.work_order.activity.EmployeeRecordOrderActivity;
import com.taldarex.wuye.V2.works.work_order.activity.InspectionRecordOrderActivity;
import com.taldarex.wuye.V2.works.work_order.activity.MaintainRecordOrderActivity;
import com.taldarex.wuye.V2.works.work_order.activity.ValetRecordOrderActivity;
import com.taldarex.wuye.V2.works.work_order.activity.WorkOrderListActivity;
import com.taldarex.wuye.V2.works.work_order.bean.RecordOrderInfo;
import com.taldarex.wuye.V2.works.work_order.bean.WorkOrderPoolBean;
import com.taldarex.wuye.host.Driver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** A staff repair for myself and a service order on behalf of a customer: the new order lands in the pool. */
@RunWith(RobolectricTestRunner.class)
public class RecordOrderTest {
    private final Driver driver = new Driver();

    private boolean toast(String text) {
        // Compares only the most recent toast, polling for up to 5000 ms.
        return driver.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 5000);
    }

    /** Taps a chooser field and picks the item of its list dialog. */
    private void choose(String id, int item) {
        // The tap is retried inside the wait, settling 100 ms each time, until a list dialog is
        // showing. The wait's result is not checked, so a dialog that never opens surfaces at the
        // next line.
        driver.waitUntil(() -> {
            driver.view(id).findViewById(R.id.text_delete_text).performClick();
            driver.settle(100);
            return ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing();
        }, 5000);
        // Passing item as both position and id selects that entry of the dialog's list.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, item, item);
        driver.settle(300);
    }

    private boolean inPool(String content) {
        // The list screen is started with position 0, the page these tests read as the pool.
        driver.start(new Intent(RuntimeEnvironment.getApplication(), WorkOrderListActivity.class).putExtra("position", 0));
        return driver.waitUntil(() -> WorkOrderTests.<WorkOrderPoolBean>rows(driver, "mRecyclerView").stream()
                .anyMatch(b -> content.equals(b.getContent())), 5000);
    }

    private void fillAndSubmit(String content) {
        choose("project_tv", 0);
        choose("work_type_tv", 1);
        driver.type("content_et", content);
        driver.click("btn_submit");
    }

    @Test
    public void staffRepairIsPrefilledWithMeAndLandsInThePool() {
        WorkOrderTests.login(driver, false);
        RecordOrderInfo info = new RecordOrderInfo();
        info.setName("张三");
        info.setPhone("13800000001");
        info.setCustomerId("101");
        Activity screen = driver.start(new Intent(RuntimeEnvironment.getApplication(), EmployeeRecordOrderActivity.class)
                .putExtra("RecordOrderInfo", info));
        // The informant name is prefilled from the info passed in.
        assertEquals("张三", WorkOrderTests.text(driver, "informant_name_et"));
        // Submitting the empty form stops at the project check first.
        driver.click("btn_submit");
        assertTrue(toast("请选择项目"));
        fillAndSubmit("宿舍空调不制冷");
        assertTrue(toast("提交成功"));
        // A successful submit finishes the screen.
        assertTrue(screen.isFinishing());
        assertTrue(inPool("宿舍空调不制冷"));
    }

    @Test
    public void inspectionAndMaintenanceOrdersComeWithTheirProjectAndLandInThePool() {
        WorkOrderTests.login(driver, false);
        RecordOrderInfo info = new RecordOrderInfo();
        info.setName("张三");
        info.setPhone("13800000001");
        info.setProjectId("201");
        info.setProjectName("阳光花园");
        driver.start(new Intent(RuntimeEnvironment.getApplication(), InspectionRecordOrderActivity.class).putExtra("RecordOrderInfo", info));
        // The project field already shows the passed project name, so only a work type is chosen.
        assertEquals("阳光花园", WorkOrderTests.text(driver, "text_delete_text"));
        choose("work_type_tv", 0);
        driver.type("content_et", "巡检发现水泵异响");
        driver.click("btn_submit");
        assertTrue(toast("提交成功"));
        assertTrue(inPool("巡检发现水泵异响"));

        EquipmentListBean equipment = new EquipmentListBean();
        equipment.setEquiId("701");
        equipment.setEquiName("1号水泵");
        // The same info is reused, together with an equipment bean, for the maintenance screen.
        driver.start(new Intent(RuntimeEnvironment.getApplication(), MaintainRecordOrderActivity.class)
                .putExtra("RecordOrderInfo", info).putExtra("EquipmentBean", equipment));
        choose("work_type_tv", 0);
        driver.type("content_et", "保养发现轴承磨损");
        driver.click("btn_submit");
        assertTrue(toast("提交成功"));
        assertTrue(inPool("保养发现轴承磨损"));
    }

    @Test
    public void valetOrderNeedsTheCustomerAndLandsInThePool() {
        WorkOrderTests.login(driver, false);
        driver.start(new Intent(RuntimeEnvironment.getApplication(), ValetRecordOrderActivity.class));
        driver.click("btn_submit");
        // The valet screen starts empty, and the informant is checked before the project.
        assertTrue(toast("请填写报事人"));
        driver.type("informant_name_et", "陈业主");
        driver.type("informant_phone_et", "13900000011");
        fillAndSubmit("门口地灯不亮");
        assertTrue(toast("提交成功"));
        assertTrue(inPool("门口地灯不亮"));
    }
}
