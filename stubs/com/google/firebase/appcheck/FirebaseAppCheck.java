// Stand-in for Firebase App Check: it keeps the installed provider factory; the stand-in server does
// not check apps.
package com.google.firebase.appcheck;

import com.google.firebase.StandInBackend;
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory;

public class FirebaseAppCheck {
    private PlayIntegrityAppCheckProviderFactory factory;

    public static FirebaseAppCheck getInstance() {
        return StandInBackend.single(FirebaseAppCheck.class, FirebaseAppCheck::new);
    }

    public void installAppCheckProviderFactory(PlayIntegrityAppCheckProviderFactory factory) {
        this.factory = factory;
    }
}
