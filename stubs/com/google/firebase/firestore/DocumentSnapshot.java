// Stand-in for Firestore's DocumentSnapshot: the fields of one document (lists as ArrayList, whole
// numbers as Long, others as Double, times as Timestamp), or none.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.util.HashMap;
import java.util.Map;

public class DocumentSnapshot {
    private final Map<String, Object> data;

    DocumentSnapshot(Map<String, Object> data) {
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    public Map<String, Object> getData() {
        return data == null ? null : new HashMap<>(data);
    }

    public Object get(String field) {
        return data == null ? null : data.get(field);
    }

    public Timestamp getTimestamp(String field) {
        return (Timestamp) get(field);
    }
}
