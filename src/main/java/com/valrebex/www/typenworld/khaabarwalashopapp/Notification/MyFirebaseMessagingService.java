/*
 * Turns each incoming Firebase Cloud Messaging message into a local notification through
 * NotificationHelper. A message can carry a data payload, a notification payload or both. Each
 * part that is present is shown on its own, so a message with both parts calls showNotification
 * twice.
 */
package com.valrebex.www.typenworld.khaabarwalashopapp.Notification;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        if (remoteMessage.getData().size() > 0) {
            handleDataMessage(remoteMessage.getData());
        }
        if (remoteMessage.getNotification() != null) {
            handleNotification(remoteMessage.getNotification());
        }
    }
    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
    }
    private void handleDataMessage(Map<String, String> data) {
        String title = data.get("title");
        String message = data.get("body");
        // A missing data key falls back to a default title or an empty body, so neither value
        // passed on is null.
        if(title == null)
            title = "Khaabarwala";
        if(message == null)
            message = "";
        NotificationHelper.showNotification(getApplicationContext(), title, message);
    }

    private void handleNotification(RemoteMessage.Notification notification) {
        // The notification payload's title and body are passed on as they are, without the
        // defaults applied to data messages, so either can be null.
        NotificationHelper.showNotification(getApplicationContext(), notification.getTitle(), notification.getBody());
    }
}
