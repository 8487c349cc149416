/*
 * An immutable key-value entry that also carries the two links a linked node list threads through
 * it. Equality and hashing combine key and value. setValue always throws because both are final.
 */
package app.collections;

import java.util.Map;

/** Node used to store one entry in an ordered map. */
public final class MapNode<K, V> implements Map.Entry<K, V> {
    public final K key;
    public final V value;

    /**
     * Links used by LinkedNodeList: prev points toward the tail, next toward the head.
     */
    public MapNode<K, V> prev;
    public MapNode<K, V> next;

    public MapNode(K key, V value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof MapNode)) {
            return false;
        }

        MapNode<?, ?> entry = (MapNode<?, ?>) object;
        // Only another MapNode can be equal. Key and value are compared with equals, so a null key
        // or value throws NullPointerException here and in hashCode.
        return this.key.equals(entry.key) && this.value.equals(entry.value);
    }

    @Override
    public K getKey() {
        return this.key;
    }

    @Override
    public V getValue() {
        return this.value;
    }

    @Override
    public int hashCode() {
        // This XORs the key and value hashes. For example, a key hash of 6 and a value hash of 3
        // give 5, and equal key and value hashes give 0.
        return this.key.hashCode() ^ this.value.hashCode();
    }

    @Override
    public V setValue(V newValue) {
        throw new UnsupportedOperationException("An entry modification is not supported");
    }

    @Override
    public String toString() {
        return this.key + "=" + this.value;
    }
}
