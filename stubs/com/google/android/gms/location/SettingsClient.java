// Stand-in for Play services' SettingsClient: the device's location settings, read from Android's
// LocationManager. The check passes while the GPS or network provider is on, else it fails with a
// ResolvableApiException whose resolution opens the system's location settings. Results are posted
// on the main looper.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class SettingsClient {
    private final Context context;

    SettingsClient(Context context) { this.context = context; }

    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        TaskCompletionSource<LocationSettingsResponse> source = new TaskCompletionSource<>();
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                source.setResult(new LocationSettingsResponse());
            } else {
                PendingIntent settings = PendingIntent.getActivity(context, 0, new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE);
                source.setException(new ResolvableApiException(new Status(CommonStatusCodes.RESOLUTION_REQUIRED, "Location is off", settings)));
            }
        });
        return source.getTask();
    }
}
