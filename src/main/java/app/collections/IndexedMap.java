/*
 * Adds a hash index to the linked node list, so a key lookup is one map probe instead of a walk
 * from the head. put and remove keep the index and the list in step.
 */
package app.collections;

import java.util.HashMap;

/** Ordered map backed by a linked list and direct Map lookups. */
public final class IndexedMap<K, V> extends LinkedNodeList<K, V> {
    public final HashMap<K, MapNode<K, V>> index = new HashMap<>();

    public IndexedMap() {
    }

    @Override
    public final MapNode<K, V> findEntry(Object key) {
        return index.get(key);
    }

    @Override
    public final V put(K key, V value) {
        MapNode<K, V> existing = findEntry(key);
        // An existing key keeps its old value: the new value is dropped and the stored one
        // returned. Null is returned only when a node was added.
        if (existing != null) {
            return existing.value;
        }
        MapNode<K, V> node = new MapNode<>(key, value);
        ++size;

        MapNode<K, V> oldTail = tail;
        if (oldTail == null) {
            head = node;
        } else {
            // The new node becomes the tail. Its next link points back toward the head, matching
            // the base list's link directions.
            oldTail.prev = node;
            node.next = oldTail;
        }

        tail = node;
        index.put(key, node);
        return null;
    }

    @Override
    public final V remove(Object key) {
        V value = super.remove(key);
        // This must come after super.remove, which finds the node through the overridden
        // findEntry. Dropping the index entry first would make the removal find nothing and return
        // null.
        index.remove(key);
        return value;
    }
}
