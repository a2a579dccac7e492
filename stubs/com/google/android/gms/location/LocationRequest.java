// Stand-in for Play services' LocationRequest: how often FusedLocationProviderClient asks for fixes.
package com.google.android.gms.location;

/**
 * Stores any value the setters get, where Play services rejects negative intervals and unknown
 * priorities.
 */
public class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    long interval = 3600000, fastestInterval = 600000;
    int priority = 102;

    public static LocationRequest create() { return new LocationRequest(); }

    public LocationRequest setInterval(long millis) { interval = millis; return this; }

    public LocationRequest setFastestInterval(long millis) { fastestInterval = millis; return this; }

    public LocationRequest setPriority(int priority) { this.priority = priority; return this; }
}
