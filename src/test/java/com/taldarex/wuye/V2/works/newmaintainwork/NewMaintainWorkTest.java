/*
 * Exercises the maintenance screen through its buttons. Each call clears a status TextView, clicks
 * a button and waits until the status contains the expected text; rows reads the ListView
 * adapter's items as strings. The first test takes a bill from the pool through start, local
 * storage, submit with a photo file and statistics. The second syncs in-progress bills to local
 * storage, and the third checks the error messages for begin and submit. signIn runs before each
 * test.
 */
package com.taldarex.wuye.V2.works.newmaintainwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.taldarex.wuye.host.Driver;
import com.taldarex.wuye.host.Login;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The old "new equipment maintenance" calls through the name-only NewMaintainWorkActivity. */
@RunWith(RobolectricTestRunner.class)
public class NewMaintainWorkTest {
    private final Driver driver = new Driver();

    @Before
    public void signIn() {
        Driver.server();
        Login.withPresenter(driver, "13800000001", "123456");
    }

    /** Pool and supplier bills, a bill's people, equipment detail, start (stored locally), my bills, submit with a photo, statistics. */
    @Test
    public void beginAndSubmitEquipment() throws Exception {
        // A three-byte file in the app's files directory is passed as the photo extra; that it is
        // deleted after submit is checked further down.
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "lift.jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        driver.start("NewMaintainWorkActivity", "photo=" + photo.getAbsolutePath());
        call("btn_supplier", "tv_status", "共1张工单");
        assertEquals("[消防主机年度检测 待接单]", rows().toString());
        call("btn_pool", "tv_status", "共2张工单");
        driver.item("lv_items", 0);
        // The detail is expected to grow to exactly three lines once the bill's people are loaded.
        assertTrue(driver.waitUntil(() -> text("tv_detail").split("\n").length == 3, 5000));
        assertTrue(text("tv_detail"), text("tv_detail").contains("协助人：李四") && text("tv_detail").contains("人员：李四"));

        call("btn_equip_pool", "tv_status", "共2台设备");
        // Rows are picked by their text rather than by position, so the pool's order does not
        // matter; if the row is missing, indexOf gives -1.
        driver.item("lv_items", rows().indexOf("1号电梯 1号楼 待保养"));
        assertTrue(driver.waitUntil(() -> text("tv_detail").equals("1号电梯 1号楼 待保养\n曳引机：检查油位、清洁\n轿厢：检查照明"), 5000));
        call("btn_begin", "tv_status", "已开始保养");
        // Starting stores the bill and the equipment locally; the count of two items matches the
        // two part lines in the detail above.
        assertEquals("本地工单：1号楼电梯月度保养\n本地设备：1号电梯(2项)", text("tv_local"));

        call("btn_my_bills", "tv_status", "共2张工单");
        assertTrue(rows().toString(), rows().contains("1号楼电梯月度保养 进行中 张三"));
        call("btn_my_equip", "tv_status", "共2台设备");
        driver.item("lv_items", rows().indexOf("1号电梯 1号楼 保养中"));
        assertTrue(driver.waitUntil(() -> text("tv_detail").startsWith("1号电梯 1号楼 保养中"), 5000));
        call("btn_submit", "tv_status", "保养记录已提交");
        // The submit consumes the photo file, which is polled for up to 2000 ms.
        assertTrue(driver.waitUntil(() -> !photo.exists(), 2000));
        call("btn_my_equip", "tv_status", "共2台设备");
        assertTrue(rows().toString(), rows().contains("1号电梯 1号楼 已保养"));
        call("btn_my_bills", "tv_status", "共2张工单");
        assertTrue(rows().toString(), rows().contains("1号楼电梯月度保养 已完成 张三"));
        // One of the user's two bills is now finished and one still in progress, and the
        // statistics line shows exactly that.
        call("btn_statistics", "tv_status", "本月工单：已完成 1，进行中 1");
    }

    /** Sync to local stores the user's bills in progress with their started equipment. */
    @Test
    public void syncStoresBillsInProgress() {
        driver.start("NewMaintainWorkActivity");
        // Before any sync, both local labels are empty.
        assertEquals("本地工单：\n本地设备：", text("tv_local"));
        call("btn_sync", "tv_status", "已同步到本地");
        assertEquals("本地工单：地下室水泵季度保养\n本地设备：2号水泵(1项)", text("tv_local"));
    }

    /** Begin and submit need a chosen equipment; the server's StateCode 4 messages are shown. */
    @Test
    public void errorsAreShown() {
        driver.start("NewMaintainWorkActivity");
        driver.click("btn_begin");
        assertTrue(driver.dump(), driver.dump().contains("请先选择设备"));
        // Only the suffix is awaited, because the number of devices does not matter here.
        call("btn_my_equip", "tv_status", "台设备");
        driver.item("lv_items", rows().indexOf("2号水泵 地下室 保养中"));
        // This pump has already been started, so begin is refused with the server's message.
        call("btn_begin", "tv_status", "该设备已开始保养");
        call("btn_equip_pool", "tv_status", "台设备");
        driver.item("lv_items", rows().indexOf("消防主机 消控室 待保养"));
        call("btn_submit", "tv_status", "该设备未开始保养");
        // The refused submit leaves no trace of this equipment in local storage.
        assertFalse(text("tv_local").contains("消防主机"));
    }

    /** Clicks a button and waits until the view shows the text. */
    private void call(String button, String view, String expected) {
        ((TextView) driver.view(view)).setText("");
        driver.click(button);
        // The view dump is the assertion message, so a timeout reports the whole screen.
        assertTrue(driver.dump(), driver.waitUntil(() -> text(view).contains(expected), 5000));
    }

    private String text(String id) {
        return ((TextView) driver.view(id)).getText().toString();
    }

    private List<String> rows() {
        ListAdapter adapter = ((ListView) driver.view("lv_items")).getAdapter();
        List<String> out = new ArrayList<>();
        // A null adapter gives an empty list; each item goes through String.valueOf, so rows
        // compare against the items' toString.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) out.add(String.valueOf(adapter.getItem(i)));
        return out;
    }
}
