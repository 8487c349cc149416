package app.collections;

import java.util.Iterator;

/** Iterator that moves from head to tail over a LinkedNodeList. */
public final class ForwardIterator<K, V> extends RemovalListener implements Iterator<MapNode<K, V>> {
    public final LinkedNodeList<K, V> map;
    public boolean atStart;
    public MapNode<K, V> cursor;

    public ForwardIterator(LinkedNodeList<K, V> map) {
        this.map = map;
        this.atStart = true;
    }

    @Override
    public final void onRemoved(MapNode node) {
        MapNode<K, V> current = this.cursor;
        if (node == current) {
            this.atStart = (this.cursor = current.next) == null;
        }
    }

    @Override
    public boolean hasNext() {
        // Before the first next(), a node exists exactly when the list is non-empty.
        if (this.atStart) {
            return map.head != null;
        }

        // this.cursor!= null -> Current node must exist to move forward
        // this.cursor.prev!= null  -> Traverse toward tail (since prev means forward direction)
        return this.cursor!= null && this.cursor.prev!= null;
    }

    /**
     * Past the end this returns null instead of throwing.
     */
    @Override
    public MapNode<K, V> next() {
        MapNode<K, V> nextNode;
        if (this.atStart) {
            // If this is the first call, start from head
            this.atStart = false;
            nextNode = map.head;
        } else {
            // Otherwise, move forward using prev pointer
            // (prev actually points toward tail)
            nextNode = this.cursor!= null ? this.cursor.prev : null;
        }

        // Update internal cursor to the new node
        this.cursor = nextNode;

        // Return the newly selected node
        return this.cursor;
    }
}
