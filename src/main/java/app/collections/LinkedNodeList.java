package app.collections;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/** Base linked map storage with stable iteration order. */
public class LinkedNodeList<K, V> implements Iterable<Map.Entry<K, V>> {

    /**
     * head is the oldest entry and tail the newest; prev points toward the tail, next toward the
     * head.
     */
    public MapNode<K, V> head,tail;
    /**
     * Weak keys let unreferenced iterators drop out without unregistering; only registered
     * listeners are adjusted on remove.
     */
    public final WeakHashMap<RemovalListener, Boolean> weakIterators = new WeakHashMap<>();
    public int size = 0;

    /**
     * Linear scan from head, so lookup is O(n); stored keys must be non-null because equals is
     * called on them.
     */
    public MapNode<K,V> findEntry(Object key) {
        MapNode<K, V> node;
        for (node = head; node != null && !node.key.equals(key); node = node.prev) {
        }

        return node;
    }

    /**
     * Unlike Map.put, an existing key keeps its value; the stored value is returned unchanged.
     */
    public V put(K key, V value) {
        MapNode<K,V> node = findEntry(key);
        if (node != null) {
            return node.value;
        }

        node = new MapNode<>(key, value);
        ++this.size;

        MapNode<K,V> oldTail = tail;
        if (oldTail == null) {
             head = node;
        } else {

            // New entries always go at the tail, so iteration follows insertion order.
            tail.prev = node;
            node.next = oldTail;
        }

        tail = node;
        return null;
    }

    public V remove(Object key) {
        // Step 1: Find the node corresponding to the given key
        MapNode<K, V> node = this.findEntry(key);

        if (node == null) {
            return null;
        } else {
            // Step 3: Decrease size (element is being removed)
            --this.size;

            // Step 4: Notify all active iterators about the removal
            // so they can move their cursors off the removed node
            Set<RemovalListener> weakIterators = this.weakIterators.keySet();
            // Listeners run before relinking, so they can still follow the removed node's links to
            // its neighbors.
            if (!weakIterators.isEmpty()) {
                Iterator<RemovalListener> iterators = weakIterators.iterator();

                while (iterators.hasNext()) {
                    RemovalListener listener = iterators.next();
                    listener.onRemoved(node);
                }
            }

            // Step 5: Store neighbors for relinking
            MapNode<K, V> next = node.next;   // Neighbor toward head
            MapNode<K, V> prev = node.prev;   // Neighbor toward tail

            // Step 6: Relink the linked list

            // If a node lies toward the head, link it to the neighbor toward the tail
            if (next != null) {
                next.prev = prev;
            } else {
                this.head = prev; // Removed node was the head
            }

            // If a node lies toward the tail, link it back to the neighbor toward the head
            if (prev != null) {
                prev.next = next;
            } else {
                this.tail = next; // Removed node was the tail
            }

            // Step 7: Clear the removed node's links

            node.prev = null;
            // Clearing the links keeps the detached node from leading back into the list.
            node.next = null;

            // Step 8: Return the value of removed node
            return node.value;
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof LinkedNodeList)) {
            return false;
        }
        LinkedNodeList<K, V> map = (LinkedNodeList<K, V>)object;
        // A size mismatch means unequal; otherwise entries are compared pairwise in order, so the
        // same entries in another order are unequal.
        if (this.size != map.size) {
            return false;
        }
        // Each iterator() call registers another listener in weakIterators.
        Iterator<Map.Entry<K, V>> selfIterator = this.iterator();
        Iterator<Map.Entry<K, V>> otherIterator = map.iterator();
        while (selfIterator.hasNext() && otherIterator.hasNext()) {
            Map.Entry<K, V> firstEntry = selfIterator.next();
            Object secondEntry = otherIterator.next();
            boolean equal = firstEntry == null ? secondEntry == null : firstEntry.equals(secondEntry);
            if (equal) continue;
            return false;
        }
        return !selfIterator.hasNext() && !otherIterator.hasNext();
    }

    @Override
    public final int hashCode() {
        // A sum does not depend on order, so equal lists hash equally; e.g. entry hashes 3 and 5
        // give 8 either way.
        int hash = 0;

        // Step 1: Create iterator to traverse entries
        Iterator<Map.Entry<K, V>> iterator = this.iterator();

        // Step 2: Iterate over all key-value entries
        while (iterator.hasNext()) {
            // Step 2a: Compute hash of each entry (Map.Entry has its own hashCode rules)
            // Step 2b: Accumulate hash (similar to AbstractMap behavior)
            hash += iterator.next().hashCode();
        }

        // Step 3: Return final computed hash
        return hash;
    }

    /**
     * On an empty list head and tail are null, so the iterator is empty at once.
     */
    @Override
    public final Iterator<Map.Entry<K,V>> iterator() {
        // Step 1: Create a directional iterator
        // - Starting node  : head (new iteration always starts from beginning)
        // - Ending node    : tail (traversal ends at last node)
        // - Parameter 0    : direction indicator (forward)
        DirectionalIterator<K, V> iter = new DirectionalIterator<>(this.head, this.tail, 0);

        // Step 2: Track this iterator for safe modification handling
        // This is important if the underlying collection is modified during iteration
        this.weakIterators.put(iter, Boolean.FALSE);

        // Step 3: Return constructed iterator instance
        return iter;
    }

    /**
     * Walks from tail to head; like iterator(), it is registered so removals move it along.
     */
    public final Iterator<Map.Entry<K, V>> descendingIterator() {
        // Start at tail, end at head, any direction other than 0 walks via next
        DirectionalIterator<K, V> iter = new DirectionalIterator<>(this.tail, this.head, 1);
        this.weakIterators.put(iter, Boolean.FALSE);
        return iter;
    }

    /**
     * Walks from head to tail with no fixed end, so entries put during iteration are reached too.
     */
    public final Iterator<MapNode<K, V>> forwardIterator() {
        ForwardIterator<K, V> iter = new ForwardIterator<>(this);
        this.weakIterators.put(iter, Boolean.FALSE);
        return iter;
    }

    @Override
    public final String toString() {
        // An empty list prints as [].
        StringBuilder builder = new StringBuilder("[");
        Iterator<Map.Entry<K, V>> iterator = this.iterator();

        while (iterator.hasNext()) {
            Map.Entry<K, V> entry = iterator.next();

            // Step 2a: Append entry representation (key=value internally handled in MapNode/Entry)
            builder.append(entry.toString());

            // Step 2b: Add comma separator if more elements exist
            if (iterator.hasNext()) {
                builder.append(", ");
            }
        }

        // Step 3: Close the list and return final string
        return builder.append("]").toString();
    }
}
