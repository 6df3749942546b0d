// Stand-in for Firebase Realtime Database's DatabaseReference: a location in the in-memory tree.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public class DatabaseReference extends Query {

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        super(database, path, null, false, null);
    }

    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        for (String name : pathString.split("/")) {
            if (!name.isEmpty()) {
                childPath.add(name);
            }
        }
        return new DatabaseReference(database, childPath);
    }

    /** A reference to a new child under a unique, time-ordered key. Nothing is written. */
    public DatabaseReference push() {
        return child(database.pushId());
    }

    @Override
    public String getKey() {
        return super.getKey();
    }

    /** Writes at once; a null value removes. */
    public Task<Void> setValue(Object value) {
        database.write(path, value);
        return Tasks.forResult(null);
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }
}
