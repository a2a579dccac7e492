// Stand-in for Cloud Firestore: document reads from the in-process stand-in server (StandInBackend).
package com.google.firebase.firestore;

import com.google.firebase.StandInBackend;

public class FirebaseFirestore {

    public static FirebaseFirestore getInstance() {
        return StandInBackend.single(FirebaseFirestore.class, FirebaseFirestore::new);
    }

    public CollectionReference collection(String name) {
        return new CollectionReference(name);
    }
}
