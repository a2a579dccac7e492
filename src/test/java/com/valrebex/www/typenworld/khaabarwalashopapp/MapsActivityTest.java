/*
 * Tests the store-location screen under Robolectric, with a shadow Geocoder that builds one
 * address line from the asked coordinates and returns none below latitude 21.6. setUp signs a shop
 * in, sets its node's w flag false and grants fine location. Each test seeds or simulates a GPS
 * fix, opens the map through the main screen's dialog, then checks the address field, the shop
 * node and the local date record. Other tests cover a missing fix, location enabled from the
 * settings request, a refused write, a point with no address and a settings check that cannot
 * resolve.
 */
package com.valrebex.www.typenworld.khaabarwalashopapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.StandInBackend;
import com.valrebex.www.typenworld.khaabarwalashopapp.LocalData.SaveData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** The store location: MapsActivity, reached from the account tab's "Store Location" dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MapsActivityTest.HostGeocoder.class)
public class MapsActivityTest {
    /**
     * Path of the signed-in shop's record; a saved location sets w true and stores latitude in x
     * and longitude in y.
     */
    private static final String SHOP_NODE = "Homepage/" + TestApp.SERVICE + "/Shop/" + TestApp.SHOP;
    private final Context app = RuntimeEnvironment.getApplication();

