/* Stand-in for Firebase Storage (not served): the files listed under a folder. */
package com.google.firebase.storage;

import java.util.List;

/**
 * This holds no prefixes or page token, unlike Firebase's ListResult.
 */
public class ListResult {
    private final List<StorageReference> items;

    ListResult(List<StorageReference> items) {
        this.items = items;
    }

    public List<StorageReference> getItems() {
        return items;
    }
}
