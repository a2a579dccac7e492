// Stand-in for Firebase Realtime Database's DatabaseReference: a path in the stand-in server's tree.
// Writes return a Task that completes, on the main looper, once the tree has changed and the
// listeners have been told, or fail with a DatabaseException where StandInBackend.deny refuses the path.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.firebase.StandInBackend;

import java.util.Map;

public class DatabaseReference extends Query {

    DatabaseReference(String path) {
        super(path);
    }

    public DatabaseReference child(String path) {
        return new DatabaseReference(this.path + "/" + path);
    }

    /** Null removes. */
    public Task<Void> setValue(Object value) {
        return StandInBackend.later(() -> {
            refuse();
            StandInBackend.write(path, value);
            return null;
        });
    }

    /** Only the named children change. */
    public Task<Void> updateChildren(Map<String, Object> values) {
        return StandInBackend.later(() -> {
            refuse();
            StandInBackend.update(path, values);
            return null;
        });
    }

    private void refuse() throws DatabaseException {
        if (StandInBackend.denied(path)) throw new DatabaseException("Firebase Database error: Permission denied");
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }
}
