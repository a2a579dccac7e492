// Stand-in for Google Maps' GoogleMap: the camera of a SupportMapFragment's plain map surface.
// Every camera move (moveCamera, or a drag of the surface once the finger lifts) is followed by
// the idle listener, posted on the main looper.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public class GoogleMap {
    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings(this);
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2);
    private OnCameraIdleListener idleListener;
    private boolean myLocation;
    View surface, locationButton;

    GoogleMap() {}

    public void moveCamera(CameraUpdate update) {
        camera = update.position;
        cameraIdle();
    }

    public CameraPosition getCameraPosition() { return camera; }

    /** Nothing is drawn on the surface but the map itself, so there are no markers to remove. */
    public void clear() {
        if (surface != null) surface.invalidate();
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocation = enabled;
        showControls();
    }

    public UiSettings getUiSettings() { return uiSettings; }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) { idleListener = listener; }

    void showControls() {
        if (locationButton != null) locationButton.setVisibility(myLocation && uiSettings.myLocationButton ? View.VISIBLE : View.GONE);
    }

    /** Degrees of longitude per pixel at the current zoom (a 256-pixel world at zoom 0). */
    double degreesPerPixel() { return 360 / (256 * Math.pow(2, camera.zoom)); }

    /** The surface content follows the finger, so the centre moves the other way. */
    void drag(float dx, float dy) {
        double d = degreesPerPixel();
        LatLng t = camera.target;
        camera = new CameraPosition(new LatLng(t.latitude + dy * d * Math.cos(Math.toRadians(t.latitude)), t.longitude - dx * d), camera.zoom);
        if (surface != null) surface.invalidate();
    }

    void cameraIdle() {
        if (surface != null) surface.invalidate();
        main.post(() -> { if (idleListener != null) idleListener.onCameraIdle(); });
    }
}
