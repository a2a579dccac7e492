// Stand-in for Firebase Authentication: email/password sign-in against the stand-in server's
// accounts (StandInBackend); the result comes as a Task completed on the main looper.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.firebase.StandInBackend;

public class FirebaseAuth {

    public static FirebaseAuth getInstance() {
        return StandInBackend.single(FirebaseAuth.class, FirebaseAuth::new);
    }

    /** Null until a sign-in. */
    public FirebaseUser getCurrentUser() {
        String phone = StandInBackend.currentPhone();
        return phone == null ? null : new FirebaseUser(phone);
    }

    /** Fails for an unknown email or a wrong password. */
    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        return StandInBackend.later(() -> new AuthResult(new FirebaseUser(StandInBackend.signIn(email, password))));
    }

    public void signOut() {
        StandInBackend.signOut();
    }
}
