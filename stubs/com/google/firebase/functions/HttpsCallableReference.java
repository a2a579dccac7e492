// Stand-in for Cloud Functions' HttpsCallableReference: one named function of the stand-in server.
// The reply comes as a Task completed on the main looper; an unknown name or a server error fails it.
package com.google.firebase.functions;

import com.google.android.gms.tasks.Task;
import com.google.firebase.StandInBackend;

import java.util.Map;

public class HttpsCallableReference {
    private final String name;

    HttpsCallableReference(String name) {
        this.name = name;
    }

    public Task<HttpsCallableResult> call(Object data) {
        return StandInBackend.later(() -> new HttpsCallableResult(StandInBackend.call(name, (Map<?, ?>) data)));
    }
}
