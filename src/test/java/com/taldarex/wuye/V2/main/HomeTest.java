package com.taldarex.wuye.V2.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldarex.wuye.V2.daily.adapter.EditMenuListAdapter;
import com.taldarex.wuye.V2.login.bean.MenusBean;
import com.taldarex.wuye.host.Driver;
import com.taldarex.wuye.host.Login;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

/** The home tiles with their counts, my common menus, the module list, editing the menus, the message tab. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private final Driver driver = new Driver();

    private void signIn(String account) {
        signIn(account, "123456");
    }

    private void signIn(String account, String password) {
        Driver.server();
        Login.withPresenter(driver, account, password);
        driver.start("NewMainActivity");
    }

    @Test
    public void homeShowsThePoolAndTaskCountsAndMyCommonMenus() throws Exception {
        signIn("13800000001");
        // the store is shared by the other tests, so each tile is compared with what its count route answers now
        String inspectionPool = count("GET", "inspection/inspection/taskbill/waitListNum");
        assertTrue(driver.waitUntil(() -> inspectionPool.equals(tileText("poolList", "巡检")), 3000));
        assertEquals(count("GET", "workbill/bill/app/getPoolBillQuantity"), tileText("poolList", "客服"));
        assertEquals(count("GET", "inspection/maintain/task/bill/waitListNum"), tileText("poolList", "维保"));
        assertEquals(count("GET", "inspection/inspection/taskbill/noStartAndStartingNum"), tileText("taskList", "巡检"));
        assertEquals(count("POST", "quality/quality/checkpackage/bill/qualityNum"), tileText("taskList", "质量管控"));
        assertEquals(count("GET", "process/myToDoCount"), tileText("taskList", "流程审批"));
        assertEquals(List.of("新打卡", "维修工单", "常规巡检", "设备维保"), names("myUsedList"));
    }

    /** The number the signed-in user's count route answers. */
    private static String count(String method, String path) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(
                com.taldarex.wuye.net.ApiContant.getMainNet(2) + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("token", com.taldarex.wuye.Utils.UserInfoUtil.getInstance().getToken());
        c.setRequestProperty("authorization", com.taldarex.wuye.Utils.UserInfoUtil.getInstance().getAuthorization());
        try (java.io.InputStream in = c.getInputStream()) {
            return com.google.gson.JsonParser.parseString(new String(in.readAllBytes(), "UTF-8"))
                    .getAsJsonObject().get("data").getAsString();
        }
    }

    @Test
    public void editMenuRemovesAddsAndReordersMyCommonMenus() {
        signIn("13800000002");
        driver.waitUntil(() -> names("myUsedList").size() == 4, 3000);
        driver.click("edit_menu_tv");
        assertEquals("EditMenuActivity", driver.current().getClass().getSimpleName());
        driver.item("editList", 0);                       // remove 新打卡
        int leave = allMenus().indexOf("请假申请");
        driver.item("menuList", leave);                   // add 请假申请 (last)
        RecyclerView used = laidOut("editList");          // drag the second menu onto the first
        ((EditMenuListAdapter) used.getAdapter()).onItemMove(used.findViewHolderForAdapterPosition(1),
                used.findViewHolderForAdapterPosition(0));
        driver.clickText("保存");
        assertTrue(driver.waitUntil(() -> driver.current().getClass().getSimpleName().equals("NewMainActivity"), 3000));
        assertTrue(driver.waitUntil(() -> names("myUsedList").equals(List.of("常规巡检", "维修工单", "设备维保", "请假申请")), 3000));
    }

    @Test
    public void dailyListsMyModulesAndAMenuOpensItsScreen() {
        signIn("13800000003", "654321");
        driver.click("btn_daily");
        assertEquals("考勤", ((TextView) driver.view("daily_title")).getText().toString());
        driver.item("dailyChildList", 0);
        assertEquals("NewClockInActivity", driver.current().getClass().getSimpleName());
        driver.back(); // its clock and location updates would go on into the attendance tests
    }

    /** 张三, on duty, switches from his first company to the second in the Mine tab and back; the Daily tab then lists that company's modules, and he stays on duty. */
    @Test
    public void switchingCompanyChangesTheDailyModules() {
        signIn("13800000001");
        // on duty (an earlier test's auto sign-in may have done it already: 请勿重复上班签到)
        new com.taldarex.wuye.V2.sign.model.SignInModel().signIn(java.util.Collections.singletonMap("type", "SIGN_IN")).blockingFirst();
        driver.click("btn_daily");
        assertTrue(dailyModules().contains("装修"));
        driver.click("btn_mine");
        driver.click("btn_select_tenant");
        driver.item("tenant_list", 1);
        assertTrue(driver.waitUntil(() -> "2".equals(com.taldarex.wuye.Utils.UserInfoUtil.getInstance().getLoginInfoBean()
                .getCurrentTenantUser().getTenantId()), 3000));
        // the switch's login record keeps the duty state, so 接单 asks for no sign-in
        assertTrue(com.taldarex.wuye.Utils.UserInfoUtil.getInstance().getSignInStatus());
        driver.click("btn_daily");
        assertTrue(driver.waitUntil(() -> !dailyModules().contains("装修") && dailyModules().contains("考勤"), 3000));
        // and back: the popup closed on the choice; opened again, it starts from the company now current
        driver.click("btn_mine");
        driver.click("btn_select_tenant");
        driver.item("tenant_list", 0);
        assertTrue(driver.waitUntil(() -> "1".equals(com.taldarex.wuye.Utils.UserInfoUtil.getInstance().getLoginInfoBean()
                .getCurrentTenantUser().getTenantId()), 3000));
        driver.click("btn_daily");
        assertTrue(driver.waitUntil(() -> dailyModules().contains("装修"), 3000));
    }

    @SuppressWarnings("unchecked")
    private List<String> dailyModules() {
        RecyclerView rv = (RecyclerView) driver.view("dailyList");
        return ((com.chad.library.adapter.base.BaseQuickAdapter<com.taldarex.wuye.V2.login.bean.ModulesBean, ?>) rv.getAdapter()).getData()
                .stream().map(com.taldarex.wuye.V2.login.bean.ModulesBean::getName).collect(Collectors.toList());
    }

    @Test
    public void messageTabShowsTheEmptyList() {
        signIn("13800000003", "654321");
        driver.click("btn_message");
        assertTrue(driver.dump().contains("暂无消息"));
    }

    /** The number shown on the tile named name. */
    private String tileText(String list, String name) {
        int index = names(list).indexOf(name);
        RecyclerView.ViewHolder holder = laidOut(list).findViewHolderForAdapterPosition(index);
        TextView number = holder.itemView.findViewById(list.equals("poolList")
                ? com.taldarex.wuye.R.id.pool_number_tv : com.taldarex.wuye.R.id.number_tv);
        return number.getText().toString();
    }

    private RecyclerView laidOut(String list) {
        RecyclerView rv = (RecyclerView) driver.view(list);
        rv.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(10000, android.view.View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv;
    }

    @SuppressWarnings("unchecked")
    private List<String> names(String list) {
        RecyclerView rv = (RecyclerView) driver.view(list);
        return ((com.chad.library.adapter.base.BaseQuickAdapter<MenusBean, ?>) rv.getAdapter()).getData()
                .stream().map(MenusBean::getName).collect(Collectors.toList());
    }

    private List<String> allMenus() {
        return names("menuList");
    }
}
