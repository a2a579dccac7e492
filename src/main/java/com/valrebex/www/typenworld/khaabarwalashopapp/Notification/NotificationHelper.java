/*
 * Builds and posts a notification whose tap reopens StartActivity in a fresh task, using a fixed
 * channel id and a fixed notification id. Because the notification id is always 1, each new
 * notification replaces the one still on screen instead of adding another.
 */
package com.valrebex.www.typenworld.khaabarwalashopapp.Notification;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.valrebex.www.typenworld.khaabarwalashopapp.R;
import com.valrebex.www.typenworld.khaabarwalashopapp.StartActivity;

public class NotificationHelper {

    /**
     * On Android 8 and later, a notification posted to a channel that does not exist is not shown;
     * this class only refers to the channel by its id.
     */
    private static final String CHANNEL_ID = "khaabarwala_order_channel";
    private static final int NOTIFICATION_ID = 1;

    public static void showNotification(Context context, String title, String message) {

        Intent intent = new Intent(context, StartActivity.class);
        // CLEAR_TASK together with NEW_TASK clears any activities already in the task, so a tap
        // starts StartActivity as the only screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // Request code 0 with the same intent makes every call match one shared PendingIntent, and
        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                context,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE
        );

        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(context, CHANNEL_ID)
                        .setSmallIcon(R.drawable.baseline_fastfood_24)
                        .setContentTitle(title)
                        .setContentText(message)
                        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                        .setContentIntent(pendingIntent)
                        .setAutoCancel(true);

        NotificationManagerCompat manager =
                NotificationManagerCompat.from(context);
        // Without the POST_NOTIFICATIONS permission, the method returns quietly and nothing is
        // posted.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
