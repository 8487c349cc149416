/*
 * Subclasses implement onRemoved, the single abstract hook, to act on each node removal.
 */
package app.collections;

/** Listener that LinkedNodeList notifies before it unlinks a removed node. */
public abstract class RemovalListener {
    public abstract void onRemoved(MapNode node);
}
