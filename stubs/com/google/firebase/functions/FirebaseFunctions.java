// Stand-in for Firebase Cloud Functions: callable functions run by the in-process stand-in server
// (StandInBackend.call).
package com.google.firebase.functions;

import com.google.firebase.StandInBackend;

public class FirebaseFunctions {

    public static FirebaseFunctions getInstance() {
        return StandInBackend.single(FirebaseFunctions.class, FirebaseFunctions::new);
    }

    public HttpsCallableReference getHttpsCallable(String name) {
        return new HttpsCallableReference(name);
    }
}
