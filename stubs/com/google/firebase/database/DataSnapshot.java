// Stand-in for Firebase Realtime Database's DataSnapshot: a copy of a location's value at one moment.
package com.google.firebase.database;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class DataSnapshot {
    private final String key;
    private final JsonNode value;

    DataSnapshot(String key, JsonNode value) {
        this.key = key;
        this.value = value;
    }

    /** Children in key order; none for a leaf or an absent value. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value != null && value.isObject()) {
            // Always plain string order; Firebase puts integer-like keys first in numeric order
            // and, under orderByChild, follows that child's values.
            TreeSet<String> names = new TreeSet<>();
            value.fieldNames().forEachRemaining(names::add);
            for (String name : names) {
                children.add(new DataSnapshot(name, value.get(name)));
            }
        }
        return children;
    }

    public <T> T getValue(Class<T> valueType) {
        if (value == null) {
            return null;
        }
        try {
            return FirebaseDatabase.MAPPER.treeToValue(value, valueType);
        } catch (JsonProcessingException | IllegalArgumentException e) {
            throw new DatabaseException(e.getMessage());
        }
    }

    public String getKey() {
        return key;
    }

    public boolean exists() {
        return value != null;
    }
}
