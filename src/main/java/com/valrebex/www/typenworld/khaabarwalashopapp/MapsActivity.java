/*
 * Lets a shop pick its location on a Google Map and saves the coordinates under Homepage/<service
 * id>/Shop/<shop id> in Firebase Realtime Database. The map first shows a fixed default point.
 * Once the location-settings check passes, it centres on the device's last known location or on a
 * single fresh fix. After that first fix, every time the camera stops, address_details
 * reverse-geocodes the map centre into user_address, user_lat and user_long. Save is accepted only
 * when those hold nonzero coordinates and a non-empty address. A successful save records the date
 * locally, then opens MainActivity and finishes this screen.
 */
package com.valrebex.www.typenworld.khaabarwalashopapp;

import android.Manifest;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.FirebaseDatabase;
import com.valrebex.www.typenworld.khaabarwalashopapp.LocalData.SaveData;
import com.valrebex.www.typenworld.khaabarwalashopapp.databinding.ActivityMapsBinding;

import java.io.IOException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public class MapsActivity extends AppCompatActivity implements OnMapReadyCallback {

    private GoogleMap mMap;
    private ActivityMapsBinding binding;
    private FusedLocationProviderClient mFusedLocationProviderClient;
    private Location mLastKnownLocation;
    private LocationCallback locationCallback;
    /**
     * One zoom level is used both for the default point and for every device fix.
     */
    private final float DEFAULT_ZOOM = 18;
    private TextView inp_address;
    /**
     * These hold the last reverse-geocoded map centre. Coordinates of 0.0 mean nothing is ready to
     * save yet.
     */
    private String user_address = "";
    private double user_lat = 0.0, user_long = 0.0;
    private Button save_btn;
    private ProgressBar progressBar,  saveProgressBar;
    /**
     * Stays 0 until the first device fix moves the camera. The camera-idle handler geocodes only
     * after that, so the default start point is never geocoded.
     */
    private int location_fix_count = 0;
    private String open_type = "2";
    /**
     * Initial camera target, shown until a device fix arrives.
     */
    private double def_lat = 23.6712, def_long = 87.6919;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityMapsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Toolbar mToolbar = findViewById(R.id.map_toolbar);
        setSupportActionBar(mToolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Restaurant Location");

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);

        inp_address = findViewById(R.id.inp_address);
        save_btn = findViewById(R.id.map_btn);
        progressBar = findViewById(R.id.map_address_loading);
        saveProgressBar = findViewById(R.id.map_save_progress);

        // Starts a pulsing ripple behind the marker that repeats without end.
        View view = findViewById(R.id.start_ripple_background);
        view.setBackgroundResource(R.drawable.ripple_location_background);
        Animation pulseAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.ripple);
        pulseAnimation.setRepeatCount(Animation.INFINITE);
        view.setAnimation(pulseAnimation);

        save_btn.setOnClickListener(view1 -> {
            // Save needs both coordinates nonzero and an address. Otherwise the user is asked to
            // wait for the location.
            if (user_long != 0.0 && user_lat != 0.0 && !TextUtils.isEmpty(user_address)) {
                // The spinner replaces the button while the write is pending, and the failure
                // listener swaps them back.
                saveProgressBar.setVisibility(View.VISIBLE);
                save_btn.setVisibility(View.GONE);
                Map hash = new HashMap();
                // Writes "w" as true and "x"/"y" as latitude/longitude. updateChildren merges
                // them, so the shop node's other keys are kept.
                hash.put("w", true);
                hash.put("x", user_lat);
                hash.put("y", user_long);

                String service_id = SaveData.get_service_id(MapsActivity.this);
                String shop_id = SaveData.get_shop_id(MapsActivity.this);
                FirebaseDatabase.getInstance().getReference().child("Homepage").child(service_id).child("Shop").child(shop_id).updateChildren(hash)
                        .addOnSuccessListener(unused -> {
                            Calendar cdr = Calendar.getInstance();
                            int day = cdr.get(Calendar.YEAR) * 1000 + cdr.get(Calendar.DAY_OF_YEAR);
                            // Stores the year and the day of the year. Saving on 14 February 2026
                            // stores "2026045" under "khaabarwala_shop_location_" plus the shop id.
                            SaveData.insertStringData(MapsActivity.this, "khaabarwala_shop_location_" + shop_id, String.valueOf(day));
                            // Finishing after opening MainActivity keeps back navigation from
                            // returning to the map.
                            startActivity(new Intent(MapsActivity.this, MainActivity.class));
                            finish();
                        })
                        .addOnFailureListener(e -> {
                            saveProgressBar.setVisibility(View.GONE);
                            save_btn.setVisibility(View.VISIBLE);
                            Toast.makeText(MapsActivity.this, "Technical Error. Please try again later", Toast.LENGTH_SHORT).show();
                        });
            } else {
                Toast.makeText(this, "Please wait while facing location", Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

        mMap = googleMap;
        mMap.setMyLocationEnabled(true);
        mMap.getUiSettings().setMyLocationButtonEnabled(true);

        // Places the camera at the default point until a device location moves it.
        LatLng latLng = new LatLng(def_lat, def_long);
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, DEFAULT_ZOOM));

        // Move the map's my-location button to the bottom of the screen
        View locationButton = ((View) findViewById(Integer.parseInt("1")).getParent()).findViewById(Integer.parseInt("2"));
        // Re-anchors the location button from the top to the bottom of its parent, with a 60 px
        // right margin and a 600 px bottom margin.
        RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) locationButton.getLayoutParams();
        rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
        rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        rlp.setMargins(0, 0, 60, 600);

        // Checks that device settings allow high-accuracy updates every 10 s, or every 5 s at the
        // fastest. If they do, the device location is fetched straight away.
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);

        SettingsClient client = LocationServices.getSettingsClient(MapsActivity.this);
        Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());

        task.addOnSuccessListener(MapsActivity.this, new OnSuccessListener<LocationSettingsResponse>() {
            @Override
            public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                get_user_location();
            }
        });

        task.addOnFailureListener(MapsActivity.this, new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                // Only a resolvable failure has a settings dialog; 51 is the request code sent
                // with it. Any other failure leaves the location unknown.
                if (!(e instanceof ResolvableApiException)) {
                    Toast.makeText(MapsActivity.this, "Unable to get last location", Toast.LENGTH_SHORT).show();
                    return;
                }
                ResolvableApiException apiException = (ResolvableApiException) e;
                try {
                    apiException.startResolutionForResult(MapsActivity.this, 51);
                } catch (IntentSender.SendIntentException ex) {
                    ex.printStackTrace();
                }
            }
        });

        // Whenever the camera stops, map overlays are cleared and, once a fix exists, the new
        // centre is geocoded. Dragging the map therefore moves the picked location and overwrites
        // the saved coordinates and address.
        mMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
                if (mMap != null) {
                    mMap.clear();
                }

                if (location_fix_count > 0) {
                    LatLng latLng = mMap.getCameraPosition().target;
                    address_details(latLng);
                }

            }
        });
    }

    /**
     * Returns without doing anything when neither fine nor coarse location permission is granted.
     * Otherwise it uses the cached last location when there is one and falls back to a one-shot
     * update request.
     */
    private void get_user_location() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        mFusedLocationProviderClient.getLastLocation().addOnCompleteListener(new OnCompleteListener<Location>() {
            @Override
            public void onComplete(@NonNull Task<Location> task) {
                if (task.isSuccessful()) {
                    mLastKnownLocation = task.getResult();
                    if (mLastKnownLocation != null) {

                        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mLastKnownLocation.getLatitude(), mLastKnownLocation.getLongitude()), DEFAULT_ZOOM));
                        // Counting the fix enables camera-idle geocoding, and the new centre is
                        // also geocoded directly here.
                        location_fix_count++;
                        LatLng latLng = mMap.getCameraPosition().target;
                        address_details(latLng);
                    } else {
                        // No cached location: request a single fresh update
                        LocationRequest locationRequest = LocationRequest.create();
                        locationRequest.setInterval(10000);
                        locationRequest.setFastestInterval(5000);
                        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                        locationCallback = new LocationCallback() {
                            @Override
                            public void onLocationResult(LocationResult locationResult) {
                                super.onLocationResult(locationResult);

                                if (locationResult == null) {
                                    return;
                                }
                                mLastKnownLocation = locationResult.getLastLocation();

                                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mLastKnownLocation.getLatitude(), mLastKnownLocation.getLongitude()), DEFAULT_ZOOM));
                                location_fix_count++;
                                LatLng latLng = mMap.getCameraPosition().target;
                                address_details(latLng);
                                // The callback unregisters itself after its first result, so only
                                // one fresh fix is used.
                                mFusedLocationProviderClient.removeLocationUpdates(locationCallback);
                            }
                        };
                        // The permission check is repeated right before requestLocationUpdates,
                        // the second call that needs it.
                        if (ActivityCompat.checkSelfPermission(MapsActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(MapsActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        mFusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback, null);
                    }
                } else {
                    Toast.makeText(MapsActivity.this, "Unable to get last location", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Reverse-geocodes one point with Geocoder, asking for at most one result in the default
     * locale. It keeps the first address line and trims it before storing it. For example,
     * "AB12+CD Park Road, Town, West Bengal 700001, India" becomes "Park Road, Town,". Everything
     * from "West Bengal" onward is cut off, and the first word is dropped because the line
     * contains a '+'.
     */
    public void address_details(LatLng latLng) {
        Geocoder gcd = new Geocoder(MapsActivity.this, Locale.getDefault());
        List<Address> addresses;
        Address address;
        try {
            addresses = gcd.getFromLocation(latLng.latitude, latLng.longitude, 1);
            if (addresses == null || addresses.isEmpty()) {
                // No address for this point, e.g. at sea: Save waits for one
                user_lat = 0.0;
                user_long = 0.0;
                return;
            }
            address = addresses.get(0);
            user_address = address.getAddressLine(0);
            if (user_address.contains("West Bengal")) {
                // parts[0] is the text before the first occurrence of "West Bengal".
                String[] parts = user_address.split("West Bengal");
                user_address = parts[0];
            }
            // Drop a leading plus code from the address
            if (user_address.contains("+")) {
                // Any '+' anywhere in the line drops everything up to the first space, whether or
                // not it sits in that first word.
                int index = user_address.indexOf(" ");
                if (index != -1) {
                    user_address = user_address.substring(index + 1).trim();
                }
            }
            // Coordinates are stored only after an address was found. On IOException they are
            // cleared, so Save waits for the next address, and the spinner is left as it is.
            user_lat = latLng.latitude;
            user_long = latLng.longitude;
            inp_address.setText(user_address);
            // The address-loading spinner is hidden once the first address is found.
            progressBar.setVisibility(View.GONE);
        } catch (IOException e) {
            e.printStackTrace();
            user_lat = 0.0;
            user_long = 0.0;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 51: the user turned location on from the settings dialog
        if (requestCode == 51 && resultCode == RESULT_OK) {
            get_user_location();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (locationCallback != null) {
            mFusedLocationProviderClient.removeLocationUpdates(locationCallback);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's up arrow behaves like the back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
