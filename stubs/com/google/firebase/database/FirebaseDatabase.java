// Stand-in for Firebase Realtime Database: an in-memory JSON tree, one per process.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Random;

public class FirebaseDatabase {
    /**
     * With FAIL_ON_EMPTY_BEANS off, an object with no properties becomes an empty object that
     * prune removes, where Firebase's mapper throws for such a class.
     */
    static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            .configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false);

    // Push ids use this alphabet, which is in ASCII order, so ids sort by creation time.
    private static final String PUSH_CHARS =
            "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";

    private static FirebaseDatabase instance;

    private ObjectNode root = MAPPER.createObjectNode();
    private final List<Registration> registrations = new ArrayList<>();
    private final Random random = new Random();
    private final int[] lastRandom = new int[12];
    private long lastPushTime;

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    /** The tree lives in memory only, so there is nothing to persist. */
    public void setPersistenceEnabled(boolean enabled) {
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<>());
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    /** The node at path, or null when nothing is there. */
    JsonNode read(List<String> path) {
        JsonNode node = root;
        for (String name : path) {
            node = node == null ? null : node.get(name);
        }
        return node;
    }

    /** Replaces the node at path (null removes it), then tells the listeners whose value changed. */
    void write(List<String> path, Object value) {
        // Jackson's IllegalArgumentException escapes for a value it cannot convert, where
        // Firebase's setValue throws DatabaseException.
        JsonNode node = value == null ? null : MAPPER.valueToTree(value);
        if (path.isEmpty()) {
            root = node instanceof ObjectNode ? (ObjectNode) node : MAPPER.createObjectNode();
        } else {
            ObjectNode parent = root;
            for (String name : path.subList(0, path.size() - 1)) {
                JsonNode child = parent.get(name);
                if (!(child instanceof ObjectNode)) {
                    child = parent.putObject(name);
                }
                parent = (ObjectNode) child;
            }
            parent.set(path.get(path.size() - 1), node);
        }
        prune(root);
        for (Registration registration : new ArrayList<>(registrations)) {
            JsonNode current = registration.query.value();
            if (!Objects.equals(current, registration.last)) {
                registration.last = current;
                deliver(registration, current);
            }
        }
    }

    /** Drops nulls and empty objects, as Firebase stores neither. Returns true when node is left empty. */
    private static boolean prune(JsonNode node) {
        if (node == null || node.isNull()) {
            return true;
        }
        // Arrays are left as arrays, so nulls in them stay and getChildren finds no children;
        // Firebase stores a list as an object keyed 0, 1, 2 and so on.
        if (!node.isObject()) {
            return false;
        }
        for (Iterator<JsonNode> it = node.elements(); it.hasNext(); ) {
            if (prune(it.next())) {
                it.remove();
            }
        }
        return node.isEmpty();
    }

    void addListener(Query query, ValueEventListener listener, boolean keep) {
        JsonNode current = query.value();
        Registration registration = new Registration();
        registration.query = query;
        registration.listener = listener;
        registration.last = current;
        registration.keep = keep;
        if (keep) {
            registrations.add(registration);
        }
        deliver(registration, current);
    }

    void removeListener(List<String> path, ValueEventListener listener) {
        registrations.removeIf(registration -> registration.listener == listener && registration.query.path.equals(path));
    }

    /** Posts the value; a kept listener removed before the post runs gets nothing. */
    private void deliver(Registration registration, JsonNode value) {
        DataSnapshot snapshot = new DataSnapshot(registration.query.getKey(), value);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!registration.keep || registrations.contains(registration)) {
                registration.listener.onDataChange(snapshot);
            }
        });
    }

    /** 8 characters of time, then 12 random ones, incremented instead when the millisecond repeats. */
    String pushId() {
        long now = System.currentTimeMillis();
        if (now == lastPushTime) {
            int i = lastRandom.length - 1;
            while (lastRandom[i] == PUSH_CHARS.length() - 1) {
                lastRandom[i--] = 0;
            }
            lastRandom[i]++;
        } else {
            lastPushTime = now;
            for (int i = 0; i < lastRandom.length; i++) {
                lastRandom[i] = random.nextInt(PUSH_CHARS.length());
            }
        }
        char[] id = new char[8 + lastRandom.length];
        for (int i = 7; i >= 0; i--) {
            id[i] = PUSH_CHARS.charAt((int) (now % PUSH_CHARS.length()));
            now /= PUSH_CHARS.length();
        }
        for (int i = 0; i < lastRandom.length; i++) {
            id[8 + i] = PUSH_CHARS.charAt(lastRandom[i]);
        }
        return new String(id);
    }

    private static class Registration {
        Query query;
        ValueEventListener listener;
        JsonNode last;
        boolean keep;
    }
}
