// Stand-in for Firebase Realtime Database's Query: a location, optionally filtered on a child's value.
package com.google.firebase.database;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.List;
import java.util.Map;

public class Query {
    final FirebaseDatabase database;
    final List<String> path;
    private final String orderBy;
    private final boolean filtered;
    private final String equalTo;

    Query(FirebaseDatabase database, List<String> path, String orderBy, boolean filtered, String equalTo) {
        this.database = database;
        this.path = path;
        this.orderBy = orderBy;
        this.filtered = filtered;
        this.equalTo = equalTo;
    }

    public Query orderByChild(String path) {
        return new Query(database, this.path, path, filtered, equalTo);
    }

    /** Keeps the children whose ordering child equals value; a null value keeps those without it. */
    public Query equalTo(String value) {
        return new Query(database, path, orderBy, true, value);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.addListener(this, listener, true);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.addListener(this, listener, false);
    }

    /** Stops the listener's events at this location, under whichever query it was added. */
    public void removeEventListener(ValueEventListener listener) {
        database.removeListener(path, listener);
    }

    String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    /** A copy of what this query sees now, or null when it sees nothing. */
    JsonNode value() {
        JsonNode node = database.read(path);
        if (node == null || orderBy == null || !filtered) {
            return node == null ? null : node.deepCopy();
        }
        ObjectNode matches = FirebaseDatabase.MAPPER.createObjectNode();
        for (Map.Entry<String, JsonNode> child : node.properties()) {
            JsonNode value = child.getValue().get(orderBy);
            boolean match = equalTo == null ? value == null : value != null && value.isTextual() && value.asText().equals(equalTo);
            if (match) {
                matches.set(child.getKey(), child.getValue().deepCopy());
            }
        }
        return matches.isEmpty() ? null : matches;
    }
}