    /** The host's geocoder: one address line naming the point asked about, none at sea (south of 21.6 N). */
    @Implements(Geocoder.class)
    public static class HostGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            // An empty result stands for a point with no address; aPointWithoutAnAddressIsNotSaved
            // uses latitude 21.3 to reach it.
            if (lat < 21.6) {
                return Collections.emptyList();
            }
            Address a = new Address(Locale.getDefault());
            // Four decimals under Locale.ROOT, so tests can build the expected text with the same
            // format; the asserted field holds only the part from Road to the city and its comma.
            a.setAddressLine(0, String.format(Locale.ROOT, "Q7X2+9M Road %.4f %.4f, Durgapur, West Bengal 713216, India", lat, lng));
            return Collections.singletonList(a);
        }
    }

    /** A settings check that cannot reach the location service. */
    @Implements(SettingsClient.class)
    public static class UnreachableSettings {
        @Implementation
        protected Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
            // A plain ApiException with NETWORK_ERROR carries no resolution the screen could
            // start; only the test annotated with this shadow installs it.
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.NETWORK_ERROR)));
        }
    }

    @Before
    public void setUp() {
        TestApp.signInShop("0001111");
        // Starting from false lets tests tell whether a save wrote the node at all.
        StandInBackend.write(SHOP_NODE + "/w", false);
        // Granted before any activity starts, so each test runs with the permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private static Location fix(double lat, double lng) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        // Stamped with the current time so the fix carries a timestamp.
        l.setTime(System.currentTimeMillis());
        return l;
    }

    private LocationManager locations() {
        return (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    }

    /** From the account tab's dialog to the map. */
    private Activity openMap() {
        TestApp.start(MainActivity.class);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.idle();
        return TestApp.follow();
    }

    private static String address(Activity maps) {
        return ((TextView) maps.findViewById(R.id.inp_address)).getText().toString();
    }

    private static GoogleMap map(Activity maps) {
        // getMapAsync hands the map to a callback, so a one-element array carries it out of the
        // lambda, and idle makes the callback run before the return.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) ((MapsActivity) maps).getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        TestApp.idle();
        return map[0];
    }

    private static void drag(View view, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        // Down at the centre, a move halfway and an up at the full offset, 50 ms apart, pan the
        // map by dx and dy pixels; the final idle lets the screen react to the new camera.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x + dx / 2, y + dy / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        TestApp.idle();
    }

    @Test
    public void locationFromTheFixAndAddressIsSaved() {
        shadowOf(locations()).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(23.5204, 87.3119));
        Activity maps = openMap();
        // The address field shows the geocoded line for the cached fix.
        assertEquals("Road 23.5204 87.3119, Durgapur,", address(maps));

        GoogleMap map = map(maps);
        drag(((MapsActivity) maps).getSupportFragmentManager().findFragmentById(R.id.map).getView(), -200, 120);
        double lat = map.getCameraPosition().target.latitude, lng = map.getCameraPosition().target.longitude;
        // After the drag the camera target has left the fix, and the address tracks the new centre
        // in the same format.
        assertNotEquals(87.3119, lng, 1e-6);
        assertEquals(String.format(Locale.ROOT, "Road %.4f %.4f, Durgapur,", lat, lng), address(maps));

        // Save writes w true and the exact camera target, stores the date as year*1000 + day of
        // year under a per-shop key (year Y, day 45 gives Y*1000+45), starts MainActivity and
        // finishes.
        maps.findViewById(R.id.map_btn).performClick();
        TestApp.idle();
        Map<?, ?> shop = (Map<?, ?>) StandInBackend.read(SHOP_NODE);
        assertEquals(true, shop.get("w"));
        assertEquals(lat, (Double) shop.get("x"), 1e-9);
        assertEquals(lng, (Double) shop.get("y"), 1e-9);
        Calendar now = Calendar.getInstance();
        assertEquals(String.valueOf(now.get(Calendar.YEAR) * 1000 + now.get(Calendar.DAY_OF_YEAR)),
                SaveData.retrieveStringData(app, "khaabarwala_shop_location_" + TestApp.SHOP));
        assertEquals(MainActivity.class.getName(), TestApp.nextStarted().getComponent().getClassName());
        assertTrue(maps.isFinishing());
    }

    @Test
    public void withoutACachedFixSaveWaitsForAFreshOne() {
        Activity maps = openMap();
        // With no last known fix, save only toasts the waiting message and writes nothing.
        maps.findViewById(R.id.map_btn).performClick();
        TestApp.idle();
        assertEquals("Please wait while facing location", ShadowToast.getTextOfLatestToast());
        assertEquals(false, StandInBackend.read(SHOP_NODE + "/w"));

        // A fix arriving later fills the address, so the screen keeps listening for location
        // updates.
        shadowOf(locations()).simulateLocation(fix(23.2599, 87.8514));
        TestApp.idle();
        assertEquals("Road 23.2599 87.8514, Durgapur,", address(maps));
    }

    @Test
    public void locationTurnedOnFromTheSettingsDialogIsUsed() {
        // With both providers off the settings check asks for a resolution, recorded as an
        // IntentSender request.
        shadowOf(locations()).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locations()).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        Activity maps = openMap();
        ShadowActivity.IntentSenderRequest ask = shadowOf(maps).getLastIntentSenderRequest();
        shadowOf(locations()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations()).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(23.5204, 87.3119));
        // Answering that request's code with RESULT_OK after GPS is on and has a fix makes the
        // screen read it.
        shadowOf(maps).callOnActivityResult(ask.requestCode, Activity.RESULT_OK, null);
        TestApp.idle();
        assertEquals("Road 23.5204 87.3119, Durgapur,", address(maps));
    }

    @Test
    public void aRefusedSaveCanBeTriedAgain() {
        shadowOf(locations()).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(23.5204, 87.3119));
        Activity maps = openMap();
        // Writes to the shop node are refused from here on.
        StandInBackend.deny(SHOP_NODE);
        maps.findViewById(R.id.map_btn).performClick();
        TestApp.idle();
        assertEquals("Technical Error. Please try again later", ShadowToast.getTextOfLatestToast());
        // After the failure the button is back and the progress hidden, so save can be tried
        // again.
        assertEquals(View.VISIBLE, maps.findViewById(R.id.map_btn).getVisibility());
        assertEquals(View.GONE, maps.findViewById(R.id.map_save_progress).getVisibility());
        assertFalse(maps.isFinishing());
    }

    @Test
    public void aPointWithoutAnAddressIsNotSaved() {
        // Latitude 21.3 is below the shadow's 21.6 cutoff, so no address exists and save is
        // refused with the waiting toast.
        shadowOf(locations()).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(21.3, 88.2));
        Activity maps = openMap();
        maps.findViewById(R.id.map_btn).performClick();
        TestApp.idle();
        assertEquals("Please wait while facing location", ShadowToast.getTextOfLatestToast());
        assertEquals(false, StandInBackend.read(SHOP_NODE + "/w"));
    }

    @Test
    @Config(shadows = UnreachableSettings.class)
    public void anUnresolvableSettingsCheckIsReported() {
        Activity maps = openMap();
        // The failed check ends in a toast while the screen stays open.
        assertEquals("Unable to get last location", ShadowToast.getTextOfLatestToast());
        assertFalse(maps.isFinishing());
    }
}
