// Stand-in for Firebase Cloud Messaging: topic subscriptions kept by the in-process stand-in server
// (StandInBackend.topics()).
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.firebase.StandInBackend;

public class FirebaseMessaging {

    public static FirebaseMessaging getInstance() {
        return StandInBackend.single(FirebaseMessaging.class, FirebaseMessaging::new);
    }

    public Task<Void> subscribeToTopic(String topic) {
        return StandInBackend.later(() -> {
            StandInBackend.subscribe(topic);
            return null;
        });
    }
}
