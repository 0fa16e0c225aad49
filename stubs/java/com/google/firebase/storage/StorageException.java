// Stand-in for Firebase Storage (see FirebaseStorage).
package com.google.firebase.storage;

public class StorageException extends Exception {
    public StorageException(String message) {
        super(message);
    }
}
