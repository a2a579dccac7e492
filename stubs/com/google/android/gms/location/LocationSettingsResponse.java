// Stand-in for Play services' LocationSettingsResponse: the result of a settings check that passed.
package com.google.android.gms.location;

public class LocationSettingsResponse {
    LocationSettingsResponse() {}
}
