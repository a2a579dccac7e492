/*
 * Reports whether the app's notifications are enabled and uses that as the answer for whether
 * sound is on; no channel's sound setting is inspected.
 */
package com.valrebex.www.typenworld.khaabarwalashopapp.Notification;

import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

public class NotificationSoundUtil {

    public static boolean isNotificationSoundEnabled(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (notificationManager != null) {
            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
            return notificationManagerCompat.areNotificationsEnabled();
        }

        // If no NotificationManager is returned, the method assumes notifications are on.
        return true;
    }
}
