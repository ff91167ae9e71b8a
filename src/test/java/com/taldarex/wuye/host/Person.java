package com.taldarex.wuye.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

/**
 * The device's part for a person in the start command (tests leave it out): permissions granted as
 * they tap 允许, the camera and album answered with the picture they name, services the app starts
 * run, web pages report they finished, lists laid out whole so every row can be seen and tapped,
 * and touches, long presses and values set on views.
 */
public class Person {
    private final Driver driver;
    /** The picture the camera or album gives next; a plain placeholder PNG until `photo` names one. */
    File picture;
    private final Map<Object, Boolean> answered = new IdentityHashMap<>();
    private final Map<WebView, String> finished = new IdentityHashMap<>();
    private final List<Object> services = new ArrayList<>();
    private final Album album = Robolectric.setupContentProvider(Album.class, MediaStore.AUTHORITY);

    public Person(Driver driver) throws IOException {
        this.driver = driver;
        driver.person = this;
        android.app.Application app = RuntimeEnvironment.getApplication();
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                shadowOf(app).grantPermissions(info.requestedPermissions);
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // The phone has NFC, switched on for every screen (each has its own adapter here).
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        app.registerActivityLifecycleCallbacks(new android.app.Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, android.os.Bundle b) {
                shadowOf(android.nfc.NfcAdapter.getDefaultAdapter(a)).setEnabled(true);
            }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityResumed(Activity a) { }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, android.os.Bundle b) { }
            @Override public void onActivityDestroyed(Activity a) { }
        });
        picture = File.createTempFile("photo", ".png");
        picture.deleteOnExit();
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(640, 480, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = image.getGraphics();
        g.setColor(new java.awt.Color(0x88, 0xAA, 0xCC));
        g.fillRect(0, 0, 640, 480);
        javax.imageio.ImageIO.write(image, "png", picture);
    }

    /** Answers what the app asks of the device outside the app: the camera and the album (also inside a chooser). */
    void answer(Activity top, Intent asked) {
        Intent request = Intent.ACTION_CHOOSER.equals(asked.getAction()) ? asked.getParcelableExtra(Intent.EXTRA_INTENT) : asked;
        String action = String.valueOf(request == null ? null : request.getAction());
        Intent data = new Intent();
        try {
            if (action.equals(MediaStore.ACTION_IMAGE_CAPTURE)) {
                Uri out = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
                String path = request.getStringExtra("phone_filepath");
                if (out != null) {
                    try (OutputStream o = top.getContentResolver().openOutputStream(out)) {
                        Files.copy(picture.toPath(), o);
                    }
                } else {
                    data.putExtra("data", android.graphics.BitmapFactory.decodeFile(picture.getPath()));
                }
                // the camera the screens were written for answers with the picture's path too
                if (path == null) {
                    path = out != null && "file".equals(out.getScheme()) ? out.getPath() : copy(top.getCacheDir(), "camera_").getPath();
                }
                data.putExtra("phone_filepath", path).putExtra("url", path);
            } else if (action.equals(Intent.ACTION_PICK) || action.equals(Intent.ACTION_GET_CONTENT)) {
                // a phone's gallery answers with a content address of its media store
                File dcim = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DCIM);
                dcim.mkdirs();
                album.pictures.add(copy(dcim, "album_"));
                data.setData(android.content.ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, album.pictures.size() - 1));
            } else {
                System.out.println("(no app on this device answers " + asked + ")");
                return;
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.out.println("(" + action + " answered with " + picture + ")");
        // answered: off the started-for-result list, so a screen finishing later hands its result to its own request
        ShadowActivity.IntentForResult last = shadowOf(top).peekNextStartedActivityForResult();
        if (last != null && last.intent == asked) {
            shadowOf(top).getNextStartedActivityForResult();
        }
        shadowOf(top).receiveResult(asked, Activity.RESULT_OK, data);
    }

    /** The picture saved by the device's camera or album app, in the folder given. */
    private File copy(File dir, String prefix) throws IOException {
        File copy = new File(dir, prefix + System.currentTimeMillis() + picture.getName()
                .substring(Math.max(0, picture.getName().lastIndexOf('.'))));
        Files.copy(picture.toPath(), copy.toPath());
        return copy;
    }

    /** The phone's media store for the album's answers: a picture by its number, read as a stream or by its columns. */
    public static class Album extends android.content.ContentProvider {
        final List<File> pictures = new ArrayList<>();

        @Override public boolean onCreate() {
            return true;
        }

        @Override public android.database.Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            File f = file(uri);
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(projection != null ? projection
                    : new String[] {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE});
            cursor.newRow().add(MediaStore.MediaColumns.DATA, f.getPath()).add(MediaStore.MediaColumns.DISPLAY_NAME, f.getName())
                    .add(MediaStore.MediaColumns.SIZE, f.length());
            return cursor;
        }

        @Override public android.os.ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            return android.os.ParcelFileDescriptor.open(file(uri), android.os.ParcelFileDescriptor.MODE_READ_ONLY);
        }

        /** A picture's type, or the pictures' folder (an ACTION_PICK's address) as a list of images. */
        @Override public String getType(Uri uri) {
            return uri.getLastPathSegment().matches("\\d+") ? java.net.URLConnection.guessContentTypeFromName(file(uri).getName())
                    : "vnd.android.cursor.dir/image";
        }

        private File file(Uri uri) {
            return pictures.get((int) android.content.ContentUris.parseId(uri));
        }

        @Override public Uri insert(Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override public int update(Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** After each step: permission prompts answered 允许, started services run, loaded pages finish. */
    void run(Activity top) {
        ShadowActivity.PermissionsRequest request = shadowOf(top).getLastRequestedPermission();
        if (request != null && answered.put(request, true) == null) {
            int[] granted = new int[request.requestedPermissions.length];
            top.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        }
        for (Intent start; (start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            try {
                Class<? extends Service> cls = Class.forName(start.getComponent().getClassName()).asSubclass(Service.class);
                services.add(Robolectric.buildService(cls, start).create().startCommand(0, services.size() + 1));
            } catch (ClassNotFoundException | RuntimeException e) {
                System.out.println("(service " + start.getComponent() + " did not start: " + e + ")");
            }
        }
        for (View root : driver.roots()) {
            pages(root);
            scroll(root);
        }
        // a page can sit in a list header that is not laid out until the page has finished
        for (Class<?> c = top.getClass(); c != Activity.class; c = c.getSuperclass()) {
            for (java.lang.reflect.Field f : c.getDeclaredFields()) {
                if (WebView.class.isAssignableFrom(f.getType())) {
                    try {
                        f.setAccessible(true);
                        if (f.get(top) != null) {
                            pages((View) f.get(top));
                        }
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }

    /** What a drawn frame does for moving views: drawers and scrollers slide on as the clock moves. */
    private static void scroll(View v) {
        v.computeScroll();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                scroll(((ViewGroup) v).getChildAt(i));
            }
        }
    }

    private void pages(View v) {
        if (v instanceof WebView) {
            ShadowWebView web = shadowOf((WebView) v);
            ShadowWebView.LoadDataWithBaseURL data = web.getLastLoadDataWithBaseURL();
            String url = web.getLastLoadedUrl() != null ? web.getLastLoadedUrl()
                    : data == null ? null : data.baseUrl != null ? data.baseUrl : "about:blank";
            String page = url + (data == null ? "" : data.data);
            if (url != null && !page.equals(finished.put((WebView) v, page)) && web.getWebViewClient() != null) {
                web.getWebViewClient().onPageFinished((WebView) v, url);
            }
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                pages(((ViewGroup) v).getChildAt(i));
            }
        }
    }

    /** Lays every list out at its full height, so rows below the first screen are there to see and tap. */
    void expandLists() {
        for (View root : driver.roots()) {
            if (root.isLayoutRequested() && root != driver.current().getWindow().getDecorView()) {
                // a popup or dialog whose content changed: lay it out as its next frame would
                android.util.DisplayMetrics screen = root.getResources().getDisplayMetrics();
                root.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.AT_MOST),
                        View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.AT_MOST));
                root.layout(root.getLeft(), root.getTop(), root.getLeft() + root.getMeasuredWidth(),
                        root.getTop() + root.getMeasuredHeight());
            }
            expand(root);
        }
    }

    private static void expand(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        boolean list = (v instanceof androidx.recyclerview.widget.RecyclerView
                && !(v.getParent() instanceof androidx.viewpager2.widget.ViewPager2)) || v instanceof AbsListView;
        if (list && v.getWidth() > 0) {
            v.measure(View.MeasureSpec.makeMeasureSpec(v.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
            v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getTop() + Math.max(v.getHeight(), v.getMeasuredHeight()));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                expand(((ViewGroup) v).getChildAt(i));
            }
        }
    }

    /** A finger on the view: one point taps, more points draw a stroke through them (x,y in the view's pixels). */
    void touch(View v, String[] points) {
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length; i++) {
            String[] xy = points[i].split(",");
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == points.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent e = MotionEvent.obtain(down, down + 20L * i, action, Float.parseFloat(xy[0]), Float.parseFloat(xy[1]), 0);
            v.dispatchTouchEvent(e);
            e.recycle();
            if (points.length == 1) {
                e = MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, Float.parseFloat(xy[0]), Float.parseFloat(xy[1]), 0);
                v.dispatchTouchEvent(e);
                e.recycle();
            }
        }
    }

    /** Sets a value as a person does on that kind of view: stars, a picker's number, a time, a date, a switch, text. */
    void set(View v, String value) throws ReflectiveOperationException {
        if (v instanceof android.widget.RatingBar) {
            ((android.widget.RatingBar) v).setRating(Float.parseFloat(value));
        } else if (v instanceof android.widget.NumberPicker) {
            // NumberPicker.setValue tells no listener; a person's scroll does
            java.lang.reflect.Method m = android.widget.NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
            m.setAccessible(true);
            m.invoke(v, Integer.parseInt(value), true);
        } else if (v instanceof android.widget.TimePicker) {
            String[] hm = value.split(":");
            ((android.widget.TimePicker) v).setHour(Integer.parseInt(hm[0]));
            ((android.widget.TimePicker) v).setMinute(Integer.parseInt(hm[1]));
        } else if (v instanceof android.widget.DatePicker) {
            String[] ymd = value.split("-");
            ((android.widget.DatePicker) v).updateDate(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]));
        } else if (v instanceof android.widget.SeekBar) {
            ((android.widget.SeekBar) v).setProgress(Integer.parseInt(value));
        } else if (v instanceof android.widget.CompoundButton) {
            ((android.widget.CompoundButton) v).setChecked(Boolean.parseBoolean(value));
        } else if (v instanceof android.widget.TextView) {
            ((android.widget.TextView) v).setText(value);
        } else {
            throw new IllegalArgumentException("no value to set on " + v.getClass().getSimpleName());
        }
    }

    /** Turns a pager one page left or right, as a swipe does. */
    void swipe(View v, String direction) {
        int step = direction.equals("left") ? 1 : -1;
        if (v instanceof androidx.viewpager.widget.ViewPager) {
            androidx.viewpager.widget.ViewPager pager = (androidx.viewpager.widget.ViewPager) v;
            pager.setCurrentItem(pager.getCurrentItem() + step);
        } else if (v instanceof androidx.viewpager2.widget.ViewPager2) {
            androidx.viewpager2.widget.ViewPager2 pager = (androidx.viewpager2.widget.ViewPager2) v;
            pager.setCurrentItem(pager.getCurrentItem() + step);
        } else {
            int w = v.getWidth();
            int h = v.getHeight() / 2;
            touch(v, new String[] {(step > 0 ? w * 9 / 10 : w / 10) + "," + h, w / 2 + "," + h, (step > 0 ? w / 10 : w * 9 / 10) + "," + h});
        }
    }

    /** An NFC tag held to the phone: the screen reading tags (reader mode) gets a tag with that id. */
    void nfc(String hexId) {
        byte[] id = new byte[hexId.length() / 2];
        for (int i = 0; i < id.length; i++) {
            id[i] = (byte) Integer.parseInt(hexId.substring(2 * i, 2 * i + 2), 16);
        }
        android.nfc.Tag tag = org.robolectric.util.ReflectionHelpers.callStaticMethod(android.nfc.Tag.class, "createMockTag",
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(byte[].class, id),
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(int[].class, new int[0]),
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(android.os.Bundle[].class, new android.os.Bundle[0]),
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(long.class, 0L));
        shadowOf(android.nfc.NfcAdapter.getDefaultAdapter(driver.current())).dispatchTagDiscovered(tag);
    }

    /** A push arrives and the person taps its notification: the app's push receiver gets both. */
    void push(String json) {
        android.app.Application app = RuntimeEnvironment.getApplication();
        for (String action : new String[] {"cn.jpush.android.intent.NOTIFICATION_RECEIVED", "cn.jpush.android.intent.NOTIFICATION_OPENED"}) {
            app.sendBroadcast(new Intent(action).setClassName(app, "com.taldarex.wuye.V2.system.Jpush.MyJPushReceiver")
                    .putExtra("cn.jpush.android.EXTRA", json));
            driver.settle(100);
        }
    }
}
