// Stand-in for Firebase Realtime Database: references into the JSON tree held by the in-process
// stand-in server (StandInBackend).
package com.google.firebase.database;

import com.google.firebase.StandInBackend;

public class FirebaseDatabase {

    public static FirebaseDatabase getInstance() {
        return StandInBackend.single(FirebaseDatabase.class, FirebaseDatabase::new);
    }

    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }
}
