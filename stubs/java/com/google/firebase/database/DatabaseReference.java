// Stand-in for the Firebase Realtime Database (see FirebaseDatabase): a path in the tree; two references
// to the same path are equal.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public class DatabaseReference extends Query {

    DatabaseReference(FirebaseDatabase database, String path) {
        super(database, path);
    }

    /**
     * Any path string is accepted here, with empty segments dropped; Firebase throws on . # $ [ or
     * ].
     */
    public DatabaseReference child(String pathString) {
        List<String> keys = segments(path);
        keys.addAll(segments(pathString));
        return new DatabaseReference(database, String.join("/", keys));
    }

    /** A child under a new key that sorts after every key pushed before it. */
    public DatabaseReference push() {
        return child(database.nextPushKey());
    }

    public String getKey() {
        List<String> keys = segments(path);
        return keys.isEmpty() ? null : keys.get(keys.size() - 1);
    }

    /**
     * The task here is already complete; Firebase's task waits for the server.
     */
    public Task<Void> setValue(Object value) {
        database.write(path, Values.toTree(value));
        return Tasks.forResult(null);
    }

    static List<String> segments(String path) {
        List<String> keys = new ArrayList<>();
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                keys.add(key);
            }
        }
        return keys;
    }

    static String parentOf(String path) {
        List<String> keys = segments(path);
        return keys.isEmpty() ? "" : String.join("/", keys.subList(0, keys.size() - 1));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DatabaseReference && ((DatabaseReference) other).path.equals(path)
                && ((DatabaseReference) other).database == database;
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    /**
     * The bare path, where Firebase gives the full URL.
     */
    @Override
    public String toString() {
        return path;
    }
}
