/*
 * Checks under Robolectric that the home screen starts AlarmLocationService after sign-in, and
 * that the service stores the position only inside the user's fence. homeStartsTheService sets the
 * position through the wuye.lat and wuye.lng properties, signs in, grants location permission and
 * starts NewMainActivity. It then finds the service intent, builds the service from it, waits for
 * the fence list and runs startCommand. positionsOf reads stored positions back through
 * QueryLocationPresenter. stop clears the properties and stops and destroys any built service.
 */
package com.taldarex.wuye.V2.person_location;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import com.taldarex.wuye.LocationService.LocationClientManager;
import com.taldarex.wuye.V2.main.activity.NewMainActivity;
import com.taldarex.wuye.V2.person_location.bean.LocationPersonPoint;
import com.taldarex.wuye.V2.person_location.model.PersonLocationModel;
import com.taldarex.wuye.V2.person_location.presenter.QueryLocationPresenter;
import com.taldarex.wuye.V2.person_location.presenter.UploadLocationPresenter;
import com.taldarex.wuye.V2.person_location.service.AlarmLocationService;
import com.taldarex.wuye.V2.person_location.util.LocationLaunchUtil;
import com.taldarex.wuye.V2.person_location.view.QueryLocationView;
import com.taldarex.wuye.host.Driver;
import com.taldarex.wuye.host.Login;
import com.taldarex.wuye.permission.PermissionConstant;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/**
 * 孙七 (reporting cycle 5 minutes, a fence) signs in; home starts the location service, which reports the
 * position inside the fence (the people-location query then shows it) and leaves a position outside the fence
 * unreported; a user whose login brings cycle 0 gets no service.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationReportTest {
    private final Driver driver = new Driver();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Stays null when no service was built, which stop checks before shutting one down.
     */
    private ServiceController<AlarmLocationService> service;

    /** Signs in, opens home with location allowed and creates the service home asked for. */
    private void homeStartsTheService(String lat, String lng) {
        // Set before the server, sign-in and service start; the outside test confirms the location
        // client reports this value.
        System.setProperty("wuye.lat", lat);
        System.setProperty("wuye.lng", lng);
        Driver.server();
        Login.withPresenter(driver, "13800000005", "123456");
        shadowOf(app).grantPermissions(PermissionConstant.LOCATION);
        driver.start(NewMainActivity.class.getName());
        Intent started;
        // Started services are queued. The loop drains them until it reaches the
        // AlarmLocationService intent, so any other service home starts is skipped, and null means
        // none matched.
        do {
            started = shadowOf(app).getNextStartedService();
        } while (started != null && !AlarmLocationService.class.getName().equals(started.getComponent().getClassName()));
        assertTrue("home started no location service", started != null);
        // Builds the service from the intent home sent so it sees the same extras; create runs
        // only onCreate.
        service = Robolectric.buildService(AlarmLocationService.class, started).create();
        // startCommand waits until the fence list holds four entries, so the inside or outside
        // decision has fences to test against.
        assertTrue(driver.waitUntil(() -> UploadLocationPresenter.INSTANCE.getUserFenceList().size() == 4, 5000));
        service.startCommand(0, 1);
    }

    @After
    public void stop() {
        System.clearProperty("wuye.lat");
        System.clearProperty("wuye.lng");
        if (service != null) {
            // The app's stop helper and destroy run only when a service was built.
            LocationLaunchUtil.stopLocationService(app);
            service.destroy();
        }
    }

    @Test
    public void aPositionInsideTheFenceIsReported() {
        homeStartsTheService("22.5450", "114.0600");
        // Positions come back parsed as doubles, so 22.5450 is matched as 22.545 and 114.0600 as
        // 114.06.
        assertTrue(driver.waitUntil(() -> positionsOf("105").contains("22.545,114.06"), 5000));
    }

    @Test
    public void aPositionOutsideTheFenceIsNotReported() {
        homeStartsTheService("22.5600", "114.0600");
        // Waits until the client holds the outside position, then settles 1000 ms so any upload
        // would have arrived before the check.
        assertTrue(driver.waitUntil(() -> "22.56".equals(LocationClientManager.getInstance().getCurrentLocation().getLatitude()), 5000));
        driver.settle(1000);
        List<String> positions = positionsOf("105");
        assertFalse(positions.toString(), positions.contains("22.56,114.06"));
    }

    @Test
    public void aZeroCycleStartsNoService() {
        Driver.server();
        Login.withPresenter(driver, "13800000002", "123456");
        shadowOf(app).grantPermissions(PermissionConstant.LOCATION);
        driver.start(NewMainActivity.class.getName());
        // Drains every started service and fails if any of them is AlarmLocationService; an empty
        // queue passes at once.
        for (Intent i = shadowOf(app).getNextStartedService(); i != null; i = shadowOf(app).getNextStartedService()) {
            assertFalse(AlarmLocationService.class.getName().equals(i.getComponent().getClassName()));
        }
    }

    /** The stored positions of a person, as the people-location presenter reads them ("lat,lng"). */
    private List<String> positionsOf(String userId) {
        List<String> out = new ArrayList<>();
        // A one-element array lets the anonymous view set the flag, since a captured local must be
        // effectively final.
        boolean[] done = {false};
        QueryLocationView view = new QueryLocationView() {
            @Override
            public void queryLocation(List<LocationPersonPoint> data) {
                // Reads only the first person in the result. Each coordinate is parsed to a double
                // and joined again, which drops trailing zeros, for example "22.5450" becomes
                // 22.545.
                for (LocationPersonPoint.StaffCoordinate c : data.get(0).getStaffCoordinates()) {
                    out.add(Double.parseDouble(c.getLatitude()) + "," + Double.parseDouble(c.getLongitude()));
                }
                done[0] = true;
            }

            @Override
            public void showMessage(String message) {
                // An error message also ends the wait, leaving the returned list empty.
                done[0] = true;
            }

            @Override
            public void startLoading() {
            }

            @Override
            public void stopLoading() {
            }
        };
        QueryLocationPresenter presenter = new QueryLocationPresenter();
        presenter.initPresenter(new PersonLocationModel(), view);
        presenter.queryLocation(List.of(userId));
        // Waits up to 5000 ms for either callback; if neither comes, the test fails here instead
        // of returning a partial list.
        assertTrue(driver.waitUntil(() -> done[0], 5000));
        return out;
    }
}
