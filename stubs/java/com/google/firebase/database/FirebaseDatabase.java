// Stand-in for the Firebase Realtime Database (firebase-database is not served): one in-memory JSON tree per
// process that stores what is written and tells the listeners of the written paths, on the main thread.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    final Map<String, Object> root = new TreeMap<>();
    final List<Query.Registration> registrations = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long pushCount;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
            // The site's stored data: the places in its category under which an ad's position icon is green, orange.
            instance.root.put("app", Values.toTree(Map.of("my_ad", Map.of("position", Map.of("green", 50, "orange", 200)))));
        }
        return instance;
    }

    /** The tree lives in memory only, so there is nothing to persist. */
    public void setPersistenceEnabled(boolean enabled) {
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    synchronized String nextPushKey() {
        return String.format("-%015d%04d", System.currentTimeMillis(), pushCount++ % 10000);
    }

    void post(Runnable runnable) {
        handler.post(runnable);
    }

    /** The stored value at path (Map, String, Long, Double or Boolean), or null. */
    synchronized Object read(String path) {
        Object node = root;
        for (String key : DatabaseReference.segments(path)) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    synchronized void write(String path, Object value) {
        List<String> keys = DatabaseReference.segments(path);
        if (keys.isEmpty()) {
            root.clear();
            if (value instanceof Map) {
                root.putAll((Map<String, Object>) value);
            }
        } else {
            Map<String, Object> node = root;
            for (String key : keys.subList(0, keys.size() - 1)) {
                Object next = node.get(key);
                if (!(next instanceof Map)) {
                    next = new TreeMap<String, Object>();
                    node.put(key, next);
                }
                node = (Map<String, Object>) next;
            }
            String last = keys.get(keys.size() - 1);
            Object before = node.get(last);
            if (value == null) {
                node.remove(last);
            } else {
                node.put(last, value);
            }
            notifyChildListeners(DatabaseReference.parentOf(path), last, before, value);
        }
        // Value listeners on the path, above it and below it see the new data.
        for (Query.Registration registration : new ArrayList<>(registrations)) {
            if (registration.valueListener != null && related(registration.path, path)) {
                registration.deliverValue();
            }
        }
        // Child listeners above the parent see a change of the child on the way down.
        for (Query.Registration registration : new ArrayList<>(registrations)) {
            String parent = DatabaseReference.parentOf(path);
            if (registration.childListener != null && !registration.path.equals(parent)
                    && path.startsWith(prefix(registration.path))) {
                String child = DatabaseReference.segments(path.substring(prefix(registration.path).length())).get(0);
                registration.deliverChild(child, "changed");
            }
        }
    }

    private void notifyChildListeners(String parent, String key, Object before, Object after) {
        String kind = before == null ? (after == null ? null : "added") : (after == null ? "removed" : "changed");
        if (kind == null) {
            return;
        }
        for (Query.Registration registration : new ArrayList<>(registrations)) {
            if (registration.childListener != null && registration.path.equals(parent)) {
                if ("removed".equals(kind)) {
                    registration.deliverRemoved(key, before);
                } else {
                    registration.deliverChild(key, kind);
                }
            }
        }
    }

    private static String prefix(String path) {
        return path.isEmpty() ? "" : path + "/";
    }

    private static boolean related(String listened, String written) {
        return listened.equals(written) || written.startsWith(prefix(listened)) || listened.startsWith(prefix(written))
                || written.isEmpty() || listened.isEmpty();
    }
}
