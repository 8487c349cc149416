package app.collections;

import java.util.Iterator;
import java.util.Map;

/** Iterator constrained by a start and end boundary inside LinkedNodeList. */
public abstract class BoundedIterator<K, V> extends RemovalListener implements Iterator<Map.Entry<K, V>> {
    public MapNode<K,V> boundary, nextNode;

    /**
     * Runs before the list unlinks node, so node.next and node.prev still reach its old neighbors.
     * The casts below throw ClassCastException for any subclass other than DirectionalIterator.
     */
    @Override
    public final void onRemoved(MapNode node) {
        // Replacement for the traversal node if it is the one being removed
        MapNode<K, V> current = null;

        // Case 1: Both boundary and traversal node are the node being removed
        // -> reset iterator
        if (this.boundary == node && node == this.nextNode) {
            // Removing the only node left in range ends iteration; with boundary null, the later
            // cases cannot match.
            this.nextNode = null;
            this.boundary = null;
        }

        // Case 2: If node being removed is the end boundary, step it back toward the traversal node
        // direction == 0 -> iteration runs toward the tail, so step back via next
        // else -> step back via prev
        if (this.boundary == node) {
            DirectionalIterator<K, V> directional = (DirectionalIterator<K, V>) this;
            // Moving the end back toward the traversal side keeps the removed node out of the
            // range.
            this.boundary = directional.direction == 0 ? node.next : node.prev;
        }

        // Case 3: If current traversal node is being removed, adjust it
        // It moves on only if iteration is still valid within boundaries
        if (this.nextNode == node) {
            // Traversal moves past the removed node only while a boundary remains; otherwise
            // iteration ends.
            if (this.nextNode != this.boundary && this.boundary != null) {
                DirectionalIterator<K,V> directional = (DirectionalIterator<K,V>) this;
                current = directional.direction == 0 ? node.prev : node.next;
            }

            // Update current node
            this.nextNode = current;
        }
    }

    @Override
    public final boolean hasNext() {
        // Iterator has next while the traversal pointer is set
        return this.nextNode!= null;
    }

    /**
     * Returns null rather than throwing once exhausted; returning the boundary node, or having
     * none, ends the walk.
     */
    @Override
    public final MapNode<K,V> next() {
        // Step 1: Capture current node (this will be returned)
        MapNode<K,V> result = this.nextNode;

        // Step 2: Determine next node to move to
        // Stop if we hit boundary or invalid node
        MapNode<K,V> following = this.nextNode == this.boundary ||
                this.boundary == null
                ? null
                : ((DirectionalIterator<K,V>) this).direction== 0
                ? this.nextNode.prev
                : this.nextNode.next;

        // Step 3: Update traversal pointer
        this.nextNode = following;

        // Step 4: Return current node BEFORE moving
        return result;
    }
}
