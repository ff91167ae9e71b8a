/*
 * Drives PersonLocationActivity and ShowLineActivity against the local test server. People are
 * picked through the search screen by department and name, markers are read from the map, and a
 * tap at the map centre opens a person's track. The overlays helper reads BaiduMap's private
 * overlays list, so its counts cover lines and markers alike. The track test turns off one filter
 * entry and records the play button text at each change to follow playback step by step.
 */
package com.taldarex.wuye.V2.person_location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.taldarex.wuye.V2.person_location.activity.PersonLocationActivity;
import com.taldarex.wuye.V2.person_location.activity.ShowLineActivity;
import com.taldarex.wuye.host.Driver;
import com.taldarex.wuye.host.Login;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Pick people of two departments; each located one gets a marker at the latest stored position (陈工
 * has none); tapping the centred marker opens that person's track.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonLocationTest {
    private final Driver driver = new Driver();

    @Test
    public void pickedPeopleShowAtTheirLatestPositionsAndOneTrackOpens() throws Exception {
        Driver.server();
        Login.withPresenter(driver, "13800000001", "123456");
        driver.start("PersonLocationActivity");
        driver.click("search_btn");
        driver.clickText("工程部");
        driver.clickText("张三");
        driver.clickText("陈工");
        // Returns from 工程部's people to the department list so a second department can be opened.
        // The picks made there are kept, as both departments' people get markers.
        driver.back();
        driver.clickText("客服部");
        driver.clickText("李四");
        driver.clickText("确定");
        assertTrue(driver.current() instanceof PersonLocationActivity);

        MapView map = (MapView) driver.view("mMapView");
        // Three people are picked but only two overlays are awaited.
        assertTrue(driver.waitUntil(() -> overlays(map).size() == 2, 5000));
        List<String> shown = new ArrayList<>();
        for (Object o : overlays(map)) {
            Marker marker = (Marker) o;
            shown.add(marker.getPosition().latitude + "," + marker.getPosition().longitude);
        }
        // 张三's position comes first, then 李四's; 22.5431,114.0579 is also 张三's latest point in the
        // track test.
        assertEquals(List.of("22.5431,114.0579", "22.55,114.065"), shown);

        long t = SystemClock.uptimeMillis();
        float x = map.getWidth() / 2f;
        // Tapping 5 px above the map centre hits the centred marker, which here belongs to 李四 as
        // the title check shows.
        float y = map.getHeight() / 2f - 5;
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        driver.settle(300);
        assertTrue(driver.dump(), driver.current() instanceof ShowLineActivity);
        assertEquals("李四的轨迹", ((TextView) driver.view("title_tv")).getText().toString());
        MapView line = (MapView) driver.view("mMapView");
        assertTrue(driver.waitUntil(() -> overlays(line).size() == 2, 5000)); // the line and the latest position
    }

    /** The track: 张三's line and name, his two inspection and one work-bill positions; the filter drops the work bill; the control plays the line point by point. */
    @Test
    public void theTrackShowsChosenPointsAndPlays() {
        Driver.server();
        Login.withPresenter(driver, "13800000001", "123456");
        driver.start("PersonLocationActivity");
        driver.click("search_btn");
        driver.clickText("工程部");
        driver.clickText("张三");
        driver.clickText("确定");
        MapView map = (MapView) driver.view("mMapView");
        // With only 张三 picked there is a single marker, so the centre tap opens his track.
        assertTrue(driver.waitUntil(() -> overlays(map).size() == 1, 5000));
        tapCentre(map);
        assertTrue(driver.dump(), driver.current() instanceof ShowLineActivity);
        MapView line = (MapView) driver.view("mMapView");
        assertTrue(driver.waitUntil(() -> overlays(line).size() == 5, 5000)); // line, 张三, 2 inspections, 1 bill

        driver.click("filter_btn");
        android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Position 1 with id 1 toggles the second entry of the dialog's list.
        dialog.getListView().performItemClick(null, 1, 1); // 工单位置 off
        driver.clickText("确定");
        // Unchecking the entry removes exactly one overlay, the single work-bill position.
        assertTrue(driver.waitUntil(() -> overlays(line).size() == 4, 5000));

        TextView play = (TextView) driver.view("play_tv");
        List<String> shown = new ArrayList<>();
        // Records the text and the overlay count at every change, so the whole playback sequence
        // can be compared once it ends.
        play.addTextChangedListener(new android.text.TextWatcher() {
            public void beforeTextChanged(CharSequence s, int a, int b, int c) {
            }

            public void onTextChanged(CharSequence s, int a, int b, int c) {
                shown.add(s + " " + overlays(line).size());
            }

            public void afterTextChanged(android.text.Editable s) {
            }
        });
        driver.click("play_line_controller");
        // Playback has ended when the text returns to 播放轨迹.
        assertTrue(driver.waitUntil(() -> play.getText().toString().equals("播放轨迹"), 5000));
        // each step draws the line so far and its end (one point: no line yet), then the whole line again
        assertEquals(List.of("播放中 1/3 3", "播放中 2/3 4", "播放中 3/3 4", "播放轨迹 4"), shown);
        Marker last = (Marker) overlays(line).get(1);
        // After playback the marker at index 1 sits at 张三's latest position, the same point his
        // marker had on the people map.
        assertEquals("22.5431,114.0579", last.getPosition().latitude + "," + last.getPosition().longitude);
    }

    /**
     * Same down and up pair as the first test, 5 px above the centre, then a 300 ms settle for the
     * track screen to open.
     */
    private void tapCentre(MapView map) {
        long t = SystemClock.uptimeMillis();
        float x = map.getWidth() / 2f;
        float y = map.getHeight() / 2f - 5;
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        driver.settle(300);
    }

    @Test
    public void aPersonWithoutPositionsGetsNoMarker() {
        Driver.server();
        Login.withPresenter(driver, "13800000001", "123456");
        driver.start("PersonLocationActivity");
        driver.click("search_btn");
        driver.clickText("工程部");
        driver.clickText("陈工");
        driver.clickText("确定");
        // getTextOfLatestToast gives a CharSequence, so it is made a String before equals. With no
        // toast yet it becomes "null" and the wait goes on.
        assertTrue(driver.waitUntil(() -> "暂无数据".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 5000));
        assertTrue(overlays((MapView) driver.view("mMapView")).isEmpty());
    }

    /** The overlays drawn on a map (the map stand-in keeps them in BaiduMap.overlays). */
    private static List<?> overlays(MapView map) {
        try {
            Field f = BaiduMap.class.getDeclaredField("overlays");
            f.setAccessible(true);
            return (List<?>) f.get(map.getMap());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
