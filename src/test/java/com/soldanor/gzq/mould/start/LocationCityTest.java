/*
 * Checks the home tab's city label, the district list MainActivity keeps and the values stored
 * with Hawk, fed either by simulated GPS fixes or by a city chosen in SelectCityCopyActivity. Each
 * test builds MainActivity anew after granting permissions, then pushes a fix through the shadow
 * LocationManager or drives the picker and hands its result back to MainActivity by hand. A fix
 * near Hangzhou must yield 杭州市, the districts 上城区 and 西湖区 and the adCode 330106, while a picked
 * city must survive a later fix.
 */
package com.soldanor.gzq.mould.start;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.soldanor.gzq.mould.Backend;
import com.soldanor.gzq.mould.MainActivity;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.home.cityCopy.SelectCityCopyActivity;

import java.util.Arrays;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The device's location fills the home tab's city and the district list the home lists filter by;
 * the city picker (from assets/address.json) changes both.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationCityTest {

    /**
     * Rebuilt before each test by start().
     */
    private MainActivity main;
    /**
     * The tv_city label the assertions read.
     */
    private TextView city;

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Before
    public void start() {
        // Permissions come first because MainActivity asks for them as it is built.
        Screens.grantPermissions();
        main = Screens.main(new Intent(Intent.ACTION_MAIN));
        city = (TextView) main.findViewById(R.id.tv_city);
    }

    /** A fix of the device's GPS at Hangzhou, a minute after the last one. */
    private void locate() {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLongitude(120.13);
        fix.setLatitude(30.26);
        // Each fix is one minute later than the one before, in wall time and in elapsed time
        // (60_000_000_000 ns is one minute): the first fix adds 0, the second adds 60000 ms, so
        // the second counts as newer.
        fix.setTime(System.currentTimeMillis() + 60000 * fixes);
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos() + 60_000_000_000L * fixes++);
        shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        Backend.waitFor(() -> true);
    }

    /**
     * Number of fixes sent so far; JUnit makes a new instance per test, so it starts at 0 in each.
     */
    private int fixes;

    @Test
    public void deviceLocationFillsCity() {
        locate();
        Backend.waitFor(() -> "杭州市".contentEquals(city.getText()) && !main.getAreaList().isEmpty());
        assertEquals(Arrays.asList("上城区", "西湖区"), main.getAreaList());
        assertEquals("330106", Hawk.get("adCode"));
    }

    /** The location is asked for once: a picked city stays when the device reports again. */
    @Test
    public void pickedCityFollowsHomeAndStaysAtTheNextFix() {
        locate();
        Backend.waitFor(() -> "杭州市".contentEquals(city.getText()));
        pick("苏州市");
        Backend.waitFor(() -> Arrays.asList("姑苏区").equals(main.getAreaList()));
        locate();
        // The second fix has been handled inside locate(), yet the label still reads the picked
        // city.
        assertEquals("苏州市", city.getText().toString());
        assertEquals("苏州市", Hawk.get("city"));
        assertEquals(Arrays.asList("姑苏区"), main.getAreaList());
    }

    @Test
    public void pickedHotCityFollowsHome() {
        pick("上海");
        Backend.waitFor(() -> "上海".contentEquals(city.getText()) && !main.getAreaList().isEmpty());
        assertEquals("上海", Hawk.get("city"));
        assertEquals(Arrays.asList("黄浦区", "徐汇区", "浦东新区"), main.getAreaList());
    }

    /** Opens the picker from the home tab, taps the city and hands the answer back. */
    private void pick(String name) {
        main.findViewById(R.id.ll_select_city).performClick();
        Intent request = Screens.started(main, SelectCityCopyActivity.class);
        SelectCityCopyActivity picker = Robolectric.buildActivity(SelectCityCopyActivity.class, request).setup().get();
        View list = picker.findViewById(R.id.indexableLayout);
        // The indexable list is measured and laid out by hand at 1080 by 4000 so its rows exist
        // for the click by text.
        list.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(4000, EXACTLY));
        list.layout(0, 0, 1080, 4000);
        Screens.click(list, name);
        // The picker was built directly rather than launched, so its result code and intent are
        // delivered to MainActivity by hand against the original request.
        shadowOf(main).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

}
