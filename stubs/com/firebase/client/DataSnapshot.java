// Stand-in for the Firebase client: what the in-memory tree of Firebase holds at one path.
package com.firebase.client;

import java.util.Map;

/**
 * Lacks getKey and getChildren, which Firebase's DataSnapshot offers.
 */
public class DataSnapshot {

    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public boolean exists() {
        return value != null;
    }

    /**
     * Returns the stored object itself, so an Integer stays an Integer, where Firebase hands
     * numbers back as Long or Double.
     */
    public Object getValue() {
        return value;
    }

    public DataSnapshot child(String key) {
        return new DataSnapshot(value instanceof Map ? ((Map<?, ?>) value).get(key) : null);
    }
}
