// Stand-in for Firestore's DocumentReference: a document path. get() completes on the main looper;
// it fails with "Missing or insufficient permissions" unless the signed-in user's token was granted
// by khaabarwala_shop_token.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.firebase.StandInBackend;

public class DocumentReference {
    private final String path;

    DocumentReference(String path) {
        this.path = path;
    }

    public CollectionReference collection(String name) {
        return new CollectionReference(path + "/" + name);
    }

    public Task<DocumentSnapshot> get() {
        return StandInBackend.later(() -> new DocumentSnapshot(StandInBackend.document(path)));
    }
}
