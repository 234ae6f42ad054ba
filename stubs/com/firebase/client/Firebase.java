// Stand-in for the Firebase client: one in-memory tree, the same for every URL, in place of the
// database server. A node with children is a HashMap; listeners are told at once.
package com.firebase.client;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Firebase {

    /**
     * One tree is shared by every instance whatever its URL, and it lasts as long as the class
     * does, so data written once is still seen by later reads until set to null; Firebase keeps
     * one tree per database.
     */
    private static Object tree;

    private final List<String> path;

    /**
     * Ignores the URL and starts at the root of the shared tree, where Firebase addresses the
     * location the URL names.
     */
    public Firebase(String url) {
        this(new ArrayList<String>());
    }

    private Firebase(List<String> path) {
        this.path = path;
    }

    /**
     * Does nothing here; the real client needs this call before any Firebase instance is used.
     */
    public static void setAndroidContext(Context context) {
    }

    public Firebase child(String key) {
        List<String> childPath = new ArrayList<>(path);
        childPath.add(key);
        return new Firebase(childPath);
    }

    /** Stores the value at this path; null removes what is there. */
    public void setValue(Object value) {
        // Takes effect before returning, with no server and no completion callback, where Firebase
        // applies the write locally and sends it to the server asynchronously.
        tree = put(tree, 0, value instanceof Map ? new HashMap<>((Map<?, ?>) value) : value);
    }

    // Returns the node with the value stored below it, copying the maps on the way so that no snapshot changes.
    private Object put(Object node, int depth, Object value) {
        if (depth == path.size()) {
            return value;
        }
        HashMap<Object, Object> children = node instanceof Map ? new HashMap<>((Map<?, ?>) node) : new HashMap<>();
        String key = path.get(depth);
        Object child = put(children.get(key), depth + 1, value);
        if (child == null) {
            children.remove(key);
        } else {
            children.put(key, child);
        }
        return children.isEmpty() ? null : children;
    }

    /**
     * Calls onDataChange synchronously on the caller's thread and never onCancelled, where
     * Firebase delivers the event later on the main thread and can cancel it.
     */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        DataSnapshot snapshot = new DataSnapshot(tree);
        for (String key : path) {
            snapshot = snapshot.child(key);
        }
        listener.onDataChange(snapshot);
    }
}
