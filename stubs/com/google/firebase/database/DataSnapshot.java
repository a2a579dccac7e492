// Stand-in for Firebase Realtime Database's DataSnapshot: a copy of the data at a location as the
// stand-in server (StandInBackend) held it, children in query order (else key order). getValue maps
// numbers between whole and decimal, and fills a model class field by field from the children of the
// same names (private fields too; a missing child leaves the default).
package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unchecked")
public class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public boolean exists() {
        return value != null;
    }

    public String getKey() {
        return key;
    }

    public DataSnapshot child(String path) {
        Object v = value;
        String k = key;
        for (String s : path.split("/")) {
            if (s.isEmpty()) continue;
            v = v instanceof Map ? ((Map<?, ?>) v).get(s) : null;
            k = s;
        }
        return new DataSnapshot(k, v);
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map)
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet())
                children.add(new DataSnapshot((String) e.getKey(), e.getValue()));
        return children;
    }

    public <T> T getValue(Class<T> type) {
        try {
            return (T) convert(value, type);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Stand-in DataSnapshot cannot make a " + type.getName(), e);
        }
    }

    private static Object convert(Object v, Class<?> type) throws ReflectiveOperationException {
        if (v == null) return null;
        if (type == Integer.class || type == int.class) return ((Number) v).intValue();
        if (type == Long.class || type == long.class) return ((Number) v).longValue();
        if (type == Double.class || type == double.class) return ((Number) v).doubleValue();
        if (type == Float.class || type == float.class) return ((Number) v).floatValue();
        if (type == String.class) return (String) v;
        if (type == Boolean.class || type == boolean.class) return (Boolean) v;
        Constructor<?> make = type.getDeclaredConstructor();
        make.setAccessible(true);
        Object model = make.newInstance();
        for (Field f : type.getDeclaredFields()) {
            Object child = ((Map<?, ?>) v).get(f.getName());
            if (child == null || Modifier.isStatic(f.getModifiers())) continue;
            f.setAccessible(true);
            f.set(model, convert(child, f.getType()));
        }
        return model;
    }
}
