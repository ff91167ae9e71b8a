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
    /** Set by the start command: a person's device answers and views (see Person); tests leave it null. */
    Person person;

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

    public ActivityController<? extends Activity> controller() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Starts an activity as the system would for this intent and makes it the current screen. */
    public Activity start(Intent intent) {
        try {
            Class<? extends Activity> cls =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            if (reuseSingleTask(cls, intent)) {
                settle(300);
                return current();
            }
            ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
            if (below != null) {
                below.pause();
            }
            stack.add(Robolectric.buildActivity(cls, intent).setup());
            if (below != null) {
                below.stop();
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("no activity " + intent.getComponent(), e);
        }
        settle(300);
        return current();
    }

    /** A singleTask screen already open comes back to the top with the new intent (onNewIntent), as the system does. */
    private boolean reuseSingleTask(Class<? extends Activity> cls, Intent intent) {
        try {
            if (RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0)
                    .launchMode != android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK) {
                return false;
            }
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return false;
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).get().getClass() == cls) {
                while (stack.size() > i + 1) {
                    stack.remove(stack.size() - 1).pause().stop().destroy();
                }
                stack.get(i).newIntent(intent).restart().resume();
                return true;
            }
        }
        return false;
    }

    public Activity start(String className, String... extras) {
        Intent intent = new Intent().setComponent(new ComponentName(RuntimeEnvironment.getApplication(),
                className.contains(".") ? className : findActivity(className)));
        for (String kv : extras) {
            int eq = kv.indexOf('=');
            String key = kv.substring(0, eq);
            String value = kv.substring(eq + 1);
            // key=int:1, key=long:1, key=bool:true, key=double:1.5, key=list:a,b (strings),
            // key=json:com.x.Bean:{...} (a bean, or an ArrayList of them for [...]); anything else is text
            if (value.startsWith("list:")) {
                intent.putStringArrayListExtra(key, new ArrayList<>(java.util.Arrays.asList(value.substring(5).split(","))));
            } else if (value.startsWith("json:")) {
                int colon = value.indexOf(':', 5);
                try {
                    Class<?> cls = Class.forName(value.substring(5, colon));
                    String json = value.substring(colon + 1);
                    java.lang.reflect.Type type = json.trim().startsWith("[")
                            ? com.google.gson.reflect.TypeToken.getParameterized(ArrayList.class, cls).getType() : cls;
                    intent.putExtra(key, (java.io.Serializable) com.taldarex.wuye.Utils.GsonUtils.getGsson().fromJson(json, type));
                } catch (ClassNotFoundException e) {
                    throw new IllegalArgumentException("no class " + value.substring(5, colon), e);
                }
            } else if (value.startsWith("int:")) {
                intent.putExtra(key, Integer.parseInt(value.substring(4)));
            } else if (value.startsWith("long:")) {
                intent.putExtra(key, Long.parseLong(value.substring(5)));
            } else if (value.startsWith("bool:")) {
                intent.putExtra(key, Boolean.parseBoolean(value.substring(5)));
            } else if (value.startsWith("double:")) {
                intent.putExtra(key, Double.parseDouble(value.substring(7)));
            } else {
                intent.putExtra(key, value);
            }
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

    /** Answers the camera request the current screen has just made with a picture written where it asked (EXTRA_OUTPUT). */
    public void answerCamera() throws IOException {
        Activity activity = current();
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        android.net.Uri out = asked.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        java.io.File dir = activity.getExternalFilesDir("photo") != null ? activity.getExternalFilesDir("photo") : activity.getFilesDir();
        java.nio.file.Files.write(new java.io.File(dir, out.getLastPathSegment()).toPath(), new byte[]{1, 2, 3});
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, null);
        settle(100);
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

    /** Lets ms milliseconds pass: the app's clock (timers, delayed posts) moves on with real time. */
    public void pass(long ms) {
        for (long done = 0; done < ms; done += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(Math.min(100, ms - done)));
            settle(Math.min(100, ms - done));
        }
        settle(0);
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
        if (next != null && next.getComponent() == null) {
            android.content.pm.ResolveInfo own = RuntimeEnvironment.getApplication().getPackageManager()
                    .resolveActivity(next, 0);
            if (own != null && own.activityInfo != null) {
                next.setClassName(own.activityInfo.packageName, own.activityInfo.name);
            } else if (person != null) {
                person.answer(top, next);
            }
        }
        if (next != null && next.getComponent() != null) {
            start(next);
            return;
        }
        for (int i = stack.size() - 2; i >= 0; i--) {
            if (stack.get(i).get().isFinishing()) {
                stack.remove(i).destroy();
            }
        }
        if (person != null) {
            person.run(top);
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
                stack.get(stack.size() - 1).restart().resume();
            }
        }
    }

    /**
     * The shown view with that id name; "name#n" is the n-th shown one (list rows, pager pages repeat
     * ids); a name that is no id matches a content description (the time picker's fields) or a field's hint.
     */
    public View view(String idName) {
        int nth = 1;
        int hash = idName.lastIndexOf('#');
        if (hash > 0) {
            nth = Integer.parseInt(idName.substring(hash + 1));
            idName = idName.substring(0, hash);
        }
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id", R_PACKAGE);
        if (id == 0) {
            // the framework's own ids, as dump shows them on dialogs (button1, text1)
            id = RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id", "android");
        }
        List<View> found = new ArrayList<>();
        for (View root : roots()) {
            shown(root, id, idName, found);
        }
        if (found.size() >= nth) {
            return found.get(nth - 1);
        }
        if (id == 0 && found.isEmpty()) {
            throw new IllegalArgumentException("no id " + idName);
        }
        for (View root : person == null && nth == 1 ? roots() : new ArrayList<View>()) {
            View v = root.findViewById(id);
            if (v != null) {
                return v;
            }
        }
        throw new IllegalArgumentException("no shown view " + idName + (nth > 1 ? "#" + nth : "")
                + " on " + describe(current()) + " (" + found.size() + " shown)");
    }

    public void type(String idName, String text) {
        ((EditText) field(idName)).setText(text);
    }

    /** The keyboard's action key on a field (go, search, send, next, done), as the field's editor action. */
    public void ime(String idName, String action) {
        int code = java.util.Arrays.asList("none", "go", "search", "send", "next", "done").indexOf(action) + 1;
        if (code == 0) {
            throw new IllegalArgumentException("no action key " + action + " (go, search, send, next, done)");
        }
        field(idName).onEditorAction(code);
        settle(300);
    }

    /** A field a person can write in: the start command refuses a disabled one. */
    private TextView field(String idName) {
        TextView v = (TextView) view(idName);
        if (person != null && !v.isEnabled()) {
            throw new IllegalStateException(idName + " is disabled");
        }
        return v;
    }

    public void click(String idName) {
        View v = view(idName);
        if (!v.isClickable() && v.getParent() instanceof AdapterView) {
            chooseRow(v);
            return;
        }
        if (!v.performClick() && !(v instanceof android.widget.CompoundButton)) {
            throw new IllegalStateException(idName + " is not clickable");
        }
        settle(300);
    }

    public void clickText(String text) {
        for (View root : roots()) {
            View v = findText(root, text);
            while (v != null && !v.isClickable() && v.getParent() instanceof View
                    && !(v.getParent() instanceof AdapterView)) {
                v = (View) v.getParent();
            }
            if (v != null && !v.isClickable() && v.getParent() instanceof AdapterView) {
                chooseRow(v);
                return;
            }
            if (v != null && (v.performClick() || v instanceof android.widget.CompoundButton)) {
                settle(300);
                return;
            }
        }
        throw new IllegalArgumentException("no clickable text " + text);
    }

    /** A row of a list (a list dialog's items): its list takes the tap. */
    private void chooseRow(View row) {
        AdapterView<?> av = (AdapterView<?>) row.getParent();
        int position = av.getPositionForView(row);
        av.performItemClick(row, position, av.getItemIdAtPosition(position));
        settle(300);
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

    /**
     * The back key, as a phone delivers it: to the topmost window that takes keys (an open dialog or
     * focusable popup closes itself), else to the screen, whose own key handling and onBackPressed decide.
     */
    public void back() {
        List<View> roots = roots();
        View window = roots.get(roots.size() - 1);
        for (View root : roots.subList(0, roots.size() - 1)) {
            if ((((android.view.WindowManager.LayoutParams) root.getLayoutParams()).flags
                    & android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) {
                window = root;
                break;
            }
        }
        window.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        window.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        settle(300);
    }

    /**
     * A tap on a link of the shown web page (an address relative to the page, or a full one): the page's
     * client may take it (shouldOverrideUrlLoading); else, as the web view does, the address is fetched and
     * a file (Content-Disposition attachment, or a type that is no text or image) goes to its DownloadListener,
     * anything else loads in it.
     */
    public void link(String address) throws IOException {
        android.webkit.WebView web = null;
        for (View root : roots()) {
            web = web != null ? web : (android.webkit.WebView) find(root, v -> v instanceof android.webkit.WebView);
        }
        if (web == null) {
            throw new IllegalStateException("no web page on " + describe(current()));
        }
        final String url = new java.net.URL(new java.net.URL(web.getUrl()), address).toString();
        android.webkit.WebResourceRequest tap = new android.webkit.WebResourceRequest() {
            @Override public android.net.Uri getUrl() { return android.net.Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public java.util.Map<String, String> getRequestHeaders() { return new java.util.HashMap<>(); }
        };
        android.webkit.WebViewClient client = shadowOf(web).getWebViewClient();
        if (client == null || !client.shouldOverrideUrlLoading(web, tap)) {
            java.net.HttpURLConnection response = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
            String type = String.valueOf(response.getContentType());
            String disposition = response.getHeaderField("Content-Disposition");
            android.webkit.DownloadListener download = shadowOf(web).getDownloadListener();
            if (disposition != null && disposition.startsWith("attachment") || !type.startsWith("text/") && !type.startsWith("image/")) {
                if (download != null) { // a web view without one ignores downloads
                    download.onDownloadStart(url, web.getSettings().getUserAgentString(), disposition,
                            type.split(";")[0], response.getContentLengthLong());
                }
            } else {
                web.loadUrl(url);
            }
            response.disconnect();
        }
        settle(300);
    }

    /** The current screen: activity, each visible text with its view id name, the latest toast, an open dialog. */
    public String dump() {
        StringBuilder out = new StringBuilder("activity: ").append(describe(current())).append('\n');
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View root = roots.get(i);
            if (current() == null || root != current().getWindow().getDecorView()) {
                out.append(root.getClass().getSimpleName().equals("PopupDecorView") ? "popup:\n" : "dialog:\n");
            }
            texts(root, out);
        }
        out.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        com.taldarex.wuye.Utils.UserInfoUtil session = com.taldarex.wuye.Utils.UserInfoUtil.getInstance();
        out.append("session: ").append(session.hasLogin() ? session.getName() : "signed out").append('\n');
        return out.toString();
    }

    public void shot(String file) throws IOException {
        View root = current().getWindow().getDecorView();
        android.util.DisplayMetrics screen = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
        int w = screen.widthPixels;
        int h = screen.heightPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The windows of the current screen, topmost first: popups, dialogs, then the activity itself. */
    List<View> roots() {
        List<View> roots = new ArrayList<>();
        Activity top = current();
        List<View> decors = new ArrayList<>();
        for (ActivityController<? extends Activity> c : stack) {
            decors.add(c.get().getWindow().getDecorView());
        }
        try {
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            java.lang.reflect.Field views = global.getClass().getDeclaredField("mViews");
            views.setAccessible(true);
            List<?> all = new ArrayList<>((List<?>) views.get(global));
            for (int i = all.size() - 1; i >= 0; i--) {
                View root = (View) all.get(i);
                if (!decors.contains(root) && activityOf(root.getContext()) == top && root.getVisibility() == View.VISIBLE) {
                    roots.add(root);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && !roots.contains(dialog.getWindow().getDecorView())) {
            roots.add(0, dialog.getWindow().getDecorView());
        }
        if (top != null) {
            roots.add(top.getWindow().getDecorView());
        }
        return roots;
    }

    private static Activity activityOf(android.content.Context context) {
        while (context instanceof android.content.ContextWrapper && !(context instanceof Activity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /** The shown views with that id, or that content description or hint (hidden ones take no input). */
    private static void shown(View v, int id, String description, List<View> found) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (id != 0 ? v.getId() == id : description.contentEquals(String.valueOf(v.getContentDescription()))
                || v instanceof TextView && description.contentEquals(String.valueOf(((TextView) v).getHint()))) {
            found.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                shown(((ViewGroup) v).getChildAt(i), id, description, found);
            }
        }
    }

    static View findText(View v, String text) {
        return find(v, t -> t instanceof TextView && text.equals(((TextView) t).getText().toString()));
    }

    /** The first shown view, v or within it, that matches. */
    private static View find(View v, java.util.function.Predicate<View> match) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (match.test(v)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), match);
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
        if (v instanceof android.webkit.WebView) {
            // the address the page was given (a page given as data: its base address)
            org.robolectric.shadows.ShadowWebView.LoadDataWithBaseURL data = shadowOf((android.webkit.WebView) v).getLastLoadDataWithBaseURL();
            String url = shadowOf((android.webkit.WebView) v).getLastLoadedUrl();
            out.append("  web: ").append(url != null ? url : data != null ? data.baseUrl + " (data)" : "none").append('\n');
        }
        CharSequence hint = v instanceof TextView ? ((TextView) v).getHint() : null;
        if (v instanceof TextView && (((TextView) v).getText().length() > 0 || hint != null && hint.length() > 0)) {
            String name = "-";
            try {
                name = v.getId() > 0 ? RuntimeEnvironment.getApplication().getResources().getResourceEntryName(v.getId()) : "-";
            } catch (android.content.res.Resources.NotFoundException generatedId) {
                // a view id made at run time (View.generateViewId, RadioGroup children) names no resource
            }
            CharSequence text = ((TextView) v).getText(); // an empty field shows its hint, as [hint]
            out.append("  ").append(name).append(": ").append(text.length() > 0 ? text : "[" + hint + "]").append('\n');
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
