// Stand-in for Firebase Remote Config: defaults set by the app, values fetched from the in-process
// stand-in server (StandInBackend). getLong gives the activated value, else the default, else 0.
// StandInBackend.deny("remoteConfig") makes the fetch fail, as being offline would.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.firebase.StandInBackend;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private FirebaseRemoteConfigSettings settings;
    private Map<String, Object> defaults = new HashMap<>();
    private Map<String, Object> fetched, active = new HashMap<>();

    public static FirebaseRemoteConfig getInstance() {
        return StandInBackend.single(FirebaseRemoteConfig.class, FirebaseRemoteConfig::new);
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return StandInBackend.later(() -> {
            this.settings = settings;
            return null;
        });
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        return StandInBackend.later(() -> {
            this.defaults = new HashMap<>(defaults);
            return null;
        });
    }

    public Task<Boolean> fetchAndActivate() {
        return StandInBackend.later(() -> {
            if (StandInBackend.denied("remoteConfig")) throw new Exception("FETCH_FAILED: the server could not be reached");
            fetched = StandInBackend.remoteConfig();
            active = fetched;
            return true;
        });
    }

    /** True when fetched values not yet active became active. */
    public Task<Boolean> activate() {
        return StandInBackend.later(() -> {
            boolean changed = fetched != null && fetched != active;
            if (changed) active = fetched;
            return changed;
        });
    }

    public long getLong(String key) {
        Object v = active.containsKey(key) ? active.get(key) : defaults.get(key);
        return v instanceof Number ? ((Number) v).longValue() : v == null ? 0 : Long.parseLong(String.valueOf(v));
    }
}
