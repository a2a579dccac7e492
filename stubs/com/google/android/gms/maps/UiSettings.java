// Stand-in for Google Maps' UiSettings: whether the map surface shows its my-location button.
package com.google.android.gms.maps;

public final class UiSettings {
    private final GoogleMap map;
    boolean myLocationButton = true;

    UiSettings(GoogleMap map) { this.map = map; }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButton = enabled;
        map.showControls();
    }
}
