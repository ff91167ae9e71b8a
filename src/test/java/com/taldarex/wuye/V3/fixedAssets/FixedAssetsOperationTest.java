/*
 * Exercises each ledger-detail operation on its own seeded asset. operate opens an asset's detail
 * and taps the operation's label. The test then fills that operation's form and submits it.
 * awaitStatus waits for the return to the detail screen showing the new status. Each test then
 * checks which operation the right-hand button offers next, or that none is offered, and reads the
 * written record through 记录. The last test starts the issue form directly for a scrapped asset and
 * expects the submit to be refused.
 */
package com.taldarex.wuye.V3.fixedAssets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import com.taldarex.wuye.V3.fixedAssets.activity.FixedAssetsUseActivity;
import com.taldarex.wuye.V3.fixedAssets.bean.FixedAssetsDetail;
import com.taldarex.wuye.host.Driver;
import com.taldarex.wuye.host.Login;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Issue, return, replace and scrap from the ledger detail; each works on its own seeded asset
 * (1204-1208), so the tests do not depend on their order.
 */
@RunWith(RobolectricTestRunner.class)
public class FixedAssetsOperationTest {
    private final Driver driver = new Driver();

    @Before
    public void signIn() {
        Driver.server();
        Login.withPresenter(driver, "13800000001", "123456");
    }

    private String text(String id) {
        return ((TextView) driver.view(id)).getText().toString();
    }

    /** Opens the ledger detail of the asset and taps the operation button with this label. */
    private void operate(String assetId, String label) {
        // The asset id goes in as a string extra named id.
        driver.start("FixedAssetsLedgerDetailActivity", "id=" + assetId);
        // Waits for the label to render, since the operation buttons show only after the detail
        // has loaded.
        driver.waitUntil(() -> driver.dump().contains(label), 5000);
        driver.clickText(label);
    }

    private void awaitStatus(String status) {
        // Both conditions must hold together, so a matching status text on some other screen does
        // not count.
        assertTrue(driver.dump(), driver.waitUntil(() -> driver.current().getClass().getSimpleName()
                .equals("FixedAssetsLedgerDetailActivity") && status.equals(text("status_tv")), 5000));
    }

    @Test
    public void issuingAnIdleAssetToAPickedPersonPutsItInUseWithAUseRecord() {
        operate("1204", "领用");
        // code_tv fills only after the form's request returns; the code is kept so the new record
        // can be found later.
        driver.waitUntil(() -> !text("code_tv").isEmpty(), 5000);
        String code = text("code_tv");
        // Before anyone is picked, the recipient shows 张三.
        assertEquals("张三", text("recipientName_tv"));
        driver.click("btn_person");
        driver.waitUntil(() -> driver.dump().contains("工程部"), 5000);
        driver.clickText("工程部");
        driver.waitUntil(() -> driver.dump().contains("陈工"), 5000);
        driver.clickText("陈工");
        assertEquals("陈工", text("recipientName_tv"));
        driver.type("receiveExplain_tv", "新员工办公");
        driver.click("btn_submit");
        awaitStatus("在用");
        // Once the asset is in use, the right button offers 归还.
        assertEquals("归还", text("right_btn"));
        driver.clickText("记录");
        driver.waitUntil(() -> driver.dump().contains(code), 5000);
        assertTrue(driver.dump(), driver.dump().contains("陈工") && driver.dump().contains("新员工办公"));
    }

    @Test
    public void returningAnAssetInUseMakesItIdleAndClosesItsUseRecord() {
        operate("1205", "归还");
        driver.click("btn_submit");
        // An empty return explanation is refused with a toast.
        assertEquals("请输入归还说明", ShadowToast.getTextOfLatestToast());
        driver.type("receiveExplain_tv", "调岗归还");
        driver.click("btn_submit");
        awaitStatus("闲置");
        assertEquals("领用", text("right_btn"));
        driver.clickText("记录");
        driver.waitUntil(() -> driver.dump().contains("LY0005"), 5000);
        driver.clickText("LY0005");
        driver.waitUntil(() -> "调岗归还".equals(text("returnExplain_tv")), 5000);
        // 是 marks the use record as returned, alongside the explanation just entered.
        assertEquals("是", text("assetReturn_tv"));
    }

