// Stand-in for Firebase Realtime Database's DatabaseError: made when the stand-in server refuses a
// path (StandInBackend.deny), as its rules would.
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
