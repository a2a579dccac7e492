// Stand-in for Play services' LocationCallback: receives the fixes of requestLocationUpdates.
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult locationResult) {}
}
