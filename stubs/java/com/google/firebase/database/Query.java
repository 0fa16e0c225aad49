// Stand-in for the Firebase Realtime Database (see FirebaseDatabase): a location that listeners attach to.
package com.google.firebase.database;

import java.util.Map;

public class Query {

    final FirebaseDatabase database;
    final String path;

    Query(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        final Registration registration = new Registration(path, listener, null);
        registration.deliverValue();
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        Registration registration = new Registration(path, listener, null);
        synchronized (database) {
            database.registrations.add(registration);
        }
        registration.deliverValue();
        return listener;
    }

    /** Tells the listener of each child there is now, then of each later change. */
    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        // This stub never calls onCancelled or onChildMoved; Firebase calls onCancelled when a
        // read is refused.
        Registration registration = new Registration(path, null, listener);
        synchronized (database) {
            database.registrations.add(registration);
            Object value = database.read(path);
            if (value instanceof Map) {
                for (Object key : ((Map<?, ?>) value).keySet()) {
                    registration.deliverChild((String) key, "added");
                }
            }
        }
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        remove(listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        remove(listener);
    }

    private void remove(Object listener) {
        synchronized (database) {
            database.registrations.removeIf(r -> r.path.equals(path) && (r.valueListener == listener || r.childListener == listener));
        }
    }

    class Registration {
        final String path;
        final ValueEventListener valueListener;
        final ChildEventListener childListener;

        Registration(String path, ValueEventListener valueListener, ChildEventListener childListener) {
            this.path = path;
            this.valueListener = valueListener;
            this.childListener = childListener;
        }

        private boolean attached() {
            synchronized (database) {
                return database.registrations.contains(this);
            }
        }

        void deliverValue() {
            final DataSnapshot snapshot = new DataSnapshot(new DatabaseReference(database, path), database.read(path));
            final boolean single = !database.registrations.contains(this);
            database.post(() -> {
                if (single || attached()) {
                    valueListener.onDataChange(snapshot);
                }
            });
        }

        void deliverChild(String key, String kind) {
            DatabaseReference child = new DatabaseReference(database, path).child(key);
            final DataSnapshot snapshot = new DataSnapshot(child, database.read(child.path));
            database.post(() -> {
                if (!attached()) {
                    return;
                }
                if ("added".equals(kind)) {
                    // previousChildName is always null here; Firebase passes the key of the
                    // sibling before, or null for the first child.
                    childListener.onChildAdded(snapshot, null);
                } else {
                    childListener.onChildChanged(snapshot, null);
                }
            });
        }

        void deliverRemoved(String key, Object before) {
            final DataSnapshot snapshot = new DataSnapshot(new DatabaseReference(database, path).child(key), before);
            database.post(() -> {
                if (attached()) {
                    childListener.onChildRemoved(snapshot);
                }
            });
        }
    }
}
