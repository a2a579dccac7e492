// Stand-in for Firebase's Timestamp: a Firestore time value, seconds and nanoseconds since the epoch.
package com.google.firebase;

import java.util.Date;

public class Timestamp {
    private final long seconds;
    private final int nanoseconds;

    public Timestamp(long seconds, int nanoseconds) {
        this.seconds = seconds;
        this.nanoseconds = nanoseconds;
    }

    public Date toDate() {
        return new Date(seconds * 1000 + nanoseconds / 1000000);
    }
}
