// Stand-in for Firebase Realtime Database's DatabaseError: the stand-in server never cancels a
// listener, so none is ever made.
package com.google.firebase.database;

public class DatabaseError {
    private DatabaseError() {
    }
}
