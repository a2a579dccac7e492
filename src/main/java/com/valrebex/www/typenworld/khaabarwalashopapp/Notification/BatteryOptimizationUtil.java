/*
 * Checks whether the system still applies battery optimization to this app, and shows a dialog
 * that sends the user to the app's settings page. Both helpers are static and take a Context; the
 * dialog helper needs a context that can display windows, such as an Activity.
 */
package com.valrebex.www.typenworld.khaabarwalashopapp.Notification;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.PowerManager;
import android.provider.Settings;

public class BatteryOptimizationUtil {

    public static boolean isBatteryOptimizationEnabled(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (powerManager != null) {
            // isIgnoringBatteryOptimizations returns true when the app is exempt, so the negation
            // yields true while optimization is still on.
            return !powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
        }
        // If no PowerManager is available, the method reports optimization as off.
        return false;
    }

    public static void requestBatteryOptimizationDeactivation(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Battery Optimization Enabled");
        builder.setMessage("Please disable Battery Optimization Services in settings to continue.");
        builder.setPositiveButton("Disable", (dialog, which) -> {
            Intent intent = new Intent();
            // Opens the app's details page rather than changing any setting, so the user has to
            // make the change there; the dialog offers no negative button.
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + context.getPackageName()));
            context.startActivity(intent);
            dialog.dismiss();
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