    @Test
    public void replacingAnAssetReturnsItAndIssuesThePickedIdleOne() {
        operate("1206", "更换");
        driver.click("btn_submit");
        // Submitting without a picked replacement is refused with a toast.
        assertEquals("请选择需要更换的固定资产", ShadowToast.getTextOfLatestToast());
        driver.click("btn_assets");
        driver.type("search_tv", "电脑");
        driver.click("btn_search");
        driver.waitUntil(() -> driver.dump().contains("平板电脑"), 5000);
        // Of the two names containing 电脑, only 平板电脑 is offered for picking.
        assertTrue(driver.dump(), !driver.dump().contains("笔记本电脑"));
        driver.clickText("平板电脑");
        assertEquals("平板电脑", text("assetName_tv"));
        driver.type("receiveExplain_tv", "以旧换新");
        driver.click("btn_submit");
        // The replaced asset 1206 turns idle, and the picked asset 1207 should now be in use.
        awaitStatus("闲置");
        driver.start("FixedAssetsLedgerDetailActivity", "id=1207");
        awaitStatus("在用");
        driver.clickText("记录");
        driver.waitUntil(() -> driver.dump().contains("以旧换新"), 5000);
        // The new use record of 1207 carries the explanation and 张三 as recipient.
        assertTrue(driver.dump(), driver.dump().contains("张三"));
    }

    @Test
    public void scrappingAnIdleAssetWithATypeAndReasonScrapsIt() {
        operate("1208", "报废");
        driver.waitUntil(() -> !text("code_tv").isEmpty(), 5000);
        String code = text("code_tv");
        driver.click("btn_submit");
        assertEquals("未获取到报废类别，请先选择类别", ShadowToast.getTextOfLatestToast());
        driver.click("btn_type");
        // Searches the type dialog's list by text, so the test does not rely on the position of
        // 到期报废.
        ListView types = ShadowAlertDialog.getLatestAlertDialog().getListView();
        for (int i = 0; i < types.getCount(); i++) {
            if (types.getItemAtPosition(i).toString().equals("到期报废")) types.performItemClick(null, i, i);
        }
        // Lets the dialog close and the chosen type show before it is read.
        driver.settle(300);
        assertEquals("到期报废", text("scrapTypeName_tv"));
        driver.type("scrapReason_tv", "电机烧坏");
        driver.click("btn_submit");
        awaitStatus("报废");
        // After scrapping, the screen shows 报废 and no longer offers 领用.
        assertTrue(driver.dump(), driver.dump().contains("报废") && !driver.dump().contains("领用"));
        driver.clickText("记录");
        // 报废记录 switches the records screen to scrap records.
        driver.clickText("报废记录");
        driver.waitUntil(() -> driver.dump().contains(code), 5000);
        driver.clickText(code);
        driver.waitUntil(() -> driver.dump().contains("电机烧坏"), 5000);
        assertEquals("到期报废", text("scrapTypeName_tv"));
    }

    /** A scrapped asset offers no operation; a stale screen's issue of a non-idle asset is refused. */
    @Test
    public void onlyIdleAssetsCanBeIssuedOrScrapped() {
        driver.start("FixedAssetsLedgerDetailActivity", "id=1203");
        driver.waitUntil(() -> "报废".equals(text("status_tv")), 5000);
        // A scrapped asset shows no operation button at all.
        assertEquals(View.GONE, driver.view("right_btn").getVisibility());

        // Built by hand to reach the issue form for asset 1203, which its own detail screen no
        // longer offers.
        FixedAssetsDetail scrapped = new FixedAssetsDetail();
        scrapped.setServiceId("1203");
        driver.start(new Intent(RuntimeEnvironment.getApplication(), FixedAssetsUseActivity.class).putExtra("detail", scrapped));
        driver.waitUntil(() -> !text("code_tv").isEmpty(), 5000);
        driver.click("btn_submit");
        assertTrue(driver.dump(), driver.waitUntil(() -> "只有闲置资产可以领用".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // The refused submit leaves the form open.
        assertEquals("FixedAssetsUseActivity", driver.current().getClass().getSimpleName());
    }
}
