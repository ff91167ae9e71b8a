package com.taldarex.wuye.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.taldarex.stub.StubServer;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Does the host's part for a person while the app runs in Robolectric: starts the stand-in server,
 * starts activities as the app asks, delivers input (type, click, list items, back), lets
 * background work finish and reports what the screen shows. The start command and the tests
 * both drive the app through it.
 */
public class Driver {
    public static final String R_PACKAGE = "com.taldarex.wuye";
    private static StubServer server;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    /** FileProvider keeps its roots per authority in a static map; each Robolectric test has new folders. */
    public Driver() {
        try {
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the stand-in server once per JVM and points the app at it. */
    public static synchronized StubServer server() {
        if (server == null) {
            try {
                server = StubServer.start(Integer.getInteger("host.port", 0));
            } catch (IOException e) {
                throw new IllegalStateException("stand-in server did not start", e);
            }
            System.setProperty("wuye.apiBase", server.baseUrl());
        }
        return server;
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Starts an activity as the system would for this intent and makes it the current screen. */
    public Activity start(Intent intent) {
        try {
            Class<? extends Activity> cls =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            stack.add(Robolectric.buildActivity(cls, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("no activity " + intent.getComponent(), e);
        }
        settle(300);
        return current();
    }

    public Activity start(String className, String... extras) {
        Intent intent = new Intent().setComponent(new ComponentName(RuntimeEnvironment.getApplication(),
                className.contains(".") ? className : findActivity(className)));
        for (String kv : extras) {
            int eq = kv.indexOf('=');
            intent.putExtra(kv.substring(0, eq), kv.substring(eq + 1));
        }
        return start(intent);
    }

    /** The launcher activity of the manifest. */
    public Activity launch() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Finds a declared activity by its simple name. */
    private static String findActivity(String simpleName) {
        try {
            for (android.content.pm.ActivityInfo info : RuntimeEnvironment.getApplication().getPackageManager()
                    .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(),
                            android.content.pm.PackageManager.GET_ACTIVITIES).activities) {
                if (info.name.endsWith("." + simpleName)) {
                    return info.name;
                }
            }
        } catch (android.content.pm.PackageManager.NameNotFoundException ignored) {
        }
        throw new IllegalArgumentException("no declared activity " + simpleName);
    }

    /** Runs the main looper for about ms milliseconds so background replies arrive, then follows navigation. */
    public void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            followNavigation();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
        followNavigation();
    }

    /** Waits until the condition holds or the time is up; true when it held. */
    public boolean waitUntil(java.util.function.BooleanSupplier condition, long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            settle(50);
            if (condition.getAsBoolean()) {
                return true;
            }
        }
        return condition.getAsBoolean();
    }

    /** Starts what the current screen asked for and drops finished screens, passing results back. */
    private void followNavigation() {
        Activity top = current();
        if (top == null) {
            return;
        }
        Intent next = shadowOf(top).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (next != null && next.getComponent() != null) {
            start(next);
            return;
        }
        if (top.isFinishing() && stack.size() > 0) {
            ActivityController<? extends Activity> done = stack.remove(stack.size() - 1);
            int code = shadowOf(done.get()).getResultCode();
            Intent data = shadowOf(done.get()).getResultIntent();
            done.pause().stop().destroy();
            Activity below = current();
            if (below != null) {
                org.robolectric.shadows.ShadowActivity.IntentForResult asked =
                        shadowOf(below).getNextStartedActivityForResult();
                if (asked != null) {
                    shadowOf(below).receiveResult(asked.intent, code, data);
                }
                stack.get(stack.size() - 1).resume();
            }
        }
    }

    public View view(String idName) {
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id", R_PACKAGE);
        if (id == 0) {
            throw new IllegalArgumentException("no id " + idName);
        }
        for (View root : roots()) {
            View v = shown(root, id);
            if (v != null) {
                return v;
            }
        }
        for (View root : roots()) {
            View v = root.findViewById(id);
            if (v != null) {
                return v;
            }
        }
        throw new IllegalArgumentException("no view " + idName + " on " + describe(current()));
    }

    public void type(String idName, String text) {
        ((EditText) view(idName)).setText(text);
    }

    public void click(String idName) {
        View v = view(idName);
        if (!v.performClick()) {
            throw new IllegalStateException(idName + " is not clickable");
        }
        settle(300);
    }

    public void clickText(String text) {
        for (View root : roots()) {
            View v = findText(root, text);
            while (v != null && !v.isClickable() && v.getParent() instanceof View) {
                v = (View) v.getParent();
            }
            if (v != null && v.performClick()) {
                settle(300);
                return;
            }
        }
        throw new IllegalArgumentException("no clickable text " + text);
    }

    public void item(String listIdName, int position) {
        View list = view(listIdName);
        if (list instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) list;
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST));
            rv.layout(0, 0, 1080, rv.getMeasuredHeight());
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
            if (holder == null) {
                throw new IllegalArgumentException("no item " + position + " in " + listIdName);
            }
            holder.itemView.performClick();
        } else {
            AdapterView<?> av = (AdapterView<?>) list;
            av.performItemClick(av.getAdapter().getView(position, null, av), position, av.getItemIdAtPosition(position));
        }
        settle(300);
    }

    public void back() {
        current().onBackPressed();
        settle(300);
    }

    /** The current screen: activity, each visible text with its view id name, the latest toast, an open dialog. */
    public String dump() {
        StringBuilder out = new StringBuilder("activity: ").append(describe(current())).append('\n');
        if (current() != null) {
            texts(current().getWindow().getDecorView(), out);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.append("dialog:\n");
            texts(dialog.getWindow().getDecorView(), out);
        }
        out.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        com.taldarex.wuye.Utils.UserInfoUtil session = com.taldarex.wuye.Utils.UserInfoUtil.getInstance();
        out.append("session: ").append(session.hasLogin() ? session.getName() : "signed out").append('\n');
        return out.toString();
    }

    public void shot(String file) throws IOException {
        View root = current().getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            roots.add(dialog.getWindow().getDecorView());
        }
        if (current() != null) {
            // an open PopupWindow (e.g. the Mine tab's company list) lies over the screen
            for (View v : ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow
                    .extract(current().getWindowManager())).getViews()) {
                if (v.getClass().getSimpleName().equals("PopupDecorView")) {
                    roots.add(0, v);
                }
            }
            roots.add(current().getWindow().getDecorView());
        }
        return roots;
    }

    /** The first shown view with that id (list rows repeat ids; hidden ones take no input). */
    private static View shown(View v, int id) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v.getId() == id) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = shown(((ViewGroup) v).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View findText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void texts(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            String name = "-";
            try {
                name = v.getId() > 0 ? RuntimeEnvironment.getApplication().getResources().getResourceEntryName(v.getId()) : "-";
            } catch (android.content.res.Resources.NotFoundException generatedId) {
                // a view id made at run time (View.generateViewId, RadioGroup children) names no resource
            }
            out.append("  ").append(name).append(": ").append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    private static String describe(Activity a) {
        return a == null ? "none" : a.getClass().getName();
    }
}
