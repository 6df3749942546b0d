// Stand-in for Firebase Storage's StorageReference.
package com.google.firebase.storage;

public class StorageReference {
    StorageReference() {
    }
}
