// Stand-in for Firebase Realtime Database's Query: the children of a location ordered by one child,
// filtered by equalTo / startAt / endBefore (exclusive) and cut to the last n, read from the stand-in
// server (StandInBackend). Listeners are called on the main looper; a path that StandInBackend.deny
// refuses cancels them.
package com.google.firebase.database;

import com.google.firebase.StandInBackend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unchecked")
public class Query {
    final String path;
    private String orderKey, equal;
    private Double start, end;
    private int limit;

    Query(String path) {
        this.path = path;
    }

    private Query copy() {
        Query q = new Query(path);
        q.orderKey = orderKey;
        q.equal = equal;
        q.start = start;
        q.end = end;
        q.limit = limit;
        return q;
    }

    public Query orderByChild(String key) {
        Query q = copy();
        q.orderKey = key;
        return q;
    }

    /**
     * Only a String is taken; Firebase also has equalTo for a double and for a boolean.
     */
    public Query equalTo(String value) {
        Query q = copy();
        q.equal = value;
        return q;
    }

    public Query startAt(double value) {
        Query q = copy();
        q.start = value;
        return q;
    }

    public Query endBefore(double value) {
        Query q = copy();
        q.end = value;
        return q;
    }

    public Query limitToLast(int n) {
        Query q = copy();
        q.limit = n;
        return q;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        StandInBackend.post(() -> deliver(listener));
    }

    /** A denied path cancels the listener, which then hears no more. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        StandInBackend.listen(path, listener, () -> {
            if (!deliver(listener)) StandInBackend.unlisten(listener);
        });
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        StandInBackend.unlisten(listener);
    }

    private boolean deliver(ValueEventListener listener) {
        if (StandInBackend.denied(path)) {
            listener.onCancelled(new DatabaseError("Permission denied"));
            return false;
        }
        listener.onDataChange(snapshot());
        return true;
    }

    DataSnapshot snapshot() {
        Object value = StandInBackend.read(path);
        if ((orderKey != null || limit > 0) && value instanceof Map) {
            List<Map.Entry<String, Object>> kids = new ArrayList<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
                Object v = by(e);
                if (equal != null && !equal.equals(v)) continue;
                // Only numbers pass startAt here; in Firebase, strings and objects sort after
                // numbers, so a startAt(double) query there also returns children whose value is a
                // string or an object.
                if (start != null && !(v instanceof Number && ((Number) v).doubleValue() >= start)) continue;
                // Likewise, endBefore drops null and boolean values here, while Firebase sorts
                // them before every number and keeps them.
                if (end != null && !(v instanceof Number && ((Number) v).doubleValue() < end)) continue;
                kids.add(e);
            }
            // stable: equal values keep the key order
            kids.sort((a, b) -> compare(by(a), by(b)));
            if (limit > 0 && kids.size() > limit) kids = kids.subList(kids.size() - limit, kids.size());
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : kids) m.put(e.getKey(), e.getValue());
            value = m.isEmpty() ? null : m;
        }
        String key = path.substring(path.lastIndexOf('/') + 1);
        return new DataSnapshot(key.isEmpty() ? null : key, value);
    }

    private Object by(Map.Entry<String, Object> e) {
        return orderKey != null && e.getValue() instanceof Map ? ((Map<?, ?>) e.getValue()).get(orderKey) : null;
    }

    /** Firebase's value order: null, false, true, numbers, strings, objects. */
    private static int compare(Object a, Object b) {
        int ra = rank(a), rb = rank(b);
        if (ra != rb) return Integer.compare(ra, rb);
        if (a instanceof Boolean) return Boolean.compare((Boolean) a, (Boolean) b);
        if (a instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof String) return ((String) a).compareTo((String) b);
        return 0;
    }

    private static int rank(Object v) {
        return v == null ? 0 : v instanceof Boolean ? 1 : v instanceof Number ? 2 : v instanceof String ? 3 : 4;
    }
}
