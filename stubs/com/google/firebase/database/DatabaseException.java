// Stand-in for Firebase Realtime Database's DatabaseException: the failure of a write that the
// stand-in server refuses (StandInBackend.deny).
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }
}
