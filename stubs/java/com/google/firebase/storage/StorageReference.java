// Stand-in for Firebase Storage (see FirebaseStorage): a file path.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StorageReference {

    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        return new StorageReference(storage, path.isEmpty() ? pathString : path + "/" + pathString);
    }

    /** Reads the stream whole and stores it under this path. */
    public UploadTask putStream(InputStream stream) {
        // The whole stream is read on the calling thread before this returns; Firebase uploads in
        // the background.
        try (InputStream in = stream) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            synchronized (storage) {
                storage.files.put(path, out.toByteArray());
            }
            return new UploadTask(new UploadTask.TaskSnapshot(out.size()), null);
        } catch (IOException e) {
            return new UploadTask(null, new StorageException(e.getMessage()));
        }
    }

    /** The file's address, or a StorageException when nothing is stored under this path. */
    public Task<Uri> getDownloadUrl() {
        synchronized (storage) {
            if (!storage.files.containsKey(path)) {
                return Tasks.forException(new StorageException("Object does not exist at location " + path));
            }
        }
        // A memory: URI here, not Firebase's https download link with its token.
        return Tasks.forResult(new Uri.Builder().scheme("memory").authority("storage").encodedPath("/" + path).build());
    }
}
