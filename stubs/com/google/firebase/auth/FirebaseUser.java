// Stand-in for Firebase Authentication's FirebaseUser: the signed-in account, known by its phone.
package com.google.firebase.auth;

public class FirebaseUser {
    private final String phoneNumber;

    FirebaseUser(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /** "+91" and ten digits. */
    public String getPhoneNumber() {
        return phoneNumber;
    }
}
