// Stand-in for FirebaseApp: initializing starts the in-process stand-in server (StandInBackend), which
// keeps its state across repeated calls.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    public static void initializeApp(Context context) {
        StandInBackend.load();
    }
}
