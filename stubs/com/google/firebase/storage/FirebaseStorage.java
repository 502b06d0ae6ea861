/* Stand-in for Firebase Storage (not served): the bucket is the local server's folder. */
package com.google.firebase.storage;

public class FirebaseStorage {
    private static final FirebaseStorage instance = new FirebaseStorage();

    /**
     * This needs no initialized FirebaseApp, unlike Firebase, which throws without a default app.
     */
    public static FirebaseStorage getInstance() {
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference("");
    }
}
