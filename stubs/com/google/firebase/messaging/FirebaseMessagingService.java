// Stand-in for Cloud Messaging's FirebaseMessagingService: a Service whose onMessageReceived the host
// calls with a RemoteMessage (built with RemoteMessage.Builder), and onNewToken with a new token.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
