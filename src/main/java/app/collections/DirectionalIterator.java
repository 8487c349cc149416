package app.collections;

/**
 * Iterator over LinkedNodeList entries from a start node up to an end node.
 */
public final class DirectionalIterator<K, V> extends BoundedIterator<K, V> {

    /**
     * 0 -> walks toward the tail (via prev)
     * otherwise -> walks toward the head (via next)
     */
    public final int direction;

    /**
     * start is returned first and end last; a null start gives an empty iteration, because hasNext
     * checks only nextNode.
     */
    public DirectionalIterator(MapNode<K, V> start, MapNode<K, V> end, int direction) {
        // Store direction to decide traversal logic
        this.direction = direction;

        // Store the last node the iteration returns
        boundary = end;

        // Initialize starting point of iteration
        nextNode = start;
    }
}
