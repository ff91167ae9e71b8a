package com.taldarex.wuye.V2.works.work_order;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.taldarex.wuye.Utils.UserInfoUtil;
import com.taldarex.wuye.V2.sign.presenter.SignInPresenter;
import com.taldarex.wuye.V2.works.work_order.activity.WorkOrderDetailActivity;
import com.taldarex.wuye.V2.works.work_order.bean.OperationTypeBean;
import com.taldarex.wuye.host.Driver;
import com.taldarex.wuye.host.Login;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/** What the work-order tests share: signing in (and the on-duty sign-in gate) and reading the screens. */
final class WorkOrderTests {
    private WorkOrderTests() {
    }

    /** Signs in as 张三; with onDuty the on-duty sign-in that 接单, 派单, 转单 and 呼叫增援 ask for is done too. */
    static void login(Driver driver, boolean onDuty) {
        Driver.server();
        Login.withPresenter(driver, "13800000001", "123456");
        // either way: the login record carries the server's duty state, which an earlier test's auto sign-in may have set
        new SignInPresenter().saveSignStatus(onDuty);
    }

    /** Opens the detail of an order as a list row does. */
    static void openDetail(Driver driver, String id) {
        driver.start(new Intent(RuntimeEnvironment.getApplication(), WorkOrderDetailActivity.class).putExtra("WorkOrderId", id));
        driver.waitUntil(() -> text(driver, "work_order_id_tv").equals(id), 5000);
    }

    static String text(Driver driver, String id) {
        return ((TextView) driver.view(id)).getText().toString();
    }

    /** The first action button of the detail after it reloaded with the given label. */
    static boolean actionShown(Driver driver, String label) {
        return driver.waitUntil(() -> {
            View button = driver.view("button_one");
            return button.getVisibility() == View.VISIBLE && label.equals(((TextView) button).getText().toString());
        }, 5000);
    }

    @SuppressWarnings("unchecked")
    static <T> List<T> rows(Driver driver, String listId) {
        return ((BaseQuickAdapter<T, ?>) ((RecyclerView) driver.view(listId)).getAdapter()).getData();
    }

    /** Taps the photo grid's add cell and answers the camera with a picture at the asked path. */
    static void takePhoto(Driver driver) throws Exception {
        driver.click("add_new_picture");
        driver.answerCamera();
    }

    /** The stand-in's answer to a form post as the signed-in user: what a request left on the record. */
    static com.google.gson.JsonElement post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("wuye.apiBase") + "saas/" + path).openConnection();
        c.setRequestProperty("token", UserInfoUtil.getInstance().getToken());
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes("UTF-8"));
        try (java.io.InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), "UTF-8")).getAsJsonObject().get("data");
        }
    }

    /** Picks an action from the detail's operation menu (the actions after the first two). */
    static void menu(Driver driver, String label) {
        driver.click("btn_menu");
        ListView list = (ListView) driver.view("operation_list");
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (label.equals(((OperationTypeBean) list.getAdapter().getItem(i)).getName())) {
                driver.item("operation_list", i);
                return;
            }
        }
        throw new AssertionError("no operation " + label);
    }

    /** Taps the list screen's tab whose title starts with the given name (titles carry counts). */
    static void tab(Driver driver, String name) {
        View title = find(driver.current().getWindow().getDecorView(), name);
        if (title == null) {
            throw new AssertionError("no tab " + name);
        }
        title.performClick();
        driver.settle(300);
    }

    private static View find(View v, String prefix) {
        if (v instanceof TextView && v.hasOnClickListeners() && ((TextView) v).getText().toString().startsWith(prefix)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), prefix);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
